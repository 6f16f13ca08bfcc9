/*
 * Binds ProductSearchFragment's toolbar, search field, recent-search and result lists, speech
 * panel and basket views by id, and routes their taps to the fragment's handlers. Six views carry
 * listeners: five debounced click listeners and one long-click listener on the speech button. Each
 * of those views is also kept in a private field so unbind can detach the listener from the same
 * view. The clear-recent label is bound for its click only and has no field on the fragment. Every
 * lookup fails at once when a required view is missing or has a different type.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductSearchFragment_ViewBinding implements Unbinder {
  private ProductSearchFragment target;

  /**
   * Each of these six fields holds a view that has a listener, kept only so unbind can reach it
   * after the fragment's own fields are nulled.
   */
  private View backButtonView;

  private View basketView;

  private View searchEditView;

  private View editCloseView;

  private View speechTextView;

  private View clearRecentView;

  @UiThread
  public ProductSearchFragment_ViewBinding(final ProductSearchFragment target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the lookup message names the field and
    // the method, so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackButtonClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.rl_search_panel = Utils.findRequiredViewAsType(source, R.id.rl_search_panel, "field 'rl_search_panel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'onBasketClick'");
    target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    basketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasketClick();
      }
    });
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    // A tap on the search field calls searchPanelOnClick; typing in the field is not handled by
    // this binding.
    view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'searchPanelOnClick'");
    target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchPanelOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdtClose, "field 'btnEdtClose' and method 'btnEdtCloseClick'");
    target.btnEdtClose = Utils.castView(view, R.id.btnEdtClose, "field 'btnEdtClose'", ImageView.class);
    editCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEdtCloseClick();
      }
    });
    target.ll_camera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
    target.rv_recently_search_list = Utils.findRequiredViewAsType(source, R.id.rv_recently_search_list, "field 'rv_recently_search_list'", RecyclerView.class);
    target.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    target.rlSearchRecentTitle = Utils.findRequiredViewAsType(source, R.id.rlSearchRecentTitle, "field 'rlSearchRecentTitle'", RelativeLayout.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    // The field progressBar is bound from the id progressBar1. The two names differ, so renaming
    // one does not change the other.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnSpeechText, "field 'btnSpeechText' and method 'btnSpeechText'");
    target.btnSpeechText = Utils.castView(view, R.id.btnSpeechText, "field 'btnSpeechText'", LinearLayout.class);
    speechTextView = view;
    // The speech button reacts to a long press, not a tap. The boolean from btnSpeechText is
    // returned unchanged, and true marks the press as consumed, so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.btnSpeechText();
      }
    });
    target.rlSpeechToText = Utils.findRequiredViewAsType(source, R.id.rlSpeechToText, "field 'rlSpeechToText'", RelativeLayout.class);
    target.imgSpeechVoice = Utils.findRequiredViewAsType(source, R.id.imgSpeechVoice, "field 'imgSpeechVoice'", ImageView.class);
    target.imgSpeechIcon = Utils.findRequiredViewAsType(source, R.id.imgSpeechIcon, "field 'imgSpeechIcon'", ImageView.class);
    target.tvSpeechMsg = Utils.findRequiredViewAsType(source, R.id.tvSpeechMsg, "field 'tvSpeechMsg'", TextView.class);
    target.cvSpeech = Utils.findRequiredViewAsType(source, R.id.cvSpeech, "field 'cvSpeech'", CardView.class);
    target.tvSpeechResult = Utils.findRequiredViewAsType(source, R.id.tvSpeechResult, "field 'tvSpeechResult'", TextView.class);
    target.tvSpeechDoYouMean = Utils.findRequiredViewAsType(source, R.id.tvSpeechDoYouMean, "field 'tvSpeechDoYouMean'", TextView.class);
    target.llSpeechSuggestedItems = Utils.findRequiredViewAsType(source, R.id.llSpeechSuggestedItems, "field 'llSpeechSuggestedItems'", LinearLayout.class);
    // Only the handler is bound here. The fragment has no field for this view, so unbind has
    // nothing to null for it.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'clearRecent'");
    clearRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearRecent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null; a second call
    // finds null and throws.
    ProductSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.ivLogo = null;
    target.rl_search_panel = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.edtSearch = null;
    target.btnEdtClose = null;
    target.ll_camera = null;
    target.rv_recently_search_list = null;
    target.rv_search_list = null;
    target.rlSearchRecentTitle = null;
    target.nested_scroll_view = null;
    target.progressBar = null;
    target.btnSpeechText = null;
    target.rlSpeechToText = null;
    target.imgSpeechVoice = null;
    target.imgSpeechIcon = null;
    target.tvSpeechMsg = null;
    target.cvSpeech = null;
    target.tvSpeechResult = null;
    target.tvSpeechDoYouMean = null;
    target.llSpeechSuggestedItems = null;

    // Each anonymous listener captures the fragment, so every listener is removed, and the view
    // reference dropped, to stop these views from referencing the fragment after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    basketView.setOnClickListener(null);
    basketView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    editCloseView.setOnClickListener(null);
    editCloseView = null;
    speechTextView.setOnLongClickListener(null);
    speechTextView = null;
    clearRecentView.setOnClickListener(null);
    clearRecentView = null;
  }
}
