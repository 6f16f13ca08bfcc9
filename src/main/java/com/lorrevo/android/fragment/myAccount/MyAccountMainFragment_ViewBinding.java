/*
 * Binds MyAccountMainFragment's layout views into that fragment's fields, and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each id in source, checks
 * the view against the expected widget class and assigns it to the matching target field. The
 * logout button is the only view that also gets a click listener; that listener forwards to
 * btnLogoutOnClick. unbind reverses the work: it nulls every field the constructor set and
 * detaches the logout listener. It may run once per binding, and a second call throws.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class MyAccountMainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound. unbind sets it to null, and that null marks the binding as
     * already cleared.
     */
    private MyAccountMainFragment target;

    /**
     * Holds the logout button as a plain View so unbind can still reach it after target.btnLogout
     * has been set to null.
     */
    private View btnLogoutView;

    /**
     * source must be the inflated root that contains every id below. A missing id makes the
     * constructor throw part-way, which leaves the earlier fields assigned and the later ones
     * null.
     */
    public MyAccountMainFragment_ViewBinding(final MyAccountMainFragment target, View source) {
        this.target = target;

        // Scratch reference, used only for the logout button because that view needs a cast and a
        // listener.
        View view;
        // findRequiredView does no type check, so ic_header accepts whatever View subclass the
        // layout puts under that id.
        target.ic_header = Utils.findRequiredView(source, R.id.ic_header, "field 'ic_header'");

        // findRequiredViewAsType throws if the id is absent or the view is not the given class.
        // The quoted string names the field in that error message.
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", NestedScrollView.class);
        target.tvTitle_my_acc = Utils.findRequiredViewAsType(source, R.id.tvTitle_my_acc, "field 'tvTitle_my_acc'", TextView.class);
        target.iv_info_image = Utils.findRequiredViewAsType(source, R.id.iv_info_image, "field 'iv_info_image'", ImageView.class);
        target.tool_bar_root = Utils.findRequiredViewAsType(source, R.id.tool_bar_root, "field 'tool_bar_root'", Toolbar.class);
        target.ll_eshopper = Utils.findRequiredViewAsType(source, R.id.ll_eshopper, "field 'll_eshopper'", LinearLayout.class);
        // The lookups are grouped by the section of the layout they belong to. Reordering them
        // changes nothing, because each lookup reads only source.
        target.btnActiveCard = Utils.findRequiredViewAsType(source, R.id.btnActiveCard, "field 'btnActiveCard'", GeneralButton.class);


        // This group fills the card and point widgets: card number, points, point date,
        // descriptions, spend, member card image and the barcode button.
        target.ll_imember = Utils.findRequiredViewAsType(source, R.id.ll_imember, "field 'll_imember'", LinearLayout.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        target.tvPointDate = Utils.findRequiredViewAsType(source, R.id.tvPointDate, "field 'tvPointDate'", TextView.class);

        target.tv_member_point = Utils.findRequiredViewAsType(source, R.id.tv_member_point, "field 'tv_member_point'", TextView.class);
        target.tvPointDesc = Utils.findRequiredViewAsType(source, R.id.tvPointDesc, "field 'tvPointDesc'", TextView.class);
        target.btnShowBarCode = Utils.findRequiredViewAsType(source, R.id.btnShowBarCode, "field 'btnShowBarCode'", GeneralButton.class);
        target.tvSpend = Utils.findRequiredViewAsType(source, R.id.tvSpend, "field 'tvSpend'", TextView.class);
        target.tv_update_point = Utils.findRequiredViewAsType(source, R.id.tv_update_point, "field 'tv_update_point'", TextView.class);
        target.tvUpdatePointDesc = Utils.findRequiredViewAsType(source, R.id.tvUpdatePointDesc, "field 'tvUpdatePointDesc'", TextView.class);
        target.iv_member_card = Utils.findRequiredViewAsType(source, R.id.iv_member_card, "field 'iv_member_card'", ImageView.class);

        // view_memberPoint is another untyped lookup, like ic_header. The remaining fields in this
        // group are typed, including a ProgressBar and its LinearLayout container.
        target.view_memberPoint = Utils.findRequiredView(source, R.id.view_memberPoint, "field 'view_memberPoint'");
        target.ll_memberPoint = Utils.findRequiredViewAsType(source, R.id.ll_memberPoint, "field 'll_memberPoint'", LinearLayout.class);
        target.tv_full_point_vip = Utils.findRequiredViewAsType(source, R.id.tv_full_point_vip, "field 'tv_full_point_vip'", TextView.class);
        target.pb_my_acc_header_elite_bar = Utils.findRequiredViewAsType(source, R.id.pb_my_acc_header_elite_bar, "field 'pb_my_acc_header_elite_bar'", ProgressBar.class);
        target.tv_my_acc_header_expiration_date = Utils.findRequiredViewAsType(source, R.id.tv_my_acc_header_expiration_date, "field 'tv_my_acc_header_expiration_date'", TextView.class);
        target.ll_progress_bar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'll_progress_bar'", LinearLayout.class);
        target.tv_hint_vip = Utils.findRequiredViewAsType(source, R.id.tv_hint_vip, "field 'tv_hint_vip'", TextView.class);


        // The next ten lookups bind GeneralTitleView rows plus one LinearLayout, ll_eOrder_expand,
        // which sits between the first two rows.
        target.gtvBtnOrderInfo = Utils.findRequiredViewAsType(source, R.id.gtvBtnOrderInfo, "field 'gtvBtnOrderInfo'", GeneralTitleView.class);
        target.ll_eOrder_expand = Utils.findRequiredViewAsType(source, R.id.ll_eOrder_expand, "field 'll_eOrder_expand'", LinearLayout.class);
        target.gtvBtnNotifyMeList = Utils.findRequiredViewAsType(source, R.id.gtvBtnNotifyMeList, "field 'gtvBtnNotifyMeList'", GeneralTitleView.class);
        target.gtvBtnOrderHistory = Utils.findRequiredViewAsType(source, R.id.gtvBtnOrderHistory, "field 'gtvBtnOrderHistory'", GeneralTitleView.class);
        target.gtvBtnEcouponAndEvoucher = Utils.findRequiredViewAsType(source, R.id.gtvBtnEcouponAndEvoucher, "field 'gtvBtnEcouponAndEvoucher'", GeneralTitleView.class);
        target.gtvBtnPointBalanceOrTransaction = Utils.findRequiredViewAsType(source, R.id.gtvBtnPointBalanceOrTransaction, "field 'gtvBtnPointBalanceOrTransaction'", GeneralTitleView.class);
        target.gtvBtnCreditCard = Utils.findRequiredViewAsType(source, R.id.gtvBtnCreditCard, "field 'gtvBtnCreditCard'", GeneralTitleView.class);
        target.gtvBtnMemberBenefits = Utils.findRequiredViewAsType(source, R.id.gtvBtnMemberBenefits, "field 'gtvBtnMemberBenefits'", GeneralTitleView.class);
        target.gtvBtnWishList = Utils.findRequiredViewAsType(source, R.id.gtvBtnWishList, "field 'gtvBtnWishList'", GeneralTitleView.class);
        target.gtvBtnRatingAndReview = Utils.findRequiredViewAsType(source, R.id.gtvBtnRatingAndReview, "field 'gtvBtnRatingAndReview'", GeneralTitleView.class);

        // swTouchID must be a SwitchCompat from AndroidX appcompat. The framework Switch widget
        // would fail the class check.
        target.ll_touchId = Utils.findRequiredViewAsType(source, R.id.ll_touchId, "field 'll_touchId'", LinearLayout.class);
        target.swTouchID = Utils.findRequiredViewAsType(source, R.id.swTouchID, "field 'swTouchID'", SwitchCompat.class);

        // These two lookups differ from the others only in spacing; they behave the same way.
        target.ll_inbox = Utils.findRequiredViewAsType(source,R.id.ll_inbox,"field 'll_inbox'",LinearLayout.class);
        target.tvInbox = Utils.findRequiredViewAsType(source,R.id.tvInbox,"field 'tvInbox'",TextView.class);

        // Each remaining GeneralTitleView row and each _expand LinearLayout is bound here, except
        // the logout button.
        target.gtvBtnPersonalInfo = Utils.findRequiredViewAsType(source, R.id.gtvBtnPersonalInfo, "field 'gtvBtnPersonalInfo'", GeneralTitleView.class);
        target.ll_personalInfo_expand = Utils.findRequiredViewAsType(source, R.id.ll_personalInfo_expand, "field 'll_personalInfo_expand'", LinearLayout.class);
        target.gtvBtnAddressBook = Utils.findRequiredViewAsType(source, R.id.gtvBtnAddressBook, "field 'gtvBtnAddressBook'", GeneralTitleView.class);
        target.gtvBtnAccountDetail = Utils.findRequiredViewAsType(source, R.id.gtvBtnAccountDetail, "field 'gtvBtnAccountDetail'", GeneralTitleView.class);
        target.gtvBtnChangePw = Utils.findRequiredViewAsType(source, R.id.gtvBtnChangePw, "field 'gtvBtnChangePw'", GeneralTitleView.class);
        target.gtvBtnFBSetting = Utils.findRequiredViewAsType(source, R.id.gtvBtnFBSetting, "field 'gtvBtnFBSetting'", GeneralTitleView.class);
        target.gtvBtnConfirmShop = Utils.findRequiredViewAsType(source, R.id.gtvBtnConfirmShop, "field 'gtvBtnConfirmShop'", GeneralTitleView.class);
        target.gtvBtnRefundInvoice = Utils.findRequiredViewAsType(source, R.id.gtvBtnRefundInvoice, "field 'gtvBtnRefundInvoice'", GeneralTitleView.class);
        target.gtvBtnCreditCard2 = Utils.findRequiredViewAsType(source, R.id.gtvBtnCreditCard2, "field 'gtvBtnCreditCard2'", GeneralTitleView.class);
        target.gtvBtnBrowsingHistory = Utils.findRequiredViewAsType(source, R.id.gtvBtnBrowsingHistory, "field 'gtvBtnBrowsingHistory'", GeneralTitleView.class);
        target.gtvBtnCS = Utils.findRequiredViewAsType(source, R.id.gtvBtnCS, "field 'gtvBtnCS'", GeneralTitleView.class);
        target.ll_contact_us_expand = Utils.findRequiredViewAsType(source, R.id.ll_contact_us_expand, "field 'll_contact_us_expand'", LinearLayout.class);
        target.gtvBtnFAQ = Utils.findRequiredViewAsType(source, R.id.gtvBtnFAQ, "field 'gtvBtnFAQ'", GeneralTitleView.class);
        target.gtvBtnContactUs = Utils.findRequiredViewAsType(source, R.id.gtvBtnContactUs, "field 'gtvBtnContactUs'", GeneralTitleView.class);
        target.gtvBtnTandC = Utils.findRequiredViewAsType(source, R.id.gtvBtnTandC, "field 'gtvBtnTandC'", GeneralTitleView.class);
        target.gtvBtnMemberOffer = Utils.findRequiredViewAsType(source, R.id.gtvBtnMemberOffer, "field 'gtvBtnMemberOffer'", GeneralTitleView.class);
        target.gtvBtnOneClickPayment = Utils.findRequiredViewAsType(source, R.id.gtvBtnOneClickPayment, "field 'gtvBtnOneClickPayment'", GeneralTitleView.class);
        target.ll_one_click_payment_expand = Utils.findRequiredViewAsType(source, R.id.ll_one_click_payment_expand, "field 'll_one_click_payment_expand'", LinearLayout.class);
        target.gtvBtnCardManagement = Utils.findRequiredViewAsType(source, R.id.gtvBtnCardManagement, "field 'gtvBtnCardManagement'", GeneralTitleView.class);

        target.gtvBtnChangePassCode = Utils.findRequiredViewAsType(source, R.id.gtvBtnChangePassCode, "field 'gtvBtnChangePassCode'", GeneralTitleView.class);
        target.gtvBtnFriendGetFriend = Utils.findRequiredViewAsType(source, R.id.gtvBtnFriendGetFriend, "field 'gtvBtnFriendGetFriend'", GeneralTitleView.class);
        // The description names both the field and the method because this single view backs
        // target.btnLogout and also triggers btnLogoutOnClick.
        view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'btnLogoutOnClick'");
        // castView repeats the class check on a view that has already been found, so a
        // non-GeneralButton under btnLogout fails here rather than at the lookup.
        target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", GeneralButton.class);
        // Saved so unbind can remove the listener. target.btnLogout cannot serve for this, because
        // unbind nulls it first.
        btnLogoutView = view;
        // The debouncing listener drops taps that arrive before an earlier tap has been handled,
        // so a fast double tap calls doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is the constructor's final parameter, so this anonymous class keeps the
                // fragment reachable until unbind removes the listener.
                target.btnLogoutOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local so the null check and all later writes act on one
        // reference, even after this.target has been cleared.
        MyAccountMainFragment target = this.target;
        // A second unbind call finds null and throws, so callers must unbind exactly once for each
        // constructed binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so that any later unbind fails fast, even if a
        // step below throws.
        this.target = null;

        // These assignments mirror the constructor's lookups one for one. A field added to the
        // constructor must also be nulled here, or the fragment keeps holding that view.
        target.ic_header = null;
        target.ll_loading = null;
        target.sv_root = null;
        target.tvTitle_my_acc = null;
        target.iv_info_image = null;
        target.tool_bar_root = null;
        target.ll_eshopper = null;
        target.btnActiveCard = null;
        target.ll_imember = null;
        target.tvCardNo = null;
        target.tvPoint = null;
        target.tvPointDate = null;
        target.tv_member_point = null;
        target.tvPointDesc = null;
        target.btnShowBarCode = null;
        target.tvSpend = null;
        target.tv_update_point = null;
        target.tvUpdatePointDesc = null;
        target.iv_member_card = null;
        target.view_memberPoint = null;
        target.ll_memberPoint = null;
        target.tv_full_point_vip = null;
        target.pb_my_acc_header_elite_bar = null;
        target.tv_my_acc_header_expiration_date = null;
        target.ll_progress_bar = null;
        target.tv_hint_vip = null;
        target.gtvBtnOrderInfo = null;
        target.ll_eOrder_expand = null;
        target.gtvBtnNotifyMeList = null;
        target.gtvBtnOrderHistory = null;
        target.gtvBtnEcouponAndEvoucher = null;
        target.gtvBtnPointBalanceOrTransaction = null;
        target.gtvBtnCreditCard = null;
        target.gtvBtnMemberBenefits = null;
        target.gtvBtnWishList = null;
        target.gtvBtnRatingAndReview = null;
        target.ll_touchId = null;
        target.swTouchID = null;
        target.ll_inbox = null;
        target.tvInbox = null;
        target.gtvBtnPersonalInfo = null;
        target.ll_personalInfo_expand = null;
        target.gtvBtnAddressBook = null;
        target.gtvBtnAccountDetail = null;
        target.gtvBtnChangePw = null;
        target.gtvBtnFBSetting = null;
        target.gtvBtnConfirmShop = null;
        target.gtvBtnRefundInvoice = null;
        target.gtvBtnCreditCard2 = null;
        target.gtvBtnBrowsingHistory = null;
        target.gtvBtnCS = null;
        target.ll_contact_us_expand = null;
        target.gtvBtnFAQ = null;
        target.gtvBtnContactUs = null;
        target.gtvBtnTandC = null;
        target.gtvBtnMemberOffer = null;
        target.gtvBtnOneClickPayment = null;
        target.ll_one_click_payment_expand = null;
        target.gtvBtnCardManagement = null;
        target.gtvBtnChangePassCode = null;
        target.gtvBtnFriendGetFriend = null;
        target.btnLogout = null;

        // Removing the listener breaks the link from the button back to the fragment that was
        // created at binding time.
        btnLogoutView.setOnClickListener(null);
        // After this, the binding holds no views and no target.
        btnLogoutView = null;
    }
}
