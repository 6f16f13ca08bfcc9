/*
 * Shows the signed-in member's card: a QR code built from the card number, the card number text
 * and a point total, in either a VIP layout or a base layout. onResume requests the point balance
 * through WebServiceModel when none is held. The MemberPoinBalance subscriber stores the response
 * and calls updateCardView. updateCardView switches between the toolbar-and-back-arrow controls
 * and the finish buttons according to showBackButton, then fills whichever layout matches the
 * member's tier. The back arrow, both finish buttons and system back each pop backPressCount
 * times.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.MemberPointBalanceEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberPointBalanceResponse;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BitmapUtils;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountMemberCardFragment extends BaseFragment {

    /**
     * Kept between onCreateView calls, so the layout is inflated and bound only on the first call.
     * Later calls return the same view tree.
     */
    View rootView;

    @BindView(R.id.toolbar)
    View toolbar;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.imgCard)
    ImageView imgCard;
    @BindView(R.id.tvCardNo)
    TextView tvCardNo;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.btnFinish)
    ImageView btnFinish;
    //vip
    @BindView(R.id.btnFinish_vip)
    ImageView btnFinish_vip;
    @BindView(R.id.imgQRCodeBg)
    ImageView imgQRCodeBg;
    @BindView(R.id.imgCard_vip)
    ImageView imgCard_vip;
    @BindView(R.id.tvCardNo_vip)
    TextView tvCardNo_vip;
    @BindView(R.id.tvPoint_vip)
    TextView tvPoint_vip;
    @BindView(R.id.imgQRCodeBgVIP)
    ImageView imgQRCodeBgVIP;

    @BindView(R.id.imgBarcode)
    ImageView imgBarcode;
    @BindView(R.id.imgBarcode_vip)
    ImageView imgBarcode_vip;

    @BindView(R.id.sv_vip)
    View sv_vip;

    @BindView(R.id.sv_basse)
    View sv_basse;

    /**
     * Both analytics values are read from AnalyticsTracker once, when the fragment is constructed.
     * onResume uses them.
     */
    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;

    public boolean showBackButton;
    /**
     * Null means no balance has been received yet. Both onResume and updateCardView branch on
     * this.
     */
    public MemberPointBalanceResponse memberPointBalance;

    /**
     * The number of super.onBackPressed calls each back action makes. The default of 1 gives a
     * single pop.
     */
    public int backPressCount = 1;

    /**
     * With ThreadMode.POSTING, the handler runs on whatever thread posts the event, and it touches
     * views directly.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void MemberPoinBalance(MemberPointBalanceEvent event) {
        // Pairs with showLoading in loadMemberPoint, so the indicator closes on both success and
        // failure.
        hideLoading();
        LogUtil.logDebug("MyAccountMemberCardFragment", "MemberPointEvent :" + event.getSuccess());
        if (event.getSuccess()) {
            // Caches the balance so a later onResume skips the network call.
            memberPointBalance = event.getMemberPointBalanceResponse();
            updateCardView();
        } else {
            // The empty string fills the dialog's title-position argument; the event's message and
            // a dismiss label supply the rest.
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(com.lorrevo.vn.android.R.string.btn_dismiss));
        }
    }

    /**
     * Returns right away. The result arrives later through MemberPoinBalance.
     */
    public void loadMemberPoint() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getMemberPoint();
    }

    /**
     * Runs from onResume and from the subscriber. The control visibility below is set on every
     * call, even when the early return then skips the card data.
     */
    public void updateCardView() {
        if (showBackButton) {
            toolbar.setVisibility(View.VISIBLE);
            ivBtnBack.setVisibility(View.VISIBLE);
            // The listener is set again on every call while showBackButton is true, replacing the
            // previous one.
            ivBtnBack.setOnClickListener(v -> {
                // With backPressCount 3, the loop calls super.onBackPressed three times. With 1,
                // or any smaller value, the else branch calls it once.
                if (backPressCount > 1) {
                    for (int i = 0; i < backPressCount; i++) {
                        //loop the parent to the end
                        MyAccountMemberCardFragment.super.onBackPressed();
                    }
                } else {
                    MyAccountMemberCardFragment.super.onBackPressed();
                }
            });

            btnFinish.setVisibility(View.GONE);
            btnFinish_vip.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.GONE);
            ivBtnBack.setVisibility(View.GONE);

            btnFinish.setVisibility(View.VISIBLE);
            btnFinish_vip.setVisibility(View.VISIBLE);
        }

        // Both the stored profile and the balance are needed below. Until the event arrives, only
        // the control visibility is updated.
        if (AppPreferences.getMemberProfile() == null || memberPointBalance == null) {
            return;
        }

        // vip
        if (AppPreferences.getMemberProfile().getTierName().equalsIgnoreCase("Elite")) {
            sv_vip.setVisibility(View.VISIBLE);
            sv_basse.setVisibility(View.GONE);
            imgBarcode_vip.setVisibility(View.VISIBLE);
            // The QR code encodes getSiebelCardNumber, while the text below shows
            // memberPointBalance's member number instead.
            imgBarcode_vip.setImageBitmap(BitmapUtils.createQrCode(AppPreferences.getMemberProfile().getSiebelCardNumber(), 600, 600));

            // The VIP layout shows only the expiring-balance points. When there is no expire
            // balance, tvPoint_vip keeps its earlier text.
            if (memberPointBalance != null && memberPointBalance.getExpireBalance() != null) {
                tvPoint_vip.setText(CommonUtils.formatPoints(memberPointBalance.getExpireBalance().getPoints()));
            }

            // The resource string's "{R1}" is replaced by the member number. For example, member
            // number 12345 puts "12345" in its place, and a null or empty number removes the
            // placeholder.
            tvCardNo_vip.setText(getString(R.string.my_acc_member_card_cardNo)
                    .replace("{R1}", !TextUtils.isEmpty(memberPointBalance.getMemberNumber())
                            ? memberPointBalance.getMemberNumber() : ""));

        } else {
            sv_vip.setVisibility(View.GONE);
            sv_basse.setVisibility(View.VISIBLE);
            imgBarcode.setVisibility(View.VISIBLE);
            imgBarcode.setImageBitmap(BitmapUtils.createQrCode(AppPreferences.getMemberProfile().getSiebelCardNumber(), 600, 600));

            if (memberPointBalance != null) {
                // The base layout prefers pointBalance's amount. It falls back to expireBalance's
                // points and leaves the text unchanged if neither exists.
                if (memberPointBalance.getPointBalance() != null) {
                    tvPoint.setText(CommonUtils.formatPointsAmount(memberPointBalance.getPointBalance().getPointsAmount()));
                } else if (memberPointBalance.getExpireBalance() != null) {
                    tvPoint.setText(CommonUtils.formatPoints(memberPointBalance.getExpireBalance().getPoints()));
                }
            } else {
                imgBarcode.setVisibility(View.GONE);
            }

            tvCardNo.setText(getString(R.string.my_acc_member_card_cardNo)
                    .replace("{R1}", !TextUtils.isEmpty(memberPointBalance.getMemberNumber())
                            ? memberPointBalance.getMemberNumber() : ""));
        }
    }

    /**
     * Overrides the base behaviour so that system back, the back arrow and the finish buttons all
     * pop the same number of times.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount > 1) {
            for (int i = 0; i < backPressCount; i++) {
                //loop the parent to the end
                MyAccountMemberCardFragment.super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflates with the activity's inflater rather than the one passed in, without
            // attaching the view to container.
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_account_member_card, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    /**
     * Both finish buttons share this handler, so either one follows onBackPressed's backPressCount
     * rule.
     */
    @OnClick({R.id.btnFinish, R.id.btnFinish_vip})
    public void onFinishClick() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reports the same page name: baseUrl followed by
        // "/link-card/scan-member-card".
        String customPageName = baseUrl + "/link-card/scan-member-card";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, customPageName);

        if (memberPointBalance == null) {
            loadMemberPoint();
        }
        // Runs before the requested balance arrives, so controls are laid out immediately. The
        // subscriber calls updateCardView again once data exists.
        updateCardView();
    }

}
