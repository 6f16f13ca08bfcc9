/*
 * Routes an incoming deep-link or push action code to an app screen, and extracts the target code
 * from a launching Intent. routeDeepLink first checks whether product subcategories are loaded. If
 * they are not, it stores the link in static fields, requests the category list and returns, and
 * dispatchDeepLink later replays the stored link with no delay. Otherwise the upper-cased code
 * selects a branch; most branches post a delayed task, and most of those set AppState fields and
 * post a SwitchContainerEvent on the application event bus. A shared tail clears debugMode and
 * resumes the current fragment for unmatched codes and for branches that break.
 */
package com.lorrevo.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.login.LoginFragment;
import com.lorrevo.android.fragment.login.register.RegisterJoinNowFragment;
import com.lorrevo.android.fragment.myAccount.MyAccountMemberCardFragment;
import com.lorrevo.android.fragment.myAccount.PointTransactionFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryMainTabFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.promotion.DiscountCouponsDetailFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class DeepLinkPushHelper {
    public static boolean isPending = false;
    /**
     * These hold the arguments of the last deferred link for dispatchDeepLink. Each deferral
     * overwrites them, so only the latest pending link is kept.
     */
    private static String deepLinkCategory;
    private static String deepLinkAction;
    private static String deepLinkId;


    /**
     * Replays the stored link with zero delay. With nothing stored, the action is null and
     * routeDeepLink throws at isEmpty. If subcategories are still missing, the link is stored
     * again and the category list is requested again.
     */
    public static void dispatchDeepLink(int containerTab, BaseActivity baseActivity) {
        routeDeepLink(deepLinkCategory, deepLinkAction, deepLinkId, containerTab, baseActivity, 0);
    }

    /**
     * duration is the delay in milliseconds for every postDelayed call below. Each new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one, normally
     * the main thread. A null actionType throws; an empty one is never deferred and ends in the
     * shared tail.
     */
    public static void routeDeepLink(String categoryAction, String actionType, String id, int containerTab, BaseActivity baseActivity, int duration) {
        // categories not loaded yet: remember the link and load them first
        if (!actionType.isEmpty() && !hasPendingCategories()) {
            isPending = true;
            deepLinkAction = actionType;
            deepLinkId = id;
            deepLinkCategory = categoryAction;
            // Only the normal-type category list is requested here; the PLPC branch requests the
            // advertisement type.
            WebServiceModel.getInstance(baseActivity).getProductCatList("type_normal");
            return;
        }
        LogUtil.logDebug("DeepLinkPushHelper", "actionType:" + actionType + " id:" + id);
        // toUpperCase makes codes case-insensitive, so pdp and PDP take the same branch. Branches
        // that return skip the shared tail at the end.
        switch (actionType.toUpperCase()) {
            case "MCOUP":
                // lastActivityClass changes at once, before the delayed task parses the id, so it
                // is set even when the task later returns early. The coupon page goes to tab 2,
                // while its containerId is containerTab.
                AppState.lastActivityClass = DiscountCouponsDetailFragment.class;
                new Handler().postDelayed(() -> {
                    // id must be a decimal integer. With any other id the posted task does
                    // nothing.
                    int couponId;
                    try {
                        couponId = Integer.parseInt(id);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    BaseActivity.isPromotionPushPage = true;
                    DiscountCouponsDetailFragment target = new DiscountCouponsDetailFragment();
                    target.couponId = couponId;
                    target.containerId = containerTab;
                    AppState.switchContainerEvent = new SwitchContainerEvent();
                    ArrayList<BaseFragment> fragments = new ArrayList<>();
                    fragments.add(target);
                    AppState.switchContainerEvent.setContainerTab(2);
                    AppState.switchContainerEvent.setFragments(fragments);
                    MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                }, duration);
                return;
            case "HBA":
                // Clears debugMode at once, then after the delay switches to tab 0 without pushing
                // any fragment.
                AppState.debugMode = false;
                new Handler().postDelayed(() -> {
                    AppState.switchContainerEvent = new SwitchContainerEvent();
                    AppState.switchContainerEvent.setContainerTab(0);
                    MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                }, duration);
                return;
            case "PDP":
                AppState.lastActivityClass = ProductDetailFragment.class;
                new Handler().postDelayed(() -> {
                    ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                    // Places the page directly through baseActivity in containerTab instead of
                    // posting an event, with the id passed through CommonUtils.normalizeId first.
                    baseActivity.placeFragmentWithBackStack(ProductDetailFragment.newInstance(containerTab, CommonUtils.normalizeId(id), ""), containerTab);

                }, duration);
                // This is break, not return, so the shared tail runs now, before the delayed
                // placement happens.
                break;
            case "OC":
            case "OCWHHD":
            case "OIP":
            case "OCWHSP":
            case "POR":
                // All five codes open order history on tab 3.
                AppState.lastActivityClass = OrderHistoryMainTabFragment.class;

                new Handler().postDelayed(() -> {
                    OrderHistoryMainTabFragment mainTabFragment = new OrderHistoryMainTabFragment();
                    AppState.switchContainerEvent = new SwitchContainerEvent();
                    ArrayList<BaseFragment> fragments = new ArrayList<>();
                    fragments.add(mainTabFragment);
                    AppState.switchContainerEvent.setContainerTab(3);
                    AppState.switchContainerEvent.setFragments(fragments);
                    MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                }, duration);

                return;
            case "PLPT":
                AppState.lastActivityClass = ProductListFragment.class;
                new Handler().postDelayed(() -> {
                    AppState.switchContainerEvent = new SwitchContainerEvent();
                    AppState.switchContainerEvent.setContainerTab(1);
                    ArrayList<BaseFragment> fragments = new ArrayList<>();
                    ProductListFragment targetFragment = new ProductListFragment();
                    // listType 13 and a promotionTagCodes query select the promotion-tag list;
                    // with id P1 the query is :promotionTagCodes:promotionTagCodes:P1.
                    // categoryAction becomes the title.
                    targetFragment.listType = 13;
                    targetFragment.footerVisible = true;
                    targetFragment.showToolbar = true;
                    targetFragment.showTitle = true;
                    targetFragment.showSearchPanel = false;
                    targetFragment.showBasket = true;
                    targetFragment.containerId = R.id.rlFragmentContainerProductCategories;
                    targetFragment.catId = id;
                    targetFragment.categoryTitle = categoryAction;
                    targetFragment.customQuery = ":promotionTagCodes:promotionTagCodes:" + id;
                    fragments.add(targetFragment);
                    AppState.switchContainerEvent.setFragments(fragments);
                    MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                }, duration);
                return;
            case "PLPC":
                new Handler().postDelayed(() -> {
                    // The subcategory check runs when the task fires, not when it is scheduled.
                    // Without subcategories, the task shows loading, requests the advertisement
                    // category list, and leaves id as lastBrandCode and categoryAction as
                    // lastSubcategoryCode in LandingNavigationHelper. With subcategories, it
                    // passes both to checkProductCatLv at once.
                    if (LandingNavigationHelper.subcategories == null || LandingNavigationHelper.subcategories.size() == 0) {
                        baseActivity.showLoading();
                        WebServiceModel.getInstance(baseActivity).getProductCatList("type_advertisement");
                        LandingNavigationHelper.lastBrandCode = id;
                        LandingNavigationHelper.lastSubcategoryCode = categoryAction;
                    } else {
                        baseActivity.checkProductCatLv(id, categoryAction);
                    }
                }, duration);
                return;
            case "PMC":
                AppState.lastActivityClass = ProductListFragment.class;
                new Handler().postDelayed(() -> {
                    AppState.switchContainerEvent = new SwitchContainerEvent();
                    AppState.switchContainerEvent.setContainerTab(1);
                    ArrayList<BaseFragment> fragments = new ArrayList<>();
                    ProductListFragment targetFragment = new ProductListFragment();
                    // Same as PLPT except listType 14 and an allPromotionCodes query, for example
                    // :allPromotionCodes:allPromotionCodes:P1 for id P1.
                    targetFragment.listType = 14;
                    targetFragment.footerVisible = true;
                    targetFragment.showToolbar = true;
                    targetFragment.showTitle = true;
                    targetFragment.showSearchPanel = false;
                    targetFragment.showBasket = true;
                    targetFragment.containerId = R.id.rlFragmentContainerProductCategories;
                    targetFragment.catId = id;
                    targetFragment.categoryTitle = categoryAction;
                    targetFragment.customQuery = ":allPromotionCodes:allPromotionCodes:" + id;
                    fragments.add(targetFragment);
                    AppState.switchContainerEvent.setFragments(fragments);
                    MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                }, duration);
                return;
            case "PMD":
                AppState.debugMode = false;
                new Handler().postDelayed(() -> {
                    // Resets the saved scroll position before switching to tab 2 without pushing a
                    // fragment.
                    AppState.scrollPosition = 0;
                    AppState.switchContainerEvent = new SwitchContainerEvent();
                    AppState.switchContainerEvent.setContainerTab(2);
                    MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                }, duration);
                return;
            case "COLOURME":
                // Runs immediately with no delay, then breaks into the shared tail.
                baseActivity.navigateToSelverelPage(baseActivity, baseActivity.getContainerID());
                break;
            case "BRD":
                // Runs immediately, passing a fixed string and the id to showBrandList, and
                // returns without the shared tail.
                WebServiceModel.getInstance(baseActivity).showBrandList("HomePageCallBack_Brand", id);
                return;
            case "IMEMBERCARDCODE":
                new Handler().postDelayed(() -> {
                    // Login and membership are read when the task fires, not when it is scheduled.
                    // A logged-in iMember gets the member card page on tab 3, and a logged-in
                    // non-member just switches to tab 3. A guest is sent to MemberBaseActivity
                    // with a type_fragment extra naming this target, using request code 8001.
                    if (AppPreferences.isLoggedIn()) {
                        if (AppPreferences.getMemberProfile().getiMember()) {
                            AppState.lastActivityClass = MyAccountMemberCardFragment.class;
                            MyAccountMemberCardFragment target = new MyAccountMemberCardFragment();
                            AppState.switchContainerEvent = new SwitchContainerEvent();
                            ArrayList<BaseFragment> fragments = new ArrayList<>();
                            fragments.add(target);
                            AppState.switchContainerEvent.setContainerTab(3);
                            AppState.switchContainerEvent.setFragments(fragments);
                            MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                        } else {
                            AppState.switchContainerEvent = new SwitchContainerEvent();
                            AppState.switchContainerEvent.setContainerTab(3);
                            AppState.debugMode = false;
                            MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                        }
                    } else {
                        AppState.lastActivityClass = LoginFragment.class;
                        Intent intent = new Intent(baseActivity, MemberBaseActivity.class);
                        intent.putExtra("type_fragment", "type_one_card_imemberCardCode");
                        baseActivity.startActivityForResult(intent, 8001);
                    }
                }, duration);
                return;
            case "POINTBALANCETRANSACTION":
                new Handler().postDelayed(() -> {
                    // Same three-way choice as IMEMBERCARDCODE, with the point transaction page
                    // and its own type_fragment value.
                    if (AppPreferences.isLoggedIn()) {
                        if (AppPreferences.getMemberProfile().getiMember()) {
                            AppState.lastActivityClass = PointTransactionFragment.class;
                            PointTransactionFragment target = new PointTransactionFragment();
                            AppState.switchContainerEvent = new SwitchContainerEvent();
                            ArrayList<BaseFragment> fragments = new ArrayList<>();
                            fragments.add(target);
                            AppState.switchContainerEvent.setContainerTab(3);
                            AppState.switchContainerEvent.setFragments(fragments);
                            MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                        } else {
                            AppState.switchContainerEvent = new SwitchContainerEvent();
                            AppState.switchContainerEvent.setContainerTab(3);
                            AppState.debugMode = false;
                            MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                        }
                    } else {
                        AppState.lastActivityClass = LoginFragment.class;
                        Intent intent = new Intent(baseActivity, MemberBaseActivity.class);
                        intent.putExtra("type_fragment", "type_one_card_pointBalanceTransaction");
                        baseActivity.startActivityForResult(intent, 8001);
                    }
                }, duration);
                return;
            case "REGI":
                new Handler().postDelayed(() -> {
                    // Registration opens only for a guest while cartSynced is true; otherwise the
                    // task just clears debugMode and resumes the current fragment. The id is kept
                    // as the invite code in AppState.searchKeyword before MemberBaseActivity
                    // starts.
                    if (AppPreferences.isLoggedIn() || !AppState.cartSynced) {
                        AppState.debugMode = false;
                        if (baseActivity.currentFragment != null)
                            baseActivity.currentFragment.onResume();
                    } else {
                        AppState.lastActivityClass = RegisterJoinNowFragment.class;
                        LogUtil.logDebug("DeepLinkPushHelper", "Invite Code = " + id);
                        AppState.searchKeyword = id;
                        Intent intent = new Intent(baseActivity, MemberBaseActivity.class);
                        intent.putExtra("type_fragment", "type_deeklink_invite_friend");
                        baseActivity.startActivityForResult(intent, 8001);
                    }
                }, duration);
                return;
            case "APPSTORE":
                AppState.debugMode = false;
                try {
                    // Tries the market URI first. If no installed app can handle it,
                    // ActivityNotFoundException triggers the https store page for the same package
                    // id.
                    baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.app")));
                } catch (ActivityNotFoundException anfe) {
                    baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.app")));
                }
                return;
            default:
                break;
        }
        // This is the shared tail, reached for unmatched or empty codes and after PDP and
        // COLOURME. It clears debugMode and re-runs onResume on the current fragment if there is
        // one.
        AppState.debugMode = false;
        if (baseActivity.currentFragment != null) baseActivity.currentFragment.onResume();
    }

    public static String extractDeepLinkTarget(Intent intent) {
        String deeplinkUrl = "";
        String deeplinkScheme = "";
        if (intent.getScheme() != null && !TextUtils.isEmpty(intent.getScheme())) {
            // deeplinkScheme stays empty when the intent has no scheme, so the contains check
            // below never sees null.
            deeplinkScheme = intent.getScheme();
        }
        if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction()) && deeplinkScheme.contains("watsonsvn")) {
            Uri deeplinkData = intent.getData();
            if (deeplinkData == null) return "";
            deeplinkUrl = deeplinkData.getHost() != null ? deeplinkData.getHost() : deeplinkUrl;
        } else if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            return bundle.getString("contentType", "");
        } else {
            return "";
        }
        return deeplinkUrl;
    }

    /**
     * True once LandingNavigationHelper reports at least one subcategory, which lets routeDeepLink
     * route immediately instead of deferring.
     */
    private static boolean hasPendingCategories() {
        return LandingNavigationHelper.getSubcategoryCount() > 0;
    }
}
