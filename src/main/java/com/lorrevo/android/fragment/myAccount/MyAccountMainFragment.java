/*
 * Runs the signed-in account screen for footer tab page 3. On each resume a delayed task calls
 * loadAccountData, which asks WebServiceModel for the profile, benefits and, when needed, cards,
 * statements and member-offer content. The replies come back as EventBus events to the @Subscribe
 * handlers, which store results in AppState and AppPreferences, redraw the member header and
 * update two request counters that decide when the loading indicator is hidden. Grouped click
 * listeners open child screens in the container, and the touch ID switch runs biometric enrollment
 * and then server registration.
 */
package com.lorrevo.android.fragment.myAccount;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseContainerMyAccountFragment;
import com.lorrevo.android.fragment.ShoppingCart.AddressFormFragment;
import com.lorrevo.android.fragment.home.inbox.InboxListFragment;
import com.lorrevo.android.fragment.more.MoreContactUsFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryMainTabFragment;
import com.lorrevo.android.fragment.myAccount.ratingAndReview.RatingAndReviewMainTabFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.GetUserProfilePicResponseEvent;
import com.lorrevo.android.rest.internal.event.InboxCountResponseEvent;
import com.lorrevo.android.rest.internal.event.StatementEvent;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.FAQResponse;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.updateEvent.CheckoutHomeDeliveryBtnAddAddressClickEvent;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.LanguageUpdateEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.FBAssociationEvent;
import com.lorrevo.android.rest.lorrevo.event.GetAddressBookEvent;
import com.lorrevo.android.rest.lorrevo.event.GetCardsEvent;
import com.lorrevo.android.rest.lorrevo.event.LogoutEvent;
import com.lorrevo.android.rest.lorrevo.event.MemberBenefitEvent;
import com.lorrevo.android.rest.lorrevo.event.MemberPointBalanceEvent;
import com.lorrevo.android.rest.lorrevo.event.ProfileEvent;
import com.lorrevo.android.rest.lorrevo.event.RegisterTouchIDEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.rest.lorrevo.response.MemberPointBalanceResponse;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BiometricUtil;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LanguageUtil;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each child fragment opened here goes into the container from getContainerID through
 * placeFragmentWithBackStack, so back navigation returns to this screen. Tab checks use
 * getTabCurrentPage, and loading, dialogs and the footer use the base class helpers.
 */
public class MyAccountMainFragment extends BaseContainerMyAccountFragment {

    /**
     * ButterKnife binds these fields in onCreateView and again in reloadLayout, so they always
     * point at the views of the latest inflation.
     */
    @BindView(R.id.tool_bar_root)
    Toolbar tool_bar_root;
    @BindView(R.id.tvTitle_my_acc)
    TextView tvTitle_my_acc;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvSpend)
    TextView tvSpend;
    @BindView(R.id.tvPointDate)
    TextView tvPointDate;
    @BindView(R.id.tvPointDesc)
    TextView tvPointDesc;
    @BindView(R.id.tvUpdatePointDesc)
    TextView tvUpdatePointDesc;
    @BindView(R.id.view_memberPoint)
    View view_memberPoint;
    @BindView(R.id.ll_memberPoint)
    LinearLayout ll_memberPoint;
    @BindView(R.id.ll_imember)
    LinearLayout ll_imember;
    @BindView(R.id.tv_my_acc_header_expiration_date)
    TextView tv_my_acc_header_expiration_date;
    @BindView(R.id.pb_my_acc_header_elite_bar)
    ProgressBar pb_my_acc_header_elite_bar;
    @BindView(R.id.tv_update_point)
    TextView tv_update_point;
    @BindView(R.id.tv_member_point)
    TextView tv_member_point;
    @BindView(R.id.tv_full_point_vip)
    TextView tv_full_point_vip;
    @BindView(R.id.tv_hint_vip)
    TextView tv_hint_vip;
    @BindView(R.id.ic_header)
    View ic_header;
    @BindView(R.id.iv_member_card)
    ImageView iv_member_card;
    @BindView(R.id.sv_root)
    NestedScrollView sv_root;
    @BindView(R.id.ll_eshopper)
    LinearLayout ll_eshopper;
    @BindView(R.id.ll_progress_bar)
    LinearLayout ll_progress_bar;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.ll_touchId)
    LinearLayout ll_touchId;
    @BindView(R.id.ll_inbox)
    LinearLayout ll_inbox;
    @BindView(R.id.swTouchID)
    SwitchCompat swTouchID;
    @BindView(R.id.iv_info_image)
    ImageView iv_info_image;
    @BindView(R.id.tvCardNo)
    TextView tvCardNo;
    @BindView(R.id.ll_eOrder_expand)
    LinearLayout ll_eOrder_expand;
    @BindView(R.id.ll_contact_us_expand)
    LinearLayout ll_contact_us_expand;
    @BindView(R.id.ll_one_click_payment_expand)
    LinearLayout ll_one_click_payment_expand;
    @BindView(R.id.ll_personalInfo_expand)
    LinearLayout ll_personalInfo_expand;
    /**
     * hasOneClickCards is set by the GetCardsEvent handler and decides whether the one-click panel
     * can toggle. isVipMember is recomputed by showHeaderType and read by updateHeader, so
     * showHeaderType must run first, as it does in onProfileEvent. skipResumeRefresh is reset to
     * false on each run of resumeTask.
     */
    boolean hasOneClickCards, skipResumeRefresh, isVipMember;
    @BindView(R.id.gtvBtnOrderInfo)
    GeneralTitleView gtvBtnOrderInfo;
    @BindView(R.id.gtvBtnNotifyMeList)
    GeneralTitleView gtvBtnNotifyMeList;
    @BindView(R.id.gtvBtnOrderHistory)
    GeneralTitleView gtvBtnOrderHistory;
    @BindView(R.id.gtvBtnEcouponAndEvoucher)
    GeneralTitleView gtvBtnEcouponAndEvoucher;
    @BindView(R.id.gtvBtnPointBalanceOrTransaction)
    GeneralTitleView gtvBtnPointBalanceOrTransaction;
    @BindView(R.id.gtvBtnCreditCard)
    GeneralTitleView gtvBtnCreditCard;
    @BindView(R.id.gtvBtnMemberBenefits)
    GeneralTitleView gtvBtnMemberBenefits;
    @BindView(R.id.gtvBtnWishList)
    GeneralTitleView gtvBtnWishList;
    @BindView(R.id.gtvBtnRatingAndReview)
    GeneralTitleView gtvBtnRatingAndReview;
    @BindView(R.id.gtvBtnPersonalInfo)
    GeneralTitleView gtvBtnPersonalInfo;
    @BindView(R.id.gtvBtnAddressBook)
    GeneralTitleView gtvBtnAddressBook;
    @BindView(R.id.gtvBtnAccountDetail)
    GeneralTitleView gtvBtnAccountDetail;
    @BindView(R.id.gtvBtnChangePw)
    GeneralTitleView gtvBtnChangePw;
    @BindView(R.id.gtvBtnConfirmShop)
    GeneralTitleView gtvBtnConfirmShop;
    @BindView(R.id.gtvBtnFriendGetFriend)
    GeneralTitleView gtvBtnFriendGetFriend;
    @BindView(R.id.gtvBtnCreditCard2)
    GeneralTitleView gtvBtnCreditCard2;
    @BindView(R.id.gtvBtnCS)
    GeneralTitleView gtvBtnCS;
    @BindView(R.id.gtvBtnFAQ)
    GeneralTitleView gtvBtnFAQ;
    @BindView(R.id.gtvBtnContactUs)
    GeneralTitleView gtvBtnContactUs;
    @BindView(R.id.gtvBtnTandC)
    GeneralTitleView gtvBtnTandC;
    @BindView(R.id.gtvBtnRefundInvoice)
    GeneralTitleView gtvBtnRefundInvoice;
    @BindView(R.id.gtvBtnMemberOffer)
    GeneralTitleView gtvBtnMemberOffer;
    @BindView(R.id.gtvBtnOneClickPayment)
    GeneralTitleView gtvBtnOneClickPayment;
    @BindView(R.id.gtvBtnBrowsingHistory)
    GeneralTitleView gtvBtnBrowsingHistory;
    @BindView(R.id.gtvBtnCardManagement)
    GeneralTitleView gtvBtnCardManagement;
    @BindView(R.id.gtvBtnChangePassCode)
    GeneralTitleView gtvBtnChangePassCode;
    @BindView(R.id.gtvBtnFBSetting)
    GeneralTitleView gtvBtnFBSetting;

    @BindView(R.id.btnShowBarCode)
    GeneralButton btnShowBarCode;
    @BindView(R.id.btnActiveCard)
    GeneralButton btnActiveCard;
    @BindView(R.id.btnLogout)
    GeneralButton btnLogout;
    /**
     * rootView is inflated only once and reused on later onCreateView calls, so view state and
     * bindings survive a return from a child screen. rootContainer wraps it so that reloadLayout
     * can swap the inflated content while the fragment keeps the same outer view.
     */
    View rootView;
    FrameLayout rootContainer;
    /**
     * Holds the latest point balance from MemberPointBalanceEvent. updateHeader returns early
     * while it is null, and the member card and point transaction screens get whatever it holds
     * when they are opened, which is null if the balance has not arrived.
     */
    MemberPointBalanceResponse memberPointBalance;
    /**
     * Created on the first switch-on and reused after that, so later toggles go through the same
     * callback object.
     */
    BiometricUtil biometricUtil;
    /**
     * Set just before this screen requests the address book and cleared by the first
     * GetAddressBookEvent, so an address book event arriving while this flag is false is ignored.
     */
    private boolean awaitingAddressBook;
    String analyticsScreenName = AnalyticsTracker.myAccountContentType,
            analyticsCategory = AnalyticsTracker.myAccountPageName;

    @BindView(R.id.tvInbox)
    TextView tvInbox;
    /**
     * inboxUnreadCount keeps the last unread total so updateVisibility can redraw the badge when
     * the view is reused. loadedRequestCount counts the profile and point balance replies handled,
     * and updateHeader hides loading and resets it at 2. pendingRequestCount goes up for each
     * request in loadAccountData and onProfileEvent and goes down in the matching response
     * handlers.
     */
    int inboxUnreadCount = 0,loadedRequestCount = 0, pendingRequestCount = 0;
    /**
     * onResume queues resumeTask on this handler and removes it first with the same instance, so
     * at most one run is pending at a time.
     */
    Handler handler = new Handler();

    /**
     * Runs 100 ms after onResume. It saves the language, and on tab page 3 it reloads account
     * data, refreshes the inbox badge and greeting, and re-attaches listeners and the touch ID
     * switch.
     */
    Runnable resumeTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // The language is saved before the tab check, so this step happens even when another
            // tab is showing.
            LanguageUtil.saveLanguage(MyApplication.getInstance().getApplicationContext(),AppState.languageCode);
            // Only tab page 3 goes past this point. Any other tab returns with no data requests
            // and leaves listeners and the switch as they were.
            if (getTabCurrentPage() != 3) {
                return;
            }

            LogUtil.logDebug("MyAccountMainFragment", "onResume");
            skipResumeRefresh = false;
            loadAccountData();
            // The inbox request and the greeting need a stored profile with a uid, so they check
            // for more than loadAccountData, which tests only the login flag.
            if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {

                if (!AppState.debugMode) {
                    WebServiceModel.getInstance(getBaseActivity()).getInboxCount(AppPreferences.getMemberProfile().getUid());
                }

                // The last name is used only when the contact address exists, the name is not
                // blank and it is not the literal "null null". For example, "Lin" gives the
                // welcome text plus " Lin!", and a blank name gives the welcome text plus "!".
                if (AppPreferences.getMemberProfile().getContactAddress() != null && !StringUtils.isBlankOrNull(AppPreferences.getMemberProfile().getContactAddress().getLastName()) && !AppPreferences.getMemberProfile().getContactAddress().getLastName().equalsIgnoreCase("null null")) {
                    tvTitle_my_acc.setText(getBaseActivity().getString(R.string.my_acc_wellcome_msg) + " " + AppPreferences.getMemberProfile().getContactAddress().getLastName() + "!");
                } else {
                    tvTitle_my_acc.setText(getBaseActivity().getString(R.string.my_acc_wellcome_msg) + "!");
                }
            }

            // Listeners and the switch are attached on every run. After reloadLayout rebinds the
            // fields, the next run attaches them to the new views.
            setOnClick();
            setupTouchIdSwitch();
        }
    };

    /**
     * Opens the card linking flow in MemberBaseActivity instead of the container, passing the
     * type_fragment extra for that activity to read.
     */
    public View.OnClickListener onActiveCardClickListener = view -> {
        if (view.getId() == R.id.btnActiveCard) {
            Intent intent = new Intent(getBaseActivity(), MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_link_card_fragment");
            startActivity(intent);
        }
    };

    public View.OnClickListener onBarCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btnShowBarCode) {
                MyAccountMemberCardFragment memberCardFragment = new MyAccountMemberCardFragment();
                getContainerID();
                // Passes the balance held at the time of the click, which is null if
                // MemberPointBalanceEvent has not been handled yet.
                memberCardFragment.memberPointBalance = memberPointBalance;
                placeFragmentWithBackStack(memberCardFragment, getContainerID());
            }
        }
    };

    /**
     * In the order group, the info row expands or collapses its panel, and the notify-me and
     * history rows open child screens.
     */
    public View.OnClickListener onOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.gtvBtnOrderInfo:
                    // The panel's current visibility decides the direction: a visible panel
                    // collapses and shows the down arrow, a hidden one expands and shows the up
                    // arrow.
                    if (ll_eOrder_expand.getVisibility() == View.VISIBLE) {
                        AnimationHelper.collapse(ll_eOrder_expand);
                        gtvBtnOrderInfo.setRightIconResource(R.mipmap.icon_arrow_down);
                    } else {
                        AnimationHelper.expand(ll_eOrder_expand);
                        gtvBtnOrderInfo.setRightIconResource(R.mipmap.icon_arrow_up);
                    }
                    break;
                case R.id.gtvBtnNotifyMeList:
                    NotifyMeListFragment notifyMeListFragment = new NotifyMeListFragment();
                    notifyMeListFragment.containId = getContainerID();
                    placeFragmentWithBackStack(notifyMeListFragment, getContainerID());
                    break;
                case R.id.gtvBtnOrderHistory:
                    OrderHistoryMainTabFragment orderHistoryMainTabFragment = new OrderHistoryMainTabFragment();
                    // OrderHistoryMainTabFragment gets the container id through its tabPosition
                    // field, the same way onPageChangeEvent sets it.
                    orderHistoryMainTabFragment.tabPosition = getContainerID();
                    placeFragmentWithBackStack(orderHistoryMainTabFragment, getContainerID());
                    break;
            }
        }
    };

    public View.OnClickListener onServiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The customer type is read from the stored profile on each click, so it reflects the
            // last profile saved by onProfileEvent.
            String customerType = AppPreferences.getMemberProfile().getCustomerType();
            switch (view.getId()) {
                case R.id.gtvBtnEcouponAndEvoucher:
                    eCouponAndeVoucherFragment eCouponAndeVoucherFragment = new eCouponAndeVoucherFragment();
                    eCouponAndeVoucherFragment.containerId = getContainerID();
                    placeFragmentWithBackStack(eCouponAndeVoucherFragment, getContainerID());
                    break;
                case R.id.gtvBtnPointBalanceOrTransaction:
                    // Point transactions open only for customer type imember or eshopper&imember,
                    // ignoring case. A null or any other type, for example "eshopper", shows the
                    // error dialog and returns without opening a screen.
                    if (customerType == null || ( !(customerType.equalsIgnoreCase("imember") || customerType.equalsIgnoreCase("eshopper&imember")))) {
                        showErrorDialog("error_lorrevo", "E120011", "", "", getString(R.string.btn_dismiss));
                        return;
                    }
                    PointTransactionFragment pointTransactionFragment = new PointTransactionFragment();
                    pointTransactionFragment.memberPointBalance = memberPointBalance;
                    placeFragmentWithBackStack(pointTransactionFragment, getContainerID());
                    break;
                case R.id.gtvBtnCreditCard:
                case R.id.gtvBtnCreditCard2:
                    String ctype = AppPreferences.getMemberProfile().getCustomerType();
                    // The card rows use the same customer-type gate as point transactions, so the
                    // member card opens only for the two iMember types.
                    if (ctype == null || !(ctype.equalsIgnoreCase("imember") || ctype.equalsIgnoreCase("eshopper&imember"))) {
                        showErrorDialog("error_lorrevo", "E120011", "", "", getString(R.string.btn_dismiss));
                        return;
                    }
                    MyAccountMemberCardFragment memberCardFragment = new MyAccountMemberCardFragment();
                    getContainerID();
                    memberCardFragment.memberPointBalance = memberPointBalance;
                    placeFragmentWithBackStack(memberCardFragment, getContainerID());
                    break;
                case R.id.gtvBtnMemberBenefits:
                    // AppState.lastSortOrder holds the first content entry of the member benefit
                    // response, stored by getMemberBenefitEvent. Until it is set, this row does
                    // nothing, and once set it is loaded as the page URL.
                    if(!TextUtils.isEmpty(AppState.lastSortOrder)){
                        WebViewFragment webFragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("container_id", getContainerID());
                        bundle.putString("title", getString(R.string.my_acc_membership_member_benefits));
                        bundle.putString("url", AppState.lastSortOrder);
                        webFragment.setArguments(bundle);
                        placeFragmentWithBackStack(webFragment, getContainerID());
                    }
                    break;
                case R.id.gtvBtnWishList:
                    WishListProductListFragment wishListProductListFragment = new WishListProductListFragment();
                    wishListProductListFragment.containerId = getContainerID();
                    placeFragmentWithBackStack(wishListProductListFragment, getContainerID());
                    break;
                case R.id.gtvBtnRatingAndReview:
                    RatingAndReviewMainTabFragment ratingAndReviewTabFragment = new RatingAndReviewMainTabFragment();
                    ratingAndReviewTabFragment.containerId = getContainerID();
                    placeFragmentWithBackStack(ratingAndReviewTabFragment, getContainerID());
                    break;
            }
        }
    };

    public View.OnClickListener onAccountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Each row of this group either toggles the personal info panel, sends a request
                // whose reply does the navigation, or opens a child screen directly.
                case R.id.ll_inbox:
                    InboxListFragment inboxListFragment = new InboxListFragment();
                    inboxListFragment.containerId = getContainerID();
                    placeFragmentWithBackStack(inboxListFragment, getContainerID());
                    break;
                case R.id.gtvBtnPersonalInfo:
                    if (ll_personalInfo_expand.getVisibility() == View.VISIBLE) {
                        AnimationHelper.collapse(ll_personalInfo_expand);
                        gtvBtnPersonalInfo.setRightIconResource(R.mipmap.icon_arrow_down);
                    } else {
                        AnimationHelper.expand(ll_personalInfo_expand);
                        gtvBtnPersonalInfo.setRightIconResource(R.mipmap.icon_arrow_up);
                    }
                    break;
                case R.id.gtvBtnAddressBook:
                    // The flag is set before the request so that onGetAddressBookEvent accepts the
                    // reply. That handler hides the loading started here and opens the address
                    // book.
                    awaitingAddressBook = true;
                    WebServiceModel.getInstance(getActivity()).getAddressBook();
                    showLoading();
                    break;
                case R.id.gtvBtnAccountDetail:
                    MyAccountProfileUpdateFragment editProfileFragment = new MyAccountProfileUpdateFragment();
                    editProfileFragment.containerId = getContainerID();
                    placeFragmentWithBackStack(editProfileFragment, getContainerID());
                    break;
                case R.id.gtvBtnChangePw:
                    placeFragmentWithBackStack(new ChangePasswordFragment(), getContainerID());
                    break;
                case R.id.gtvBtnFBSetting:
                    // Loading stays on until onFBAssociationEvent handles the reply and picks the
                    // link or unlink screen.
                    showLoading();
                    WebServiceModel.getInstance(getActivity()).requestCheckFBAssociation();
                    break;
                case R.id.gtvBtnConfirmShop:
                    // The store filter lists are cleared and set to empty lists before the locator
                    // opens, and AppState.lastBrandName gets a fixed value the locator is given
                    // alongside the container id.
                    StoreFilter.clearAllStores();
                    StoreFilter.setAllStores(new ArrayList<Stores>());
                    StoreFilter.setCurrentStores(new ArrayList<Stores>());

                    StoreLocatorFragment fragment = new StoreLocatorFragment();
                    AppState.lastBrandName = "type_recommend_store";
                    fragment.containerId = getContainerID();
                    placeFragmentWithBackStack(fragment, getContainerID());
                    break;
                case R.id.gtvBtnRefundInvoice:
                    MyAccountEInvoiceFragment myAccountEInvoiceFragment = new MyAccountEInvoiceFragment();
                    myAccountEInvoiceFragment.containerId = getContainerID();
                    placeFragmentWithBackStack(myAccountEInvoiceFragment, getContainerID());
                    break;
                case R.id.gtvBtnFriendGetFriend:
                    InviteFriendFragment inviteFriendFragment = new InviteFriendFragment();
                    getContainerID();
                    placeFragmentWithBackStack(inviteFriendFragment, getContainerID());
                    break;
                case R.id.gtvBtnBrowsingHistory:
                    BrowsingHistoryFragment browsingHistoryFragement = new BrowsingHistoryFragment();
                    browsingHistoryFragement.containerId = getContainerID();
                    placeFragmentWithBackStack(browsingHistoryFragement, getContainerID());
                    break;
            }
        }
    };

    /**
     * Acts only when the clicked view is gtvBtnOneClickPayment, and only after GetCardsEvent has
     * found at least one card. Otherwise the click does nothing.
     */
    public View.OnClickListener onOneClickPaymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.gtvBtnOneClickPayment) {
                if (hasOneClickCards) {
                    if (ll_one_click_payment_expand.getVisibility() == View.VISIBLE) {
                        AnimationHelper.collapse(ll_one_click_payment_expand);
                        gtvBtnOneClickPayment.setRightIconResource(R.mipmap.icon_arrow_down);
                    } else {
                        AnimationHelper.expand(ll_one_click_payment_expand);
                        gtvBtnOneClickPayment.setRightIconResource(R.mipmap.icon_arrow_up);
                    }
                }
            }
        }
    };


    /**
     * In the support group, the customer service row toggles its contact panel, and the other rows
     * open web content or the contact screen.
     */
    public View.OnClickListener onSupportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.gtvBtnCS:
                    if (ll_contact_us_expand.getVisibility() == View.VISIBLE) {
                        AnimationHelper.collapse(ll_contact_us_expand);
                        gtvBtnCS.setRightIconResource(R.mipmap.icon_arrow_down);
                    } else {
                        AnimationHelper.expand(ll_contact_us_expand);
                        gtvBtnCS.setRightIconResource(R.mipmap.icon_arrow_up);
                    }
                    break;
                case R.id.gtvBtnFAQ:
                    WebViewFragment webViewFragment = new WebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.my_acc_cs_faq));
                    bundle.putBoolean("footer", true);
                    // Uses the first entry of AppState.faqResponse. Content type "URL" is passed
                    // as url and any other type as htmlData. When faqResponse is null, neither key
                    // is set and the page gets only the title, footer flag and container id.
                    FAQResponse faqResponse = AppState.faqResponse;
                    if (faqResponse != null) {
                        if (faqResponse.getData().get(0).getContentType().equals("URL")) {
                            bundle.putString("url", AppState.faqResponse.getData().get(0).getContent());
                        } else {
                            bundle.putString("htmlData", AppState.faqResponse.getData().get(0).getContent());
                        }
                    }

                    bundle.putInt("container_id", getContainerID());
                    webViewFragment.setArguments(bundle);
                    placeFragmentWithBackStack(webViewFragment, getContainerID());
                    break;
                case R.id.gtvBtnContactUs:
                    Bundle params = new Bundle();
                    params.putString(AnalyticsTracker.eventLabelKey, "");
                    // The contact-us click is tracked under the about_us event name with an empty
                    // label, before the permission prompt.
                    AnalyticsTracker.trackActivityEvent(getActivity(), "about_us", params);
                    // Permission Check
                    Nammu.askForPermission(getBaseActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            new PermissionCallback() {
                                // Both permission outcomes open the contact screen. A refused
                                // permission also sets showDetails to false on that screen.
                                @Override
                                public void permissionGranted() {
                                    final MoreContactUsFragment contactUsFragment = new MoreContactUsFragment();
                                    contactUsFragment.containerId = getContainerID();
                                    placeFragmentWithBackStack(contactUsFragment, getContainerID());

                                }

                                @Override
                                public void permissionRefused() {
                                    final MoreContactUsFragment contactUsFragment = new MoreContactUsFragment();
                                    contactUsFragment.containerId = getContainerID();
                                    contactUsFragment.showDetails = false;
                                    placeFragmentWithBackStack(contactUsFragment, getContainerID());
                                }
                            });
                    break;
                case R.id.gtvBtnTandC:
                    // Reads AppState.privacyStatement, which onStatementEvent fills from the
                    // termCondition reply, and opens the entry whose key is APP_TNC.
                    openStatementPage(AppState.privacyStatement, "APP_TNC", getString(R.string.my_acc_contact_us_t_and_c));
                    break;
                case R.id.gtvBtnMemberOffer:
                    // analyticsVariant equals languageCode only after onStaticContentEvent has
                    // stored member-offer content for the current language. Until then the row
                    // does nothing, and afterwards lastCategoryName is loaded as the page URL.
                    if(AppState.analyticsVariant.equals(AppState.languageCode)){
                        WebViewFragment webViewFragment1 = new WebViewFragment();
                        Bundle bundle1 = new Bundle();

                        bundle1.putInt("container_id", getContainerID());
                        bundle1.putBoolean("footer", true);
                        bundle1.putString("title", getString(R.string.my_acc_member_offer));
                        bundle1.putString("url", AppState.lastCategoryName);

                        webViewFragment1.setArguments(bundle1);
                        placeFragmentWithBackStack(webViewFragment1, getContainerID());
                    }
                    break;
            }
        }
    };

    /**
     * Shows a cancel/logout dialog. Only the logout button calls requestLogout, and the result
     * comes back as LogoutEvent.
     */
    @OnClick
    public void btnLogoutOnClick() {
        showPopupGeneralLeftRightDialog("", getString(R.string.my_acc_logout_msg),
                getString(R.string.button_cancel_upper),
                getString(R.string.btn_logout), view -> requestLogout());
    }

    /**
     * Sends the account requests for one screen visit and counts each one in pendingRequestCount.
     * The point balance request is added later by onProfileEvent for iMember profiles.
     */
    public void loadAccountData() {

        // When logged out or in debug mode, no request is sent and the header stays as
        // updateVisibility left it, with both member layouts hidden.
        if (AppPreferences.isLoggedIn() && !AppState.debugMode) {
            showLoading();

            pendingRequestCount++;
            WebServiceModel.getInstance(getBaseActivity()).getProfile();

            // Cards are fetched only when AppState.reviewRequired is set, the same flag that shows
            // the one-click row in updateVisibility.
            if(AppState.reviewRequired){
                pendingRequestCount++;
                WebServiceModel.getInstance(getBaseActivity()).getCards();
            }

            // Statements are fetched only while either one is still missing, so once
            // onStatementEvent has stored both, later visits skip this request.
            if(AppState.termsStatement == null || AppState.privacyStatement == null){
                pendingRequestCount++;
                getStatementList();
            }

            // The member offer is fetched again after a language change, because analyticsVariant
            // records the language it was loaded for. The tab page is passed so
            // onStaticContentEvent can ignore replies meant for other tabs.
            if(!AppState.analyticsVariant.equals(AppState.languageCode)){
                pendingRequestCount++;
                WebServiceModel.getInstance(getBaseActivity()).getStaticContent("memberOffer",
                        getTabCurrentPage());
            }

            // The profile and member benefits are requested on every visit, whatever is already
            // stored.
            pendingRequestCount++;
            WebServiceModel.getInstance(getBaseActivity()).getMemberBenefitResponse();

            if(pendingRequestCount==0){
                hideLoading();
            }
        }
    }

    /**
     * Loading stays on until onLogout handles the reply.
     */
    public void requestLogout() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getLogout();
    }

    /**
     * Hides both member layouts until showHeaderType picks one, redraws the inbox badge from the
     * stored count and shows or hides rows by the feature flags. It runs on every onCreateView.
     */
    public void updateVisibility(){
        ll_eshopper.setVisibility(View.GONE);
        ll_imember.setVisibility(View.GONE);

        if(inboxUnreadCount > 0){
            tvInbox.setText(String.valueOf(inboxUnreadCount));
        }  else {
            tvInbox.setText("0");
        }

        gtvBtnOneClickPayment.setVisibility(AppState.reviewRequired ? View.VISIBLE : View.GONE);
        gtvBtnEcouponAndEvoucher.setVisibility(AppSettings.isEcouponEnabled() ? View.VISIBLE : View.GONE);
        gtvBtnPointBalanceOrTransaction.setVisibility(AppSettings.isPointEnabled() ? View.VISIBLE : View.GONE);
    }
    /**
     * Throws away the current content, inflates the layout again into rootContainer and rebinds
     * the fields. Listeners and texts set earlier stay on the discarded views until resumeTask
     * sets them again.
     */
    public void reloadLayout() {
        rootContainer.removeAllViews();
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_account, rootContainer, true);
        ButterKnife.bind(this, rootView);
    }

    /**
     * The first call builds and binds the view tree. Later calls return the same rootView, so only
     * updateVisibility runs again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootContainer = new FrameLayout(getBaseActivity());
            rootView = inflater.inflate(R.layout.fragment_my_account, rootContainer, true);
            ButterKnife.bind(this, rootView);
            LogUtil.logDebug("MyAccountMainFragment", "onCreateView");

            // Gives the toolbar an opaque white background when the view is first built.
            tool_bar_root.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            tool_bar_root.setAlpha(1);
        }
        updateVisibility();

        return rootView;
    }

    /**
     * Draws the member header from memberPointBalance and the stored profile: card number, tier
     * end or year-end date, spending progress and point totals. It hides loading once both profile
     * and balance have been handled.
     */
    @SuppressLint("SetTextI18n")
    public void updateHeader() {

        if (this.memberPointBalance == null) return;
        LogUtil.logDebug("MyAccountMainFragment", "updateHeader");

        // The current year as four digits, compared below with the year of the tier end date.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy");
        String currentYear = formater.format(calendar.getTime());

        LogUtil.logDebug("MyAccountMainFragment", "isVIPMember:" + isVipMember);

        if (isVipMember) {
            tvCardNo.setText(getString(R.string.my_acc_imember_vip_card_no) + " " + getString(R.string.my_acc_imember_cardNo).replace("{R1}", memberPointBalance.getMemberNumber()));
            // If the tier end date falls in the current year, the progress row and the formatted
            // end date are shown. In any other year the bar is hidden and the full-point text is
            // shown with part of it coloured.
            if(currentYear.equalsIgnoreCase(DateTimeUtils.formatTimestampString(AppPreferences.getMemberProfile().getTierEndDate(), "yyyy"))){
                ll_progress_bar.setVisibility(View.VISIBLE);
                tv_full_point_vip.setVisibility(View.GONE);
                tvUpdatePointDesc.setText(getString(R.string.my_acc_elite_spend_hint2));
                tv_my_acc_header_expiration_date.setText(" " + DateTimeUtils.formatTimestampString(AppPreferences.getMemberProfile().getTierEndDate(), getString(R.string.general_day_format)));
            } else{
                ll_progress_bar.setVisibility(View.GONE);
                tv_full_point_vip.setVisibility(View.VISIBLE);
                Spannable span = new SpannableString(tv_full_point_vip.getText().toString());
                // The coloured range comes from where the nine-character substring sits in the
                // string resource, and it is applied to the view's current text. For example, a
                // match at index 12 colours characters 12 through 20. SPAN_EXCLUSIVE_INCLUSIVE
                // also covers text inserted at the end of the range.
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_purple)),
                        getString(R.string.myAccount_main_label_memberCardVipNextYearExtendDesc).indexOf("NT$20,000"),
                        getString(R.string.myAccount_main_label_memberCardVipNextYearExtendDesc).indexOf("NT$20,000") + 9,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_full_point_vip.setText(span);
            }

        } else {
            tvCardNo.setText(getString(R.string.my_acc_imember_card_no).replace("{R1}", memberPointBalance.getMemberNumber()));
            ll_progress_bar.setVisibility(View.VISIBLE);
            tv_full_point_vip.setVisibility(View.GONE);

            // Expiration date is Dec 31 of the current year
            Calendar expirationDate = Calendar.getInstance();
            expirationDate.set(Calendar.DAY_OF_MONTH, 31);
            // Calendar months start at zero, so 11 is December. Only the day and month change, so
            // the year is the current one.
            expirationDate.set(Calendar.MONTH, 11);
            tv_my_acc_header_expiration_date.setText(" " + DateTimeUtils.formatDate(expirationDate.getTime(), getString(R.string.general_day_format)));
            tvUpdatePointDesc.setText(getString(R.string.my_acc_elite_spend_hint2));
        }

        // Both branches set the same bar and remaining amount, and only tvPointDate differs. For
        // example, threshold "20000" and spending "12500" give max 20000, progress 12500 and "NT$"
        // plus the formatted 7500 plus a space. Spending "25000" gives -5000, which is shown as 0,
        // and ProgressBar limits 25000 to its max.
        MemberPointBalanceResponse.ExpireBalanceBean expireBalanceBean = this.memberPointBalance.getExpireBalance();
        if (expireBalanceBean == null) {
            // A null threshold or spending value counts as 0, while a non-numeric string makes
            // Float.valueOf throw NumberFormatException.
            float upgradeAmount = AppPreferences.getMemberProfile().getThreshold() != null ? Float.valueOf(AppPreferences.getMemberProfile().getThreshold()) : 0, spendAmount = AppPreferences.getMemberProfile().getAccumSpendingAmount() != null ? Float.valueOf(AppPreferences.getMemberProfile().getAccumSpendingAmount()) : 0;
            float expected = upgradeAmount - spendAmount;

            pb_my_acc_header_elite_bar.setMax(Math.round(upgradeAmount));
            // Negative spending is floored to progress 0 instead of being passed to the bar.
            pb_my_acc_header_elite_bar.setProgress(Math.round(spendAmount) > 0 ? Math.round(spendAmount) : 0);
            tv_update_point.setText("NT$" + CommonUtils.formatAmount(expected <= 0 ? 0 : expected) + " ");
            tvPointDate.setText("");

        } else {
            float upgradeAmount = AppPreferences.getMemberProfile().getThreshold() != null ? Float.valueOf(AppPreferences.getMemberProfile().getThreshold()) : 0, spendAmount = AppPreferences.getMemberProfile().getAccumSpendingAmount() != null ? Float.valueOf(AppPreferences.getMemberProfile().getAccumSpendingAmount()) : 0;
            float expected = upgradeAmount - spendAmount;
            String expiryDate = AppPreferences.getMemberProfile().getTierEndDate();
            LogUtil.logDebug("MyAccountMainFragment", "expiryDate:" + expiryDate);
            // The validity date is shown only for tier Elite with a non-empty end date, formatted
            // with a fixed year-month-day pattern into the {R1} placeholder. Otherwise the line is
            // blanked.
            if (!TextUtils.isEmpty(expiryDate) && AppPreferences.getMemberProfile().getTierName().equalsIgnoreCase("Elite")) {
                expiryDate = DateTimeUtils.formatTimestampString(expiryDate, "yyyy年MM月dd日");
                tvPointDate.setText(getString(R.string.my_acc_imember_point_date_valid_still).replace("{R1}", expiryDate));
            } else {
                tvPointDate.setText("");
            }

            pb_my_acc_header_elite_bar.setMax(Math.round(upgradeAmount));
            pb_my_acc_header_elite_bar.setProgress(Math.round(spendAmount) > 0 ? Math.round(spendAmount) : 0);
            tv_update_point.setText("NT$" + CommonUtils.formatAmount(expected <= 0 ? 0 : expected) + " ");

        }

        // The point total comes from the balance response, and a null amount is shown as "0".
        tvPoint.setText(CommonUtils.formatPoints(memberPointBalance.getPointBalance().getPointsAmount() != null ? memberPointBalance.getPointBalance().getPointsAmount() : "0"));

        // This replaces the progress row visibility set in the branches above, so the point
        // feature flag has the final say. When the flag is on, the per-balance rows are rebuilt.
        ll_progress_bar.setVisibility(AppSettings.isPointEnabled() ? View.VISIBLE : View.GONE);
        if (AppSettings.isPointEnabled()) {
            showMemberPointBalances(memberPointBalance.getPointBalance().getIwaPointBalance());
        }

        // For an iMember, the profile reply makes this 1 and the balance reply makes it 2, so
        // loading is hidden and the count reset only after both have drawn the header.
        if(loadedRequestCount ==2){
            hideLoading();
            loadedRequestCount = 0;
        }
    }

    /**
     * Sets the touch ID row and switch from the saved per-user flag and attaches the listener that
     * enrolls or disables biometric login.
     */
    public void setupTouchIdSwitch() {
        String uid = AppPreferences.getMemberProfile().getUid();
        LogUtil.logDebug("MyAccountMainFragment", "getUid:" + uid);
        LogUtil.logDebug("MyAccountMainFragment", "canUseFingerPrint:" +  BiometricUtil.canUseFingerprint(MyApplication.getInstance()));

        // When fingerprint is usable but the stored uid is empty, only the failure dialog is shown
        // and the switch is left as it was.
        if(BiometricUtil.canUseFingerprint(MyApplication.getInstance()) && TextUtils.isEmpty(uid)){
            showPopupGeneralDialog("", getString(R.string.registration_alertMessage_failed),
                    getString(R.string.btn_try_again));
        } else if (BiometricUtil.canUseFingerprint(MyApplication.getInstance())) {
            ll_touchId.setEnabled(true);
            ll_touchId.setAlpha(1f);

            boolean isEnabled = AppPreferences.isUserEnabled(uid);
            // The listener is removed before the saved state is applied, so restoring the checked
            // state does not start enrollment or clear the token.
            swTouchID.setOnCheckedChangeListener(null);
            swTouchID.setChecked(isEnabled);
            swTouchID.setOnCheckedChangeListener((buttonView, isChecked) -> {
                String uid1 = AppPreferences.getMemberProfile().getUid();
                if(isChecked){
                    // The helper is built on the first switch-on and reused for later toggles,
                    // keeping the same callbacks.
                    if (biometricUtil == null) {
                        biometricUtil = new BiometricUtil(MyAccountMainFragment.this) {
                            @Override
                            public void onSuccess() {
                                // The enabled flag is saved before the server registration. If
                                // registration fails, onRegisterTouchIdEvent unchecks the switch,
                                // and this listener's off branch then clears the flag and the
                                // token.
                                String currentUid = AppPreferences.getMemberProfile().getUid();
                                AppPreferences.setUserEnabled(currentUid, true);
                                LogUtil.logDebug("MyAccountMainFragment", "androidId:" + AndroidUtils.getAndroidId(MyAccountMainFragment.this.getBaseActivity()));
                                String token = AppPreferences.getMemberProfile().getToken();
                                MyAccountMainFragment.this.showLoading();
                                // Sends the device's Android id, the uid and the session token.
                                // The reply is handled in onRegisterTouchIdEvent.
                                WebServiceModel.getInstance(MyAccountMainFragment.this.getActivity()).registerTouchId(AndroidUtils.getAndroidId(MyAccountMainFragment.this.getBaseActivity()), currentUid ,token);
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onError(int code, String reason) {
                                // Tapping OK clears the flag and token and unchecks the switch.
                                // The uncheck runs the listener's off branch again, which repeats
                                // the clearing.
                                MyAccountMainFragment.this.showPopupGeneralDialog("", reason,
                                        MyAccountMainFragment.this.getString(R.string.button_ok_upper),(view) -> {
                                            AppPreferences.setUserEnabled(AppPreferences.getMemberProfile().getUid(), false);
                                            AppPreferences.setTouchIdToken("");
                                            swTouchID.setChecked(false);
                                        });
                            }

                            @Override
                            public void onCancel() {
                                // Unchecking here runs the listener's off branch, so a cancelled
                                // prompt leaves touch ID disabled with no token.
                                swTouchID.setChecked(false);
                            }
                        };
                    }
                    biometricUtil.authenticate2();
                } else{
                    // Turning the switch off clears the saved flag for this uid and the stored
                    // touch ID token, without a server call.
                    AppPreferences.setUserEnabled(uid1, false);
                    AppPreferences.setTouchIdToken("");
                }
                LogUtil.logDebug("MyAccountMainFragment", "getLoginUser:" + new Gson().toJson(AppPreferences.getLoginUsers()));
            });
        } else {
            // Without usable fingerprint hardware, the row is dimmed to 40% opacity and the switch
            // is unchecked and disabled.
            ll_touchId.setEnabled(false);
            ll_touchId.setAlpha(0.4f);

            swTouchID.setChecked(false);
            swTouchID.setEnabled(false);
        }
    }

    /**
     * Runs on the posting thread. The tab check comes before any counter change, so a reply while
     * another tab is showing leaves the counters and header as they were.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void MemberPoinBalance(MemberPointBalanceEvent event) {
        LogUtil.logDebug("MyAccountMainFragment", "MemberPointEvent :" + event.getSuccess());
        if (getTabCurrentPage() != 3) {
            return;
        }
        if (event.getSuccess()) {
            pendingRequestCount--;
            memberPointBalance = event.getMemberPointBalanceResponse();
            loadedRequestCount++;

            updateHeader();
        } else {
            // One specific error code gets the maintenance title and an apply button. Every other
            // failure also shows the footer and gets a dismiss button.
            if (event.getErrorCode().equalsIgnoreCase("E400035")) {
                hideLoading();
                showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.general_error_system_maintenance), event.getMessage(), getString(R.string.button_apply));
            } else {
                hideLoading();
                showFooter();
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            }
        }
    }

    /**
     * Has no tab check and runs on any tab. Only a success with at least one data entry stores the
     * URL, and a success with empty data falls into the error branch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getMemberBenefitEvent(MemberBenefitEvent event) {
        if (event.getSuccess() && event.getMemberBenefitResponse() != null && event.getMemberBenefitResponse().getData() != null && event.getMemberBenefitResponse().getData().size() > 0) {
            pendingRequestCount--;
            AppState.lastSortOrder = event.getMemberBenefitResponse().getData().get(0).getContent();

        } else {
            hideLoading();
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }

    /**
     * Styles the header for a non-Elite iMember. showHeaderType sets the grey background just
     * before calling it, loads the card image through Glide and uses the light progress drawable.
     */
    public void applyImemberTheme() {
        tvTitle_my_acc.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_green));
        tvPoint.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_green));
        tvPoint.setTypeface(null, Typeface.BOLD);
        btnShowBarCode.setBtnBackground(R.drawable.rounded_yellowgreen_bg);
        btnShowBarCode.setText(getString(R.string.btn_show_barcode));
        btnShowBarCode.setTextBold();
        tvCardNo.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_green));

        tvPointDate.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));
        tv_member_point.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.watson_sub_black));
        tv_member_point.setText(getString(R.string.my_acc_imember_point));
        tvPointDesc.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));
        tvSpend.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.vip_color_grey));
        tvUpdatePointDesc.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.vip_color_grey));
        tv_hint_vip.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.vip_color_grey));
        tv_update_point.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.btn_purple));
        tv_my_acc_header_expiration_date.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.vip_color_grey));

        GlideApp.with(this)
                .load(R.mipmap.imember)
                .into(iv_member_card);

        pb_my_acc_header_elite_bar.setProgressDrawable(getResources().getDrawable(R.drawable.rounded_corners_progress_bar));
    }

    /**
     * Styles the header for the Elite tier: sets the Elite background, VIP colours, the VIP
     * barcode label, the Elite card image and the dark progress drawable.
     */
    public void applyEliteTheme() {
        ll_imember.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.mipmap.bg_vip_elite));
        tvTitle_my_acc.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.my_acc_color_vip));
        tvPoint.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.my_acc_color_vip));
        btnShowBarCode.setBtnBackground(R.drawable.rounded_vip_bg);
        btnShowBarCode.setText(getString(R.string.btn_show_barcode_vip));
        btnShowBarCode.setTextBold();
        tvCardNo.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.vip_color_grey));

        tvPointDate.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.vip_color_grey));
        tv_member_point.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.vip_color_grey));
        tv_member_point.setText(getString(R.string.my_acc_imember_point_vip));
        tvPointDesc.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.vip_color_grey));
        tvSpend.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.my_acc_color_vip));
        tvUpdatePointDesc.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.my_acc_color_vip));
        tv_hint_vip.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.my_acc_color_vip));
        tv_update_point.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.btn_purple));
        tv_my_acc_header_expiration_date.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.my_acc_color_vip));


        GlideApp.with(this)
                .load(R.mipmap.elite_card)
                .into(iv_member_card);

        pb_my_acc_header_elite_bar.setProgressDrawable(getResources().getDrawable(R.drawable.rounded_corners_progress_dark_bar));
    }


    /**
     * Acts only on tab page 3. It tracks the event and opens the address form with the default
     * shipping option already selected.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCheckoutHomeDeliveryBtnAddAddressClickEvent(CheckoutHomeDeliveryBtnAddAddressClickEvent event){
        if (getTabCurrentPage() != 3) {
            return;
        }

        Bundle params = new Bundle();
        params.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getBaseActivity(), "add_edit_delivery_address", params);
        AddressFormFragment fragment = new AddressFormFragment();
        fragment.defaultShippingSelected = true;
        placeFragmentWithBackStack(fragment, getContainerID());
    }

    /**
     * Delivered on the main thread, so the navigation below can touch the fragment manager
     * directly. Loading is hidden whatever the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFBAssociationEvent(FBAssociationEvent event) {
        LogUtil.logDebug("MyAccountMainFragment", "FBAssociationEvent :" + event.getSuccess());
        hideLoading();

        if (event.getSuccess()) {
            // The picture URL is built from the returned account id and passed to both the link
            // and unlink screens.
            String profilePicUrl = "https://graph.facebook.com/" + event.getFbAssociationResponse().getFacebookId() + "/picture?type=large";
            // isAssociated is a string compared to "true" ignoring case. A linked account opens
            // the unlink screen with name and email, and anything else opens the link screen with
            // blank name and email.
            if (event.getFbAssociationResponse().getIsAssociated().equalsIgnoreCase("true")) {
                FacebookSettingDisLinkFragment facebookSettingDisLinkFragment = new FacebookSettingDisLinkFragment();
                facebookSettingDisLinkFragment.containerId = getContainerID();
                facebookSettingDisLinkFragment.userName = event.getFbAssociationResponse().getFacebookUserName();
                facebookSettingDisLinkFragment.email = event.getFbAssociationResponse().getFacebookUserEmail();
                facebookSettingDisLinkFragment.profilePicUrl = profilePicUrl;
                placeFragmentWithBackStack(facebookSettingDisLinkFragment, getContainerID());
            } else {
                FacebookSettingLinkFragment facebookSettingLinkFragment = new FacebookSettingLinkFragment();
                facebookSettingLinkFragment.containerId = getContainerID();
                facebookSettingLinkFragment.userName = "";
                facebookSettingLinkFragment.email = "";
                facebookSettingLinkFragment.profilePicUrl = profilePicUrl;
                placeFragmentWithBackStack(facebookSettingLinkFragment, getContainerID());
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Opens the address book only for a request made by this screen. Failures show the error
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetAddressBookEvent(GetAddressBookEvent event) {
        if (!awaitingAddressBook) {
            return;
        }
        // The flag is cleared before the tab check, so a reply handled while another tab is
        // showing is used up without navigation.
        awaitingAddressBook = false;
        if (getTabCurrentPage() != 3) {
            return;
        }
        hideLoading();
        if (event.getSuccess()) {
            LogUtil.logDebug("MyAccountMainFragment", "getAddresses:" + event.getResponse().getAddresses().size());
            DeliveryAddressBookFragment addressBookFragment = new DeliveryAddressBookFragment();
            addressBookFragment.containerId = getContainerID();

            // Keeps only addresses marked as shipping or billing. For example, three addresses
            // where one is neither give a list of two.
            ArrayList<AddressForm> addresses = event.getResponse().getAddresses();
            ArrayList<AddressForm> shippingBillingAddress = new ArrayList<>();
            if (addresses.size() != 0)
                for (AddressForm data : addresses) {
                    if (data.isShippingAddress() || data.isBillingAddress())
                        shippingBillingAddress.add(data);
                }

            // The filtered list goes through a static field on DeliveryAddressBookFragment, not
            // through the new instance, so it is shared by all instances.
            DeliveryAddressBookFragment.cachedAddresses = shippingBillingAddress;
            placeFragmentWithBackStack(addressBookFragment, getContainerID());
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Runs on the main thread because reloadLayout inflates and binds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageUpdated(LanguageUpdateEvent event){
        LogUtil.logDebug("language","onLanguageUpdated in MyAccountMainFragment");
        reloadLayout();
    }

    /**
     * On success it clears the session through logout, sends member attributes, switches the
     * container to tab 0 and scrolls this screen back to the top for the next visit.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLogout(LogoutEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            logout();
            InsiderAnalyticsHelper.getInstance().sendMemberAttributes();
            SwitchContainerEvent swictContainerEvent = new SwitchContainerEvent();
            swictContainerEvent.setContainerTab(0);
            MyApplication.getInstance().eventBus.post(swictContainerEvent);
            sv_root.scrollTo(0, 0);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Loading is hidden whatever the outcome. The avatar's click handler and image are set only
     * when the response has data.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetUserProfilePicResponseEvent event) {
        LogUtil.logDebug("MyAccountMainFragment", "GetUserProfilePicResponseEvent :" + event.getSuccess());
        hideLoading();

        if (event.getSuccess()) {

            if (event.getResponse().getData() != null) {
                iv_info_image.setOnClickListener(v -> {
                    MyAccountProfileUpdateFragment myAccountProfileFragment = new MyAccountProfileUpdateFragment();
                    myAccountProfileFragment.containerId = getContainerID();
                    placeFragmentWithBackStack(myAccountProfileFragment, getContainerID());
                });
                // The default profile image is shown while loading and on failure, and dontAnimate
                // turns off Glide's crossfade.
                GlideApp
                        .with(getBaseActivity())
                        .load(event.getResponse().getData().getImage())
                        .placeholder(R.mipmap.my_account_default_profile_pic)
                        .dontAnimate()
                        .into(iv_info_image);
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Has no tab check. Only the order-history content type, compared ignoring case, opens a
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageChangeEvent(HandlePageChangeEvent Event){
        LogUtil.logDebug("HandlePageChangeEvent","HandlePageChangeEventHandlePageChangeEvent:" + Event.getContentType());
        if (Event.getContentType().equalsIgnoreCase("CONTENT_TYPE_ORDER_HISTORY")){
            OrderHistoryMainTabFragment orderHistoryMainTabFragment = new OrderHistoryMainTabFragment();
            orderHistoryMainTabFragment.tabPosition = getContainerID();

            placeFragmentWithBackStack(orderHistoryMainTabFragment, getContainerID());
        }

    }

    /**
     * Delivered on the main thread. It updates the header layout, stores the profile, asks for the
     * profile picture and, for iMembers, the point balance, then draws the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEvent(ProfileEvent event) {
        LogUtil.logDebug("MyAccountMainFragment", "ProfileEvent :" + event.getSuccess());
        if (event.getSuccess()) {
            pendingRequestCount--;
            MemberProfile memberProfile = event.getProfileResponse().getIwaCustomerData();

            // showHeaderType uses values from the reply, but updateHeader reads AppPreferences, so
            // the profile must be stored before updateHeader below.
            showHeaderType(memberProfile.getCustomerType(), memberProfile.getTierName());
            AppPreferences.setMemberProfile(memberProfile);

            if (memberProfile.getUid() != null) {
                // The picture reply is handled by the GetUserProfilePicResponseEvent handler,
                // which also hides loading.
                WebServiceModel.getInstance(getActivity()).getUserProfilePic(AppPreferences.getMemberProfile().getUid());
            }

            // A point balance request is added only for iMember profiles. Without one,
            // loading is hidden and loadedRequestCount is reset after updateHeader.
            if (AppPreferences.getMemberProfile().getiMember()) {
                pendingRequestCount++;
                WebServiceModel.getInstance(getActivity()).getMemberPoint();
            }

            loadedRequestCount++;
            updateHeader();
            if (!AppPreferences.getMemberProfile().getiMember()) {
                hideLoading();
                loadedRequestCount = 0;
            }
        } else {
            // A failed profile hides both the base loading indicator and the inline ll_loading row
            // before showing the error.
            hideLoading();
            ll_loading.setVisibility(View.GONE);
            showFooter();
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * A successful registration only hides loading. A failure clears the token and unchecks the
     * switch, which also clears the enabled flag through the switch listener.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterTouchIdEvent(RegisterTouchIDEvent event) {
        hideLoading();
        if (!event.getSuccess()) {
            AppPreferences.setTouchIdToken("");
            swTouchID.setChecked(false);
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Tracks the screen view, then queues resumeTask 100 ms later unless debug mode is on. Any
     * earlier pending run is removed first.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreenView(getActivity(), analyticsScreenName, analyticsCategory);
        handler.removeCallbacks(resumeTask);
       if(!AppState.debugMode){
           handler.postDelayed(resumeTask,100 );
       }

        showFooter();
    }

    /**
     * Unlike the other handlers, this one hides loading and decrements pendingRequestCount on
     * failure as well as on success.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStatementEvent(StatementEvent event) {
        hideLoading();
        pendingRequestCount--;
        if (event.getSuccess() && event.getStatementResponse() != null && event.getStatementResponse().getData() != null && event.getStatementResponse().getData().size() != 0) {
            AppState.analyticsLabel = AppState.languageCode;
            // The termCondition reply goes to AppState.privacyStatement and the privacyPolicy
            // reply to AppState.termsStatement. analyticsLabel records the language they were
            // loaded in.
            if (event.getType().equals("termCondition")) {
                AppState.privacyStatement = event.getStatementResponse();
            } else if (event.getType().equals("privacyPolicy")) {
                AppState.termsStatement = event.getStatementResponse();
            }

        }
    }

    /**
     * Replies are filtered by the footer tab passed with the request, so only requests made from
     * tab page 3 are handled here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStaticContentEvent(StaticContentEvent event) {
        if (event.getFooterTab() != 3) {
            return;
        }
        if(event.getSuccess()){
            pendingRequestCount--;

            if (event.getType() != null && event.getStaticContentResponse().getData() != null && event.getStaticContentResponse().getData().size() != 0) {
                if(event.getType().equals("memberOffer")){
                    // Recording the language marks the member offer as loaded for it, which both
                    // loadAccountData and the member offer row check.
                    AppState.analyticsVariant = AppState.languageCode;
                    AppState.lastCategoryName = event.getStaticContentResponse().getData().get(0).getContent();
                }
            }

        } else {
            hideLoading();
        }
    }

    /**
     * Maps each row to its group listener. Each listener switches on the view id, so a row only
     * does something if its id has a case in the listener it is given.
     */
    public void setOnClick() {
        btnActiveCard.setOnClickListener(onActiveCardClickListener);
        btnShowBarCode.setOnClickListener(onBarCodeClickListener);

        gtvBtnOrderInfo.setOnClickListener(onOrderClickListener);
        gtvBtnNotifyMeList.setOnClickListener(onOrderClickListener);
        gtvBtnOrderHistory.setOnClickListener(onOrderClickListener);

        gtvBtnEcouponAndEvoucher.setOnClickListener(onServiceClickListener);
        gtvBtnPointBalanceOrTransaction.setOnClickListener(onServiceClickListener);
        gtvBtnCreditCard.setOnClickListener(onServiceClickListener);
        gtvBtnMemberBenefits.setOnClickListener(onServiceClickListener);
        gtvBtnWishList.setOnClickListener(onServiceClickListener);
        gtvBtnRatingAndReview.setOnClickListener(onServiceClickListener);

        ll_inbox.setOnClickListener(onAccountClickListener);
        gtvBtnPersonalInfo.setOnClickListener(onAccountClickListener);
        gtvBtnAddressBook.setOnClickListener(onAccountClickListener);
        gtvBtnAccountDetail.setOnClickListener(onAccountClickListener);
        gtvBtnChangePw.setOnClickListener(onAccountClickListener);
        gtvBtnFBSetting.setOnClickListener(onAccountClickListener);
        gtvBtnConfirmShop.setOnClickListener(onAccountClickListener);
        gtvBtnRefundInvoice.setOnClickListener(onAccountClickListener);

        // The invite-friend row is visible only when AppState.cartSynced is set, but it gets its
        // listener either way.
        if(AppState.cartSynced){
            gtvBtnFriendGetFriend.setVisibility(View.VISIBLE);
        } else {
            gtvBtnFriendGetFriend.setVisibility(View.GONE);
        }

        gtvBtnFriendGetFriend.setOnClickListener(onAccountClickListener);

        // When the second card row is turned off, it is hidden and gets no listener.
        if (AppSettings.isCreditCard2Enabled()) {
            gtvBtnCreditCard2.setOnClickListener(onServiceClickListener);
        } else {
            gtvBtnCreditCard2.setVisibility(View.GONE);
        }

        gtvBtnBrowsingHistory.setOnClickListener(onAccountClickListener);

        gtvBtnOneClickPayment.setOnClickListener(onOneClickPaymentClickListener);
        gtvBtnCardManagement.setOnClickListener(onOneClickPaymentClickListener);
        gtvBtnChangePassCode.setOnClickListener(onOneClickPaymentClickListener);

        gtvBtnCS.setOnClickListener(onSupportClickListener);
        gtvBtnFAQ.setOnClickListener(onSupportClickListener);
        gtvBtnContactUs.setOnClickListener(onSupportClickListener);
        gtvBtnTandC.setOnClickListener(onSupportClickListener);
        gtvBtnMemberOffer.setOnClickListener(onSupportClickListener);
    }

    /**
     * Picks the member layout from customer type and tier, sets isVipMember, applies the matching
     * theme and hides the inline loading row.
     */
    public void showHeaderType(String type, String tierName) {
        LogUtil.logDebug("MyAccountMainFragment", "showHeaderType type:" + type);

        // Reset on each call so that a change from Elite to another tier, or to eShopper, clears
        // the VIP state before updateHeader reads it.
        isVipMember = false;

        // The full-point text is shown opposite to the progress row. updateHeader may change both
        // again afterwards.
        if (ll_progress_bar.getVisibility() == View.VISIBLE) {
            tv_full_point_vip.setVisibility(View.GONE);
        } else {
            tv_full_point_vip.setVisibility(View.VISIBLE);
        }

        // The two iMember types show the iMember layout, and tier Elite among them gets the VIP
        // theme. A null or any other type shows the eShopper layout.
        if (type != null && (type.equalsIgnoreCase("imember") || type.equalsIgnoreCase("eshopper&imember"))) {
            if (tierName.equalsIgnoreCase("Elite")) {
                isVipMember = true;
                ll_eshopper.setVisibility(View.GONE);
                ll_imember.setVisibility(View.VISIBLE);

                applyEliteTheme();
            } else {
                ll_eshopper.setVisibility(View.GONE);
                ll_imember.setVisibility(View.VISIBLE);
                ll_imember.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.grey));
                applyImemberTheme();
            }
        } else {
            ll_eshopper.setVisibility(View.VISIBLE);
            ll_imember.setVisibility(View.GONE);
        }

        tvPointDesc.setVisibility(AppSettings.isPointEnabled() ? View.VISIBLE : View.GONE);

        ll_loading.setVisibility(View.GONE);

        showFooter();
    }

    /**
     * Counts only entries with status read or unread. If a status repeats, the last one wins. For
     * example, [read:4, unread:2] sets the badge to "2". A failed reply leaves the previous count
     * and badge.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxCountResponseEvent event) {

        if (event.getSuccess()) {
            int readcount = 0, unreadcount = 0;
            for (int i = 0; i < event.getInboxResponse().getData().size(); i++) {
                if (event.getInboxResponse().getData().get(i).getStatus().equalsIgnoreCase("read"))
                    readcount = event.getInboxResponse().getData().get(i).getCount();
                else if (event.getInboxResponse().getData().get(i).getStatus().equalsIgnoreCase("unread"))
                    unreadcount = event.getInboxResponse().getData().get(i).getCount();
            }

            LogUtil.logDebug("MyAccountMainFragment", "unreadunread :" + unreadcount + ", read:" + readcount);
            inboxUnreadCount = unreadcount;

            if(inboxUnreadCount > 0){
                tvInbox.setText(String.valueOf(inboxUnreadCount));
            } else {
                tvInbox.setText("0");
            }
        }
    }

    /**
     * The panel is collapsed and the arrow reset before the result is checked, so a panel opened
     * with an older card list is always closed.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetCardsEvent event) {
        AnimationHelper.collapse(ll_one_click_payment_expand);
        gtvBtnOneClickPayment.setRightIconResource(R.mipmap.icon_arrow_down);

        LogUtil.logDebug("MyAccountMainFragment", "GetCardsEvent:" + event.getSuccess());
        if (event.getSuccess()) {
            pendingRequestCount--;
            // With any saved card, the row shows its arrow and the one-click title and can expand.
            // With none, it shows the open-service title without an arrow, and clicks are ignored.
            if (event.getResponses().size() > 0) {
                hasOneClickCards = true;

                gtvBtnOneClickPayment.showRightIcon(true);
                gtvBtnOneClickPayment.setTitle(getString(R.string.myAccount_main_label_oneClickPayment));
            } else {
                hasOneClickCards = false;

                gtvBtnOneClickPayment.showRightIcon(false);
                gtvBtnOneClickPayment.setTitle(getString(R.string.my_acc_cs_one_click_payment_open));
            }

        } else {
            hideLoading();
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Rebuilds one row per point balance entry in ll_memberPoint, showing points, amount and
     * expiry date. Entries are added in list order.
     */
    public void showMemberPointBalances(ArrayList<MemberPointBalanceResponse.PointBalanceBean.IwaPointBalanceBean> memberBalances) {

        MemberProfile memberProfile = AppPreferences.getMemberProfile();

        view_memberPoint.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated updateHeader calls from stacking duplicate rows.
        ll_memberPoint.removeAllViews();
        ll_memberPoint.setVisibility(View.VISIBLE);
        for (int i = 0; i < memberBalances.size(); i++) {
            MemberPointBalanceResponse.PointBalanceBean.IwaPointBalanceBean data = memberBalances.get(i);

            // The row is inflated without a parent, so its layout params are set here: full width,
            // wrap height, weight 1 and 5 dp side margins.
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_item_my_acc_main_imember_header, null, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.setMargins(CommonUtils.dpToPx(5, getBaseActivity()), 0, CommonUtils.dpToPx(5, getBaseActivity()), 0);
            headerView.setLayoutParams(lp);
            LinearLayout linearLayout = (LinearLayout) headerView;
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            // This local tvPoint hides the field of the same name inside the loop, so the header's
            // total is not touched here.
            TextView tvPoint = headerView.findViewById(R.id.tvPoint);

            TextView tvRM = headerView.findViewById(R.id.tvRM);

            TextView tvPointExpire = headerView.findViewById(R.id.tvPointExpire);

            // Uses VIP colours only when the stored profile is an iMember type with tier Elite,
            // checking that type and tier are not empty first.
            if (!TextUtils.isEmpty(memberProfile.getCustomerType()) && !TextUtils.isEmpty(memberProfile.getTierName()) && (memberProfile.getCustomerType().equalsIgnoreCase("imember") || memberProfile.getCustomerType().equalsIgnoreCase("eshopper&imember")) && memberProfile.getTierName().equalsIgnoreCase("Elite")) {
                tvPoint.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.my_acc_color_vip));
                tvRM.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.my_acc_color_vip));
            }

            tvPoint.setText(CommonUtils.formatPointCount(data.getPoints()));
            tvRM.setText(getString(R.string.my_acc_imember_rm).replace("{R1}", CommonUtils.formatAmount(data.getPointsAmount())));
            String expiryDate = data.getExpirationDate();
            LogUtil.logDebug("MyAccountMainFragment", "expiryDate:" + expiryDate);
            if (!TextUtils.isEmpty(expiryDate)) {
                // Converts the expiry date from yyyy/MM/dd to the app's day format. An empty date
                // leaves the expiry line blank.
                expiryDate = DateTimeUtils.convertDateFormat(expiryDate, "yyyy/MM/dd", getString(R.string.general_day_format));


                tvPointExpire.setText(expiryDate);
            } else {
                tvPointExpire.setText("");

            }

            ll_memberPoint.addView(headerView);
        }
    }

    /**
     * Opens the first entry whose key equals the given title, as a URL or as HTML depending on its
     * content type. A null response or a missing key opens nothing.
     */
    public void openStatementPage(StatementResponse statementResponse, String title, String header) {
        for (int i = 0; statementResponse != null && i < statementResponse.getData().size(); i++) {
            if (statementResponse.getData().get(i).getKey().equals(title)) {
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();

                bundle.putInt("container_id", getContainerID());
                bundle.putBoolean("footer", true);
                bundle.putString("title", header);
                if (statementResponse.getData().get(i).getContentType().equals("URL")) {
                    bundle.putString("url", statementResponse.getData().get(i).getContent());
                } else {
                    bundle.putString("htmlData", statementResponse.getData().get(i).getContent());
                }

                webViewFragment.setArguments(bundle);
                placeFragmentWithBackStack(webViewFragment, getContainerID());
                break;
            }
        }
    }
}
