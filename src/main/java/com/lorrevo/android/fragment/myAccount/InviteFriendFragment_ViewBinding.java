/*
 * Connects InviteFriendFragment's view fields to the views in its inflated layout and routes taps
 * on the back image to onBackBtnClick. The constructor looks up each id in source and throws if a
 * view is missing or has the wrong type. unbind undoes all of it: it nulls every field and removes
 * the back listener, so the fragment keeps no view references after its layout is gone.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class InviteFriendFragment_ViewBinding implements Unbinder {
  private InviteFriendFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backButtonView;

  public InviteFriendFragment_ViewBinding(final InviteFriendFragment target, View source) {
    this.target = target;

    View view;
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", GeneralButton.class);
    target.imgInvite = Utils.findRequiredViewAsType(source, R.id.imgInvite, "field 'imgInvite'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", EditText.class);
    target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tvInviteTitle, "field 'tvInviteTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back view is looked up once and used for both the field and the listener. The
    // description names both so a lookup failure points at each use.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackBtnClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShare = null;
    target.imgInvite = null;
    target.tvInviteCode = null;
    target.tvInviteTitle = null;
    target.tvContent = null;
    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
