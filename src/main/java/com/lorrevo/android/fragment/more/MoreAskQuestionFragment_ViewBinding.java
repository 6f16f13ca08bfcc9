/*
 * Connects MoreAskQuestionFragment to its inflated layout. The constructor looks up each view by
 * id, assigns it to the matching fragment field, and attaches click listeners that forward to
 * onBackBtnClick, btnSubmitClick and imgMobileTips. unbind reverses all of this and may be called
 * only once. The three stored views are kept so that unbind can detach their listeners.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class MoreAskQuestionFragment_ViewBinding implements Unbinder {
  private MoreAskQuestionFragment target;

  /**
   * Kept so unbind can remove the back button's listener; the submit and info views below are held
   * for the same reason.
   */
  private View backButtonView;

  private View submitButtonView;

  private View infoIconView;

  /**
   * Each required lookup throws, with the quoted field or method description in its message, when
   * the id is missing from the layout or the view has another type. A layout change that drops or
   * retypes one of these views therefore fails at bind time rather than later.
   */
  public MoreAskQuestionFragment_ViewBinding(final MoreAskQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackBtnClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable step posted to
    // the main thread after the first click has run. As a result, a rapid double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.cpQuestionMethod = Utils.findRequiredViewAsType(source, R.id.cpQuestionMethod, "field 'cpQuestionMethod'", CustomPicker.class);
    target.ll_contact_address = Utils.findRequiredViewAsType(source, R.id.ll_contact_address, "field 'll_contact_address'", LinearLayout.class);
    target.cpRegion = Utils.findRequiredViewAsType(source, R.id.cpRegion, "field 'cpRegion'", CustomPicker.class);
    target.cpDistrict = Utils.findRequiredViewAsType(source, R.id.cpDistrict, "field 'cpDistrict'", CustomPicker.class);
    target.etQuestionOrderNo = Utils.findRequiredViewAsType(source, R.id.etQuestionOrderNo, "field 'etQuestionOrderNo'", EditTextWithHeader.class);
    target.etProductCode = Utils.findRequiredViewAsType(source, R.id.etProductCode, "field 'etProductCode'", EditTextWithHeader.class);
    target.etQuestionName = Utils.findRequiredViewAsType(source, R.id.etQuestionName, "field 'etQuestionName'", EditTextWithHeader.class);
    target.tvQuestionEmail = Utils.findRequiredViewAsType(source, R.id.tvQuestionEmail, "field 'tvQuestionEmail'", EditTextWithHeader.class);
    target.edtWHPhone = Utils.findRequiredViewAsType(source, R.id.edtWHPhone, "field 'edtWHPhone'", EditTextWithHeader.class);
    target.etMemberNumber = Utils.findRequiredViewAsType(source, R.id.etMemberNumber, "field 'etMemberNumber'", EditTextWithHeader.class);
    target.etQuestionMessage = Utils.findRequiredViewAsType(source, R.id.etQuestionMessage, "field 'etQuestionMessage'", EditTextWithHeader.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", GeneralButton.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
    // The info icon has only a click handler and no field, so nothing on the fragment is assigned
    // for it.
    view = Utils.findRequiredView(source, R.id.imgInfo, "method 'imgMobileTips'");
    infoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgMobileTips();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. The fields are then nulled and the listeners
   * removed so these views no longer reference the fragment once its view is gone.
   */
  @Override
  public void unbind() {
    MoreAskQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.cpQuestionMethod = null;
    target.ll_contact_address = null;
    target.cpRegion = null;
    target.cpDistrict = null;
    target.etQuestionOrderNo = null;
    target.etProductCode = null;
    target.etQuestionName = null;
    target.tvQuestionEmail = null;
    target.edtWHPhone = null;
    target.etMemberNumber = null;
    target.etQuestionMessage = null;
    target.btnSubmit = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    infoIconView.setOnClickListener(null);
    infoIconView = null;
  }
}
