/*
 * Gives the app's fragments shared behaviour: navigation, loading, keyboard, snack bar and footer
 * calls are forwarded to the hosting BaseActivity captured in onAttach, and common popup dialogs
 * are built here. Most popups share the static isShowNetworkErrorDialog flag (the generic
 * server-error dialog uses isShowServerErrorDialog), so at most one guarded dialog is up at a time
 * across all fragments, and the dialogs' buttons clear it. showErrorDialog maps an error type and
 * code to the server-error dialog, to nothing for 401, or to a popup whose text may come from
 * configured messages, then logs the message to analytics. handlePatternPageChange turns a
 * HandlePageChangeEvent's content type into a pushed fragment, a web request, an intent or an
 * event; until the category list is loaded it parks the event and onProductCatListEvent replays
 * it. The fragment registers on the event bus in onResume and unregisters in onPause.
 */
package com.lorrevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.ShoppingCart.GeneralDialogFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.home.inbox.InboxListFragment;
import com.lorrevo.android.fragment.more.MoreBMInBMRFragment;
import com.lorrevo.android.fragment.more.MoreContactUsFragment;
import com.lorrevo.android.fragment.more.MoreFaqFragment;
import com.lorrevo.android.fragment.myAccount.NotifyMeListFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryMainTabFragment;
import com.lorrevo.android.fragment.myAccount.ratingAndReview.RatingAndReviewMainTabFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.promotion.PromotionLandingFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.model.FirebaseBannerInfo;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.NoNetworkErrorEvent;
import com.lorrevo.android.rest.internal.event.ServerErrorEvent;
import com.lorrevo.android.rest.internal.event.StatementEvent;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;
import com.lorrevo.android.rest.internal.response.Config;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.updateEvent.GetProductCatListUpdateEvent;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.Logger2;
import com.lorrevo.vn.android.R;

import app.resources2.Selverel;

import java.util.ArrayList;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts must be BaseActivity instances, because onAttach casts the context. Most helpers
 * dereference getBaseActivity() without a null check, so they must run while attached. Event bus
 * registration lives in onResume and onPause, so a subclass override that skips super loses its
 * subscriptions.
 */
public class BaseFragment extends Fragment {

    public static final String CLASSTAG = "BaseFragment";

    /**
     * Set while the generic server-error dialog from onMessageEvent(ServerErrorEvent) is up. It is
     * static, so it suppresses a second such dialog from any fragment until that dialog's dismiss
     * button clears it.
     */
    static boolean isShowServerErrorDialog = false;
    /**
     * Shared guard for the no-network dialog and most popup helpers below: each returns without
     * showing when it is true, sets it before showing, and clears it in its button handlers. It is
     * public and static, so any fragment or class can read or reset it.
     */
    public static boolean isShowNetworkErrorDialog = false;

    /**
     * Set in onAttach and nulled in onDetach. The navigation helpers check it for null and do
     * nothing while detached; the other helpers do not check it.
     */
    BaseActivity baseActivity;

    // page change waiting for the product category list
    private HandlePageChangeEvent pendingEvent;
    /**
     * Captured together with pendingEvent, so the replay in onProductCatListEvent calls
     * handlePatternPageChange with the same container, screen name and screen type.
     */
    private int pendingContainerId;
    private String pendingScreenName;
    private String pendingScreenType;


    /**
     * Any Activity context is cast to BaseActivity, so a host of another Activity type throws
     * ClassCastException here. A context that is not an Activity leaves the field unchanged.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            baseActivity = (BaseActivity) context;
        }

        Logger2.logDebug(CLASSTAG, "onAttach:" + (baseActivity != null));
    }



    /**
     * Clearing the reference makes the navigation helpers skip their work after detach and drops
     * the Activity reference.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        baseActivity = null;
        Logger2.logDebug(CLASSTAG, "onAttach:" + (baseActivity != null));
    }


    /**
     * When this fragment's exact class equals AppState.lastActivityClass, AppState.debugMode is
     * turned off. handlePatternPageChange sets that class just before pushing such a fragment. A
     * subclass of the stored class does not match.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getClass() == AppState.lastActivityClass) {
            String compareLog = "compare: " + getClass() + " : " + AppState.lastActivityClass;
            AppState.debugMode = false;
        }
    }

    /**
     * Removes every child of the root view's parent, which detaches the root from it; any sibling
     * views in that parent are removed as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getView() != null) {
            ViewGroup parent = (ViewGroup) getView().getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }

    /**
     * Casts without checking, so the caller must be hosted in MainActivity. The result is null
     * when the fragment is detached.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * Uses the Activity's fragment manager rather than this fragment's child manager, so every
     * dialog shown through it belongs to the Activity. getActivity() is null when detached, and
     * the call then throws NullPointerException.
     */
    public FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    /**
     * Delegates without a null check, so it needs an attached fragment.
     */
    public boolean isTopFragment(int containerId) {
        return getBaseActivity().isTopFragment(containerId);
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }


    /**
     * Each navigation helper from here down to setContainerFragmentManager forwards to the
     * BaseActivity method of the same name. Each one silently does nothing once the fragment is
     * detached, so a late callback after onDetach does not crash here.
     */
    public void addFragmentToTop(BaseFragment frag, int containerId) {
        if (getBaseActivity() != null) {
            getBaseActivity().addFragmentToTop(frag, containerId);
        }
    }

    public void placeFragmentWithBackStack(BaseFragment frag, int containerId) {
        if (getBaseActivity() != null) {
            getBaseActivity().placeFragmentWithBackStack(frag, containerId);
        }
    }

    public void placeFragmentWithBackStack(BaseFragment frag, int containerId, String tag) {
        if (getBaseActivity() != null) {
            getBaseActivity().placeFragmentWithBackStack(frag, containerId, tag);
        }
    }

    public void placeFragment(BaseFragment frag, int containerId) {
        if (getBaseActivity() != null) {
            getBaseActivity().placeFragment(frag, containerId);
        }
    }

    public void popBackStackByTag(int containerId, final String tag, final boolean recursive) {
        if (getBaseActivity() != null) {
            getBaseActivity().popBackStackByTag(containerId, tag, recursive);
        }
    }

    public void removeFragmentByTag(String tag, int containerId) {
        if (getBaseActivity() != null) {
            getBaseActivity().removeFragmentByTag(tag, containerId);
        }
    }

    public void setContainerFragmentManager(BaseFragment frag, int containerId) {
        if (getBaseActivity() != null) {
            getBaseActivity().setContainerFragmentManager(frag, containerId);
        }
    }

    /**
     * Routes the fragment's back action to the Activity's onBackPressed, so a subclass override
     * that calls super still ends in the Activity's handling. Nothing happens when detached.
     */
    public void onBackPressed() {
        if (baseActivity != null) {
            Logger2.logDebug(CLASSTAG, "onBackPressed123:" + baseActivity.getClass().getSimpleName());
            baseActivity.onBackPressed();
        }
    }

    /**
     * Consumes one pending back press and replays it on the next loop.
     *
     * @return true if a pending back press was consumed
     */
    public boolean continueBackPressed() {
        // AppState.pendingBackPressCount is a global count of back presses still to replay.
        // Example: with 2 pending, this call leaves 1 and returns true. The posted onBackPressed
        // may reach a fragment that calls this again, which leaves 0, and the next call then
        // returns false without posting anything.
        int pendingCount = AppState.pendingBackPressCount;
        if (pendingCount > 0) {
            AppState.pendingBackPressCount = pendingCount - 1;
            // new Handler() binds to the calling thread's Looper, so this must run on a Looper
            // thread such as the main thread. Posting defers the replayed back press until the
            // current one has finished.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
            return true;
        }
        return false;
    }


    /**
     * Selverel.updateCartCount receives the count even when no badge view is given. The badge
     * shows the number only for a positive count, so zero and negative counts hide it. Example: 3
     * shows "3"; 0 sets the badge to GONE.
     */
    public void setBasketCount(int count, TextView cartNumber) {
        Logger2.logDebug(CLASSTAG, "setBasketCountForContainer:" + (cartNumber != null) + ", count:" + count);
        Selverel.updateCartCount(count);
        if (cartNumber != null) {
            if (count > 0) {
                cartNumber.setVisibility(View.VISIBLE);
                cartNumber.setText(String.valueOf(count));
            } else {
                cartNumber.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Tracks at most one banner: the first full-screen ad, and only if the list is present,
     * non-empty and its first item is non-null. When these checks fail the promotion impression is
     * still sent, with an empty list.
     */
    public void setFullScreenAdBannerEcommerce(AdvertisementResponse.Data fullPageData) {
        ArrayList<FirebaseBannerInfo> bannerList = new ArrayList<>();
        if (fullPageData != null && fullPageData.getFullScreenAdList() != null && fullPageData.getFullScreenAdList().size() > 0 && fullPageData.getFullScreenAdList().get(0) != null) {
            AdvertisementResponse.FullScreenAd fullPageAdData = fullPageData.getFullScreenAdList().get(0);
            bannerList.add(new FirebaseBannerInfo(fullPageAdData.getImage(), fullPageAdData.getTitle(), fullPageAdData.getImage()));
        }
        // track full ad
        AnalyticsTracker.trackPromotionEvent(getContext(), bannerList, AnalyticsTracker.promotionImpressionEvent);
    }

    /**
     * The screen view is tracked first, then the promotion impression, and only then does the
     * Activity show the ad. getBaseActivity() is used unchecked, so a detached fragment throws
     * after both analytics calls have already gone out.
     */
    public void showFullScreenAd(AdvertisementResponse.Data fullPageData) {

        // Track Full Ad Impression
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.promotionContentType, AnalyticsTracker.fullPageAdPageName);

        //track full screen banner info
        setFullScreenAdBannerEcommerce(fullPageData);

        getBaseActivity().showFullScreenAd(fullPageData);
    }

    /**
     * This and the simple UI helpers that follow forward to BaseActivity without a null check, so
     * they throw NullPointerException if called after onDetach.
     */
    public void showHomeAdSnackBar(String homePromoVersion) {
        getBaseActivity().showHomeAdSnackBar(homePromoVersion);
    }

    public void hideHomeAdSnackBar() {
        getBaseActivity().hideHomeAdSnackBar();
    }


    public void showLockLoading() {
        getBaseActivity().showLockLoading();
    }

    /**
     * Reads the Activity's currentPage field directly rather than through a getter.
     */
    public int getTabCurrentPage() {
        return getBaseActivity().currentPage;
    }

    /** The current tab's container (BaseActivity.getContainerID); tab containers answer their own. */
    public int getContainerID() {
        return getBaseActivity().getContainerID();
    }

    public void showLoading() {
        getBaseActivity().showLoading();
    }

    public void hideLoading() {
        Logger2.logDebug(CLASSTAG, "hideLoading:" + this);
        getBaseActivity().hideLoading();
    }

    public void showKeyboard() {
        getBaseActivity().showKeyboard();
    }

    public void hideKeyboard() {
        getBaseActivity().hideKeyboard();
    }

    /**
     * Hides the keyboard when touching any view other than a text field, recursively.
     */
    public void setupUI(View view) {
        // EditText views get no listener, so tapping a text field does not close the keyboard it
        // needs. setOnTouchListener replaces any touch listener already set on the view.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
                    return false;
                }
            });
        }

        // The recursion wires the whole subtree as it exists at call time, so children added later
        // get no listener unless this is called again.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupUI(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The snack bar action builds a new NotifyMeListFragment on each tap and pushes it onto the
     * same container the caller passed in.
     */
    public void showNotifyMeSnackBar(final int containerId) {

        View.OnClickListener actionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotifyMeListFragment fragment = new NotifyMeListFragment();
                fragment.containId = containerId;
                placeFragmentWithBackStack(fragment, containerId);
            }
        };
        getBaseActivity().showSnackBar(getString(R.string.snackbar_notify_me_title), getString(R.string.snackbar_notify_me_view), R.mipmap.icon_notify_white, actionListener);
    }

    /**
     * Follows the same pattern as showNotifyMeSnackBar but opens InboxListFragment. No bottom
     * margin is passed, unlike showAddReviewSnackBar.
     */
    public void showSuccessSubscribe(final int containerId) {

        View.OnClickListener actionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InboxListFragment fragment = new InboxListFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, containerId);
            }
        };
        getBaseActivity().showSnackBar(getString(R.string.notify_subscrible_title), getString(R.string.notify_subscrible_me_view), R.mipmap.icon_bookmark, actionListener);
    }

    /**
     * Passes the Activity's own snack bar bottom margin, so the bar's placement is decided by
     * BaseActivity.
     */
    public void showAddReviewSnackBar(final int containerId) {
        View.OnClickListener actionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingAndReviewMainTabFragment fragment = new RatingAndReviewMainTabFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, containerId);
            }
        };
        getBaseActivity().showSnackBar(getString(R.string.snackbar_add_review_title), getString(R.string.snackbar_add_review_view), R.mipmap.icon_review_white, actionListener, getBaseActivity().getBottomMarginForSnackBar());
    }


    /**
     * Plain variant that passes 0 as the icon resource.
     */
    public void showSnackBar(String message, String actionString, View.OnClickListener actionListener) {
        getBaseActivity().showSnackBar(message, actionString, 0, actionListener);
    }

    /**
     * Delegates with a bottom margin of 0.
     */
    public void showAddToBagSnackBar(final int containerId, int count) {
        showAddToBagSnackBar(containerId, count, 0);
    }

    /**
     * The bag screen is picked when the action is tapped, not when the bar is shown, so a change
     * to AppState.autoRefreshEnabled in between is honoured. The title is the count, a space, then
     * the localized title; for a count of 2 it reads "2 " followed by that string.
     */
    public void showAddToBagSnackBar(final int containerId, int count, int bottomMargin) {

        View.OnClickListener actionListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (AppState.autoRefreshEnabled) {
                    MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
                    fragment.containerId = containerId;
                    placeFragmentWithBackStack(fragment, containerId);
                } else {
                    MyBagMainFragment fragment = new MyBagMainFragment();
                    fragment.containerId = containerId;
                    placeFragmentWithBackStack(fragment, containerId);
                }
            }
        };
        getBaseActivity().showSnackBar(count + " " + getString(R.string.snackbar_add_to_cart_title), getString(R.string.snackbar_add_to_cart_view), R.mipmap.icon_my_bag_white, actionListener, bottomMargin);
    }

    /**
     * Unlike showAddToBagSnackBar, the bag fragment is chosen and created once, when the bar is
     * shown, and that same instance is pushed on every tap. msg replaces the numeric count as the
     * title prefix, and the Activity's bottom margin is used.
     */
    public void showAddToBagSnackBarQty(final int containerId, String msg) {

        if (AppState.autoRefreshEnabled) {
            final MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
            fragment.containerId = containerId;
            View.OnClickListener actionListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    placeFragmentWithBackStack(fragment, containerId);
                }
            };
            getBaseActivity().showSnackBar(msg + " " + getString(R.string.snackbar_add_to_cart_title), getString(R.string.snackbar_add_to_cart_view), R.mipmap.icon_my_bag_white, actionListener, getBaseActivity().getBottomMarginForSnackBar());
        } else {
            final MyBagMainFragment fragment = new MyBagMainFragment();
            fragment.containerId = containerId;
            View.OnClickListener actionListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    placeFragmentWithBackStack(fragment, containerId);
                }
            };
            getBaseActivity().showSnackBar(msg + " " + getString(R.string.snackbar_add_to_cart_title), getString(R.string.snackbar_add_to_cart_view), R.mipmap.icon_my_bag_white, actionListener, getBaseActivity().getBottomMarginForSnackBar());
        }

    }

    /**
     * Convenience overload that passes no callback for the dialog's button.
     */
    public void showErrorDialog(final String errorType, final String errorCode, final String title, String msg, String buttonTitle) {
        showErrorDialog(errorType, errorCode, title, msg, buttonTitle, null);
    }

    /**
     * Show error Popup Dialog.
     * Display specific error messages according to the error type, error code, and error message.
     *
     * @param errorType   error type
     * @param errorCode   error code
     * @param title       Popup Dialog title
     * @param msg         Fallback error message from the server or default error message from app.
     * @param buttonTitle Popup confirm button text
     */
    public void showErrorDialog(final String errorType, final String errorCode, final String title, String msg, String buttonTitle, View.OnClickListener onClickListener) {
        // errorType must not be null, because equalsIgnoreCase is called on it. The paths that
        // return early, an empty internal code and any 401, skip the analytics log at the end;
        // every other path logs msg there.
        Logger2.logDebug(CLASSTAG, "showErrorDialog type:" + errorType + " errorCode:" + errorCode + " msg:" + msg);

        if (errorType.equalsIgnoreCase("error_internal")) {

            if (TextUtils.isEmpty(errorCode)) {//without an error code, show the given message
                showPopupGeneralDialog(title, msg, buttonTitle, onClickListener);
                return;
            }

            // Internal codes must be numeric at this point, since Integer.valueOf throws
            // NumberFormatException otherwise.
            int errorCodeInt = Integer.valueOf(errorCode);
            // Example: 500 lies in 402 to 999, so msg becomes the generic server text and the
            // shared server-error dialog is shown by calling the handler directly, not through the
            // event bus. 400 or 1000 falls through to the popup with the caller's msg.
            if (errorCodeInt > 401 && errorCodeInt < 1000) {
                msg = this.getString(R.string.g_e_server);
                onMessageEvent(new ServerErrorEvent());
            } else if (errorCodeInt == 401) {//no error message for 401
                return;
            } else {//showing fixed error messages
                showPopupGeneralDialog(title, msg, buttonTitle, onClickListener);
            }
        } else if (errorType.equalsIgnoreCase("error_lorrevo")) {

            // At least a code or a message is needed here; when both are empty, the generic
            // server-error dialog is shown instead.
            if (!TextUtils.isEmpty(errorCode) || !TextUtils.isEmpty(msg)) {
                if (TextUtils.isEmpty(errorCode)) {//no error code, just show msg
                    showPopupGeneralDialog(title, msg, buttonTitle, onClickListener);
                } else {
                    // Only numeric codes from 402 to 599 count as server errors in this branch,
                    // whereas the internal branch uses 402 to 999. Non-numeric codes, such as
                    // comma-separated config keys, skip both checks.
                    if (CommonUtils.isNumeric(errorCode) && Integer.valueOf(errorCode) > 401 && Integer.valueOf(errorCode) <= 599) {
                        msg = this.getString(R.string.g_e_server);
                        onMessageEvent(new ServerErrorEvent());
                    } else if (CommonUtils.isNumeric(errorCode) && Integer.valueOf(errorCode) == 401) {//no error message for 401
                        return;
                    } else {
                        //errorCode may hold several codes separated by commas
                        String[] errorCodes = errorCode.split(",");

                        //Debug all errorCodes
                        Logger2.logDebug(CLASSTAG, new Gson().toJson(errorCodes));

                        Logger2.logDebug(CLASSTAG, "msg before:" + msg);
                        // response collects the configured text for each code, joined by a
                        // carriage return and line feed. Example: codes "A,B" whose config
                        // messages are "x" and "y" give "x", a CRLF, then "y".
                        String response = "";
                        String message = "";
                        for (int i = 0; i < errorCodes.length; i++) {
                            // AppPreferences.getConfig() is dereferenced directly, so the config
                            // must already be loaded. Each split code is looked up exactly as
                            // written, without trimming, so "A, B" looks up " B".
                            Config.ConfigMsgVOList configMsg = AppPreferences.getConfig().getConfigByKey(errorCodes[i]);

                            if (configMsg != null && !TextUtils.isEmpty(configMsg.getMessage())) {
                                message = configMsg.getMessage();
                            }

                            // The whole errorCode is compared, not the current element, so this
                            // case applies only when E110011 is the sole code. Its configured text
                            // then has the {R1} placeholder replaced by the server msg. Example:
                            // config text "Only {R1} left" with msg "2" gives "Only 2 left".
                            if (errorCode.equals("E110011")) {
                                response = message.replace("{R1}", msg);
                            } else {
                                if (!TextUtils.isEmpty(message)) {
                                    if (i == 0) {
                                        response += message;
                                    } else {
                                        response += "\r\n" + message;
                                    }
                                }
                            }
                        }
                        Logger2.logDebug(CLASSTAG, "msg after123:" + title + ", msg:" + msg + ", errorMsg: " + response);
                        // When no code has configured text, the server's own msg is shown instead.
                        if (TextUtils.isEmpty(response)) {
                            showPopupGeneralDialog(title, msg, buttonTitle, onClickListener);//show error message from backend
                        } else {
                            showPopupGeneralDialog(title, response, buttonTitle, onClickListener);
                        }

                        Logger2.logDebug(CLASSTAG, "showErrorDialog else case");
                    }
                }
            } else {
                msg = this.getString(R.string.g_e_server);
                onMessageEvent(new ServerErrorEvent());
            }
        } else if (CommonUtils.isNumeric(errorCode) && Integer.valueOf(errorCode) == 401) {//no error message for 401
            return;
        }

        Logger2.logDebug(CLASSTAG, "showErrorDialog show msg:" + msg);
        // The value logged is msg, not the popup text. In the configured-message path it is the
        // server msg, and in the server-error paths it is the generic server string.
        setErrorMsgFirebase(msg);
    }

    /**
     * Logs the shown error message to analytics.
     */
    public void setErrorMsgFirebase(String msg) {
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("user_msg", msg);
        firebaseBundle.putString(AnalyticsTracker.eventLabelKey, msg);
        AnalyticsTracker.trackActivityEvent(getActivity(), "user_message", firebaseBundle);
    }

    /**
     * Shows a single-button popup dialog.
     *
     * @param title title
     * @param msg text message
     * @param buttonText text for bt
     * @param onClickListener on click listener for bt
     */
    public void showPopupGeneralDialog(String title, String msg, String buttonText, View.OnClickListener onClickListener) {

        // The dialog is built before the guard check. If another guarded popup is already up, this
        // one is created and dropped without being shown, and the listener is never called.
        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setMessage(msg);
        scdf.setButtonMode(3);
        scdf.setConfirmText(buttonText);
        scdf.setConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                // The flag is cleared before the caller's listener runs, so that listener can open
                // another guarded popup straight away. The listener receives the dialog's root
                // view, not the tapped button.
                isShowNetworkErrorDialog = false;
                if (onClickListener != null) {
                    onClickListener.onClick(scdf.getView());
                }
            }
        });

        if (isShowNetworkErrorDialog) {
            return;
        } else {
            isShowNetworkErrorDialog = true;
        }
        scdf.show(getSupportFragmentManager(), "");
    }

    /**
     * Same as the overload above but without a callback. The dialog is again built before the
     * shared flag is checked.
     */
    public void showPopupGeneralDialog(String title, String msg, String buttonText) {

        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setMessage(msg);
        scdf.setButtonMode(3);
        scdf.setConfirmText(buttonText);
        scdf.setConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
            }
        });

        if (isShowNetworkErrorDialog) {
            return;
        } else {
            isShowNetworkErrorDialog = true;
        }
        scdf.show(getSupportFragmentManager(), "");
    }


    /**
     * Here the guard runs before anything is built. Only the top button takes a caller callback;
     * the bottom button just dismisses the dialog and clears the flag.
     */
    public void showPopupGeneralTopBottomDialog(String title, String msg, String topButtonText, String bottomButtonText, View.OnClickListener topOnClickListener) {


        if (isShowNetworkErrorDialog) {
            return;
        } else {
            isShowNetworkErrorDialog = true;
        }

        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setMessage(msg);
        scdf.setButtonMode(1);
        scdf.setTopText(topButtonText);
        scdf.setTopClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
                if (topOnClickListener != null) {
                    topOnClickListener.onClick(scdf.getView());
                }
            }
        });
        scdf.setBottomText(bottomButtonText);
        scdf.setBottomClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
            }
        });
        scdf.show(getSupportFragmentManager(), "");
    }


    /**
     * Both buttons dismiss the dialog and clear the shared flag, then call their optional callback
     * with the dialog's root view rather than the tapped view.
     */
    public void showPopupGeneralTopBottomDialog(String title, String msg, String topButtonText, View.OnClickListener topOnClickListener, String bottomButtonText, View.OnClickListener bottomOnClickListener) {


        if (isShowNetworkErrorDialog) {
            return;
        } else {
            isShowNetworkErrorDialog = true;
        }

        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setMessage(msg);
        scdf.setButtonMode(1);
        scdf.setTopText(topButtonText);
        scdf.setTopClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
                if (topOnClickListener != null) {
                    topOnClickListener.onClick(scdf.getView());
                }
            }
        });
        scdf.setBottomText(bottomButtonText);
        scdf.setBottomClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
                if (bottomOnClickListener != null) {
                    bottomOnClickListener.onClick(scdf.getView());
                }
            }
        });
        scdf.show(getSupportFragmentManager(), "");
    }


    /**
     * Left and right variant: the left button only dismisses, while the right button also runs
     * rightOnClickListener once the flag has been cleared.
     */
    public void showPopupGeneralLeftRightDialog(String title, String msg, String leftButtonText, String rightButtonText, View.OnClickListener rightOnClickListener) {


        if (isShowNetworkErrorDialog) {
            return;
        } else {
            isShowNetworkErrorDialog = true;
        }

        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setMessage(msg);
        scdf.setButtonMode(0);
        scdf.setLeftText(leftButtonText);
        scdf.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
            }
        });
        scdf.setRightText(rightButtonText);
        scdf.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;

                if (rightOnClickListener != null) {
                    rightOnClickListener.onClick(scdf.getView());
                }
            }
        });
        scdf.show(getSupportFragmentManager(), "");
    }


    /**
     * Each side has its own optional callback, and either button clears the shared flag before its
     * callback runs.
     */
    public void showPopupGeneralLeftRightDialog(String title, String msg, String leftButtonText, View.OnClickListener leftOnClickListener, String rightButtonText, View.OnClickListener rightOnClickListener) {


        if (isShowNetworkErrorDialog) {
            return;
        } else {
            isShowNetworkErrorDialog = true;
        }

        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setMessage(msg);
        scdf.setButtonMode(0);
        scdf.setLeftText(leftButtonText);
        scdf.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;

                if (leftOnClickListener != null) {
                    leftOnClickListener.onClick(scdf.getView());
                }
            }
        });
        scdf.setRightText(rightButtonText);
        scdf.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;

                if (rightOnClickListener != null) {
                    rightOnClickListener.onClick(scdf.getView());
                }
            }
        });
        scdf.show(getSupportFragmentManager(), "");
    }


    /**
     * Adds an icon from resId to the single-button popup. It uses the same shared flag, checked
     * before the dialog is built.
     */
    public void showPopupGeneralDialogWithImage(int resId, String title, String message, String buttonText) {
        if (isShowNetworkErrorDialog) {
            return;
        } else {
            isShowNetworkErrorDialog = true;
        }
        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();

        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setIconRes(resId);
        scdf.setMessage(message);
        scdf.setButtonMode(3);
        scdf.setConfirmText(buttonText);
        scdf.setConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
            }
        });
        scdf.show(getSupportFragmentManager(), "");
    }

    /**
     * As above, with a callback that runs after the dialog is dismissed and the flag is cleared.
     */
    public void showPopupGeneralDialogWithImage(int resId, String title, String message, String buttonText, View.OnClickListener onClickListener) {
        if (isShowNetworkErrorDialog) {
            return;
        } else {
            isShowNetworkErrorDialog = true;
        }
        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();

        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setIconRes(resId);
        scdf.setMessage(message);
        scdf.setButtonMode(3);
        scdf.setConfirmText(buttonText);
        scdf.setConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
                if (onClickListener != null) {
                    onClickListener.onClick(scdf.getView());
                }
            }
        });
        scdf.show(getSupportFragmentManager(), "");
    }

    /**
     * Not guarded by either static flag, so it shows even while another popup is up, and its
     * button does not touch the flags. The shown dialog is returned to the caller.
     */
    public SimpleConfirmDialogFragment showFingerPrintDialog(int imageId, String title, String msg, String buttonText) {
        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title)) {
            scdf.setTitle(title);
        }
        scdf.setIconRes(imageId);
        scdf.setMessage(msg);
        scdf.setButtonMode(3);
        scdf.setConfirmText(buttonText);
        scdf.setConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
            }

        });
        scdf.show(getSupportFragmentManager(), "");
        return scdf;
    }

    /**
     * Uses GeneralDialogFragment instead and is also unguarded. An empty msg gives the title a
     * green colour resource at size 14. A missing top text or top callback gives the bottom button
     * the green background with white text. Unlike the popup helpers above, button callbacks
     * receive the tapped view.
     */
    public GeneralDialogFragment showFingerPrintDialog(int imageId, String title, String msg, String topButtonText, View.OnClickListener topButtonClick, String bottomButtonText, View.OnClickListener bottomButtonClick) {
        final GeneralDialogFragment scdf = new GeneralDialogFragment();
        scdf.setImageResource(imageId);
        scdf.setTitle(title);
        scdf.setMessageText(msg);
        scdf.setMessageColor(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_grey));
        if (TextUtils.isEmpty(msg)) {
            scdf.setTitleColor(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_green));
            scdf.setTitleSize(14);
        }
        if (TextUtils.isEmpty(topButtonText) || topButtonClick == null) {
            scdf.setBottomBackground(R.drawable.btn_general_radius_green_bg);
            scdf.setBottomTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
        }
        scdf.setTopText(topButtonText);
        scdf.setBottomText(bottomButtonText);
        scdf.setTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scdf.dismiss();
                if (topButtonClick != null) {
                    topButtonClick.onClick(v);
                }
            }
        });
        scdf.setBottomClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scdf.dismiss();
                if (bottomButtonClick != null) {
                    bottomButtonClick.onClick(v);
                }
            }
        });
        scdf.show(getSupportFragmentManager(), "");
        return scdf;
    }


    /**
     * POSTING runs this on the thread that posted the event; showErrorDialog also calls it
     * directly. Every resumed BaseFragment is subscribed, and the static flag keeps them to one
     * dialog. hideLoading runs before the guard, so loading is hidden even when the dialog is
     * already up.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ServerErrorEvent event) {

        hideLoading();

        Logger2.logDebug(CLASSTAG, "ServerErrorEvent");
        if (isShowServerErrorDialog) {
            return;
        }
        isShowServerErrorDialog = true;

        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        scdf.setMessage(getString(R.string.g_e_server));
        scdf.setButtonMode(3);
        scdf.setConfirmText(getString(R.string.btn_dismiss));
        scdf.setConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowServerErrorDialog = false;
            }
        });
        scdf.show(getSupportFragmentManager(), "");
    }

    /**
     * Shares its flag with the popup helpers, so a no-network dialog is skipped while any guarded
     * popup is up, and the reverse also holds.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NoNetworkErrorEvent event) {
        Logger2.logDebug(CLASSTAG, "NoNetworkErrorEvent");
        if (isShowNetworkErrorDialog) {
            return;
        }
        isShowNetworkErrorDialog = true;
        final SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();
        scdf.setMessage(getString(R.string.g_e_connect));
        scdf.setButtonMode(3);
        scdf.setConfirmText(getString(R.string.btn_dismiss));
        scdf.setConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scdf.dismiss();
                isShowNetworkErrorDialog = false;
            }
        });
        scdf.show(getSupportFragmentManager(), "");
    }

    /**
     * onStatementEvent handles the StatementEvent only while this fragment is registered, that is,
     * between onResume and onPause.
     */
    protected void getStatementList() {
        WebServiceModel.getInstance(getActivity()).getStatementList();
    }

    /**
     * Loading is hidden on both success and failure; on failure AppState keeps its previous
     * statements. The type match ignores case, and entries whose type is neither of the two
     * compared strings are dropped.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStatementEvent(StatementEvent ev) {
        hideLoading();
        if (ev.getSuccess()) {
            AppState.analyticsLabel = AppState.languageCode;
            ArrayList<StatementResponse.Data> dataList1 = new ArrayList<>();
            ArrayList<StatementResponse.Data> dataList2 = new ArrayList<>();
            for (StatementResponse.Data data : ev.getStatementResponse().getData()) {
                if ("termCondition".equalsIgnoreCase(data.getType())) {
                    dataList1.add(data);
                } else if ("privacyPolicy".equalsIgnoreCase(data.getType())) {
                    dataList2.add(data);
                }
            }

            AppState.privacyStatement = new StatementResponse(dataList1);
            AppState.termsStatement = new StatementResponse(dataList2);
        }
    }


    /**
     * Builds the item-list name for analytics from the landing type. A category landing gives the
     * category prefix, a slash and the category; a brand landing gives the brand-list name alone;
     * a promotion landing gives the prefix, a slash, the tab name, an underscore and the category.
     * Any other or null landing type returns an empty string.
     */
    public String getItemListNameByLandingType(HandlePageChangeEvent pageChangeEvent) {
        String trackingName = "";
        if ("category_landing".equals(pageChangeEvent.getLandingType())) {
            trackingName = AnalyticsTracker.categoryCategoryEvent + "/" + pageChangeEvent.getCategory();
            Logger2.log("1111" + trackingName);
        } else if ("brand_landing".equals(pageChangeEvent.getLandingType())) {
            trackingName = AnalyticsTracker.categoryBrandListEvent;
        } else if ("promotion_landing".equals(pageChangeEvent.getLandingType())) {
            trackingName = AnalyticsTracker.categoryPromotionsEvent + "/" + pageChangeEvent.getTabName() + "_" + pageChangeEvent.getCategory();
        }

        return trackingName;
    }


    /**
     * Returns true when the event was handled or parked for replay, and false when the content
     * type matches no branch. Content types are compared ignoring case, and getContentType() must
     * not be null. Most branches set AppState.lastActivityClass to the class about to be pushed,
     * which onCreate compares against.
     */
    public boolean handlePatternPageChange(HandlePageChangeEvent pageChangeEvent, int containerId, String screenName, String screenType) {
        Logger2.log("landing type: " + pageChangeEvent.getLandingType());
        Logger2.log("pageChange: " + pageChangeEvent.getContentType() + "," + pageChangeEvent.getUrl() + "," + pageChangeEvent.getId());


        // While no subcategories are loaded, the event is parked, replacing any earlier parked
        // event, and a normal product category list request is sent; the caller still gets true.
        if (LandingNavigationHelper.getSubcategoryCount() <= 0) {
            pendingEvent = pageChangeEvent;
            pendingContainerId = containerId;
            pendingScreenName = screenName;
            pendingScreenType = screenType;
            WebServiceModel.getInstance(getActivity()).getProductCatList("type_normal");
            return true;
        }

        if (pageChangeEvent.getContentType().equalsIgnoreCase("Product")) {
            String productId = pageChangeEvent.getId();
            AppState.lastActivityClass = ProductDetailFragment.class;
            placeFragmentWithBackStack(ProductDetailFragment.newInstance(containerId, productId, ""), containerId);
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("PRODUCT_LIST")) {
            AppState.lastActivityClass = ProductListFragment.class;
            //prepare url param
            String bq = Uri.parse("https://" + getString(R.string.general_website_link) + pageChangeEvent.getId()).getQueryParameter("bq");

            ProductListFragment fragment = new ProductListFragment();

            // Falls back to "/c/" plus the id when the landing type yields no tracking name. The
            // other list branches set whatever the helper returns, which may be empty.
            String trackingPage = getItemListNameByLandingType(pageChangeEvent);
            if (TextUtils.isEmpty(trackingPage)) {
                trackingPage = "/c/" + pageChangeEvent.getId();
            }

            if (!TextUtils.isEmpty(bq)) {
                fragment.sortParam = bq;
            }
            fragment.catId = pageChangeEvent.getId();
            fragment.trackingPage = trackingPage;
            fragment.listType = 0;
            fragment.footerVisible = true;
            fragment.showToolbar = true;
            fragment.showTitle = true;
            fragment.showSearchButton = true;
            fragment.containerId = containerId;
            fragment.categoryTitle = pageChangeEvent.getPageName();
            placeFragmentWithBackStack(fragment, containerId);
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("PRODUCT_CAT_LIST")) {
            AppState.lastActivityClass = ProductListFragment.class;
            //prepare url param
            Uri uri = Uri.parse("https://" + getString(R.string.general_website_link) + pageChangeEvent.getId());
            String bq = uri.getQueryParameter("bq");
            String customQuery = uri.getQueryParameter("q");

            // "?" is swapped for a marker and the id is split on it, so the path can be cut from
            // the query; without a "?", catId and customQuery stay unset. Example: id
            // "/c/1234?q=abc" becomes "/c/1234RRRq=abc", giving catId "1234" and customQuery
            // "abc".
            String params = pageChangeEvent.getId();
            params = params.replace("?", "RRR");

            String withPathId[] = null;
            if (params.contains("RRR")) {
                withPathId = params.split("RRR");
            }
            ProductListFragment fragment = new ProductListFragment();
            fragment.listType = 10;

            if (withPathId != null) {
                fragment.catId = withPathId[0].replace("/c/", "");

                if (!TextUtils.isEmpty(customQuery)) {
                    fragment.customQuery = customQuery;
                }
            }

            if (!TextUtils.isEmpty(bq)) {
                fragment.sortParam = bq;
            }

            fragment.trackingPage = getItemListNameByLandingType(pageChangeEvent);
            fragment.showTitle = true;
            fragment.showToolbar = true;
            fragment.showBasket = true;
            fragment.showSearchButton = true;
            fragment.containerId = containerId;
            fragment.categoryTitle = pageChangeEvent.getPageName();
            placeFragmentWithBackStack(fragment, containerId);
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("Url") &&
                (pageChangeEvent.getUrl().contains("/api/appShare?type=colourme") ||
                        pageChangeEvent.getUrl().toLowerCase().contains("//colourme"))) {
            // Urls pointing at the share API with type colourme, or containing "//colourme" in any
            // letter case, open the Selverel page instead of a web view; getUrl() must not be null
            // for Url content.
            getBaseActivity().navigateToSelverelPage(getBaseActivity(), containerId);
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("Url") &&
                !screenName.equalsIgnoreCase(AnalyticsTracker.morePageName)) {
            // A Url content type reaches this branch only when the screen is not the more page. On
            // the more page such a Url matches no later branch, ends in the final else, and
            // returns false.
            AppState.lastActivityClass = WebViewFragment.class;
            WebViewFragment dynamicFrag = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("title", pageChangeEvent.getPageName());
            args.putString("url", pageChangeEvent.getUrl());
            args.putInt("container_id", containerId);
            dynamicFrag.setArguments(args);
            placeFragmentWithBackStack(dynamicFrag, containerId);
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("BMIBMR")) {
            MoreBMInBMRFragment fragment = new MoreBMInBMRFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("Video")) {
            // If no app can take the ACTION_VIEW intent, startActivity throws and the video opens
            // in the in-app web view instead; debugMode has already been turned off by then.
            try {
                AppState.debugMode = false;
                Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                videoIntent.setData(Uri.parse(pageChangeEvent.getUrl()));
                startActivity(videoIntent);
            } catch (Exception e) {
                AppState.lastActivityClass = WebViewFragment.class;
                WebViewFragment dynamicFrag = new WebViewFragment();
                Bundle args = new Bundle();
                args.putString("title", pageChangeEvent.getPageName());
                args.putString("url", pageChangeEvent.getUrl());
                args.putInt("container_id", containerId);
                dynamicFrag.setArguments(args);
                placeFragmentWithBackStack(dynamicFrag, containerId);
            }
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("CATEGORY_LANDING")) {
            // A four-character id is taken as a landing path: it is remembered in
            // LandingNavigationHelper, loading is shown, and the landing page is fetched. Any
            // other id is read as a query string and opens a product list.
            if (pageChangeEvent.getId().length() == 4) {
                showLoading();
                LandingNavigationHelper.lastLandingPath = pageChangeEvent.getId(); // set last landing path
                LandingNavigationHelper.lastLandingName = "";
                WebServiceModel.getInstance(getBaseActivity()).getCategoryLanding(pageChangeEvent.getId());
            } else {
                AppState.lastActivityClass = ProductListFragment.class;
                //prepare url param
                String bq = Uri.parse("https://" + getString(R.string.general_website_link) + "/?" + pageChangeEvent.getId()).getQueryParameter("bq");


                // Here "/?" is put before the id, so the whole id is parsed as the query. Example:
                // id "bq=x" gives sortParam "x", and the same id is used as catId.
                ProductListFragment fragment = new ProductListFragment();

                if (!TextUtils.isEmpty(bq)) {
                    fragment.sortParam = bq;
                }

                fragment.trackingPage = getItemListNameByLandingType(pageChangeEvent);
                fragment.catId = pageChangeEvent.getId();
                fragment.listType = 0;
                fragment.footerVisible = true;
                fragment.showToolbar = true;
                fragment.showTitle = true;
                fragment.showSearchButton = true;
                fragment.containerId = containerId;
                fragment.categoryTitle = pageChangeEvent.getPageName();
                placeFragmentWithBackStack(fragment, containerId);
            }
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("BRAND_LANDING")) {

            // With a cached brand list, the id is looked up as a brand code. A match opens its
            // brand landing or list, depending on isBrandLandingShown for that name; otherwise
            // LandingNavigationHelper.pendingCategory is used as the name. Without a cache, the id
            // is stored in brandListTag, loading is shown, and the brand list is requested with
            // the "HomePageCallBack_Brand" tag.
            ArrayList<BrandListResponse.BrandList> brandLists = LandingNavigationHelper.brandLists;
            if (brandLists != null && brandLists.isEmpty() == false) {
                LandingNavigationHelper.brandListTag = pageChangeEvent.getId();
                boolean isMatchBrandCode = LandingNavigationHelper.hasBrandCode(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);
                Logger2.logDebug(CLASSTAG, "brandLists:" + LandingNavigationHelper.brandLists.size());
                Logger2.logDebug(CLASSTAG, "isMatchBrandCode:" + isMatchBrandCode);
                if (isMatchBrandCode) {
                    String brandName = LandingNavigationHelper.getBrandName(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);
                    boolean isShowBrandLanding = LandingNavigationHelper.isBrandLandingShown(brandName);
                    Logger2.logDebug(CLASSTAG, "brandName:" + brandName);
                    Logger2.logDebug(CLASSTAG, "isShowBrandLanding:" + isShowBrandLanding);
                    LandingNavigationHelper.openBrandOrList(isShowBrandLanding, brandName, LandingNavigationHelper.brandListTag, "HomePageCallBack_Brand", containerId, getBaseActivity());
                } else {
                    LandingNavigationHelper.openBrandOrList(LandingNavigationHelper.isBrandLandingShown(LandingNavigationHelper.pendingCategory), LandingNavigationHelper.pendingCategory, LandingNavigationHelper.brandListTag, "HomePageCallBack_Brand", containerId, getBaseActivity());
                }
            } else {
                LandingNavigationHelper.brandListTag = pageChangeEvent.getId();
                showLoading();
                WebServiceModel.getInstance(getBaseActivity()).getBrandList("HomePageCallBack_Brand");
            }

        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("PROMOTION_LANDING")) {
            // The event's tab name and category become the promotion's category and subcategory
            // ids, and the page name is used only as a fallback title.
            AppState.lastActivityClass = PromotionLandingFragment.class;

            PromotionLandingFragment fragment = new PromotionLandingFragment();
            fragment.containerId = containerId;
            fragment.promotionId = pageChangeEvent.getId();
            fragment.categoryId = pageChangeEvent.getTabName();
            fragment.fallbackTitle = pageChangeEvent.getPageName();
            fragment.subCategoryId = pageChangeEvent.getCategory();
            placeFragmentWithBackStack(fragment, containerId);

        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("PRODUCT_SEARCH_LIST")) {
            AppState.lastActivityClass = ProductListFragment.class;
            //prepare url param
            Uri uri = Uri.parse("https://" + getString(R.string.general_website_link) + pageChangeEvent.getId());
            String bq = uri.getQueryParameter("bq");
            String customQuery = uri.getQueryParameter("text");

            // Search lists read the keyword from the "text" parameter of the id's query, and reuse
            // screenName and screenType as the fragment's url template and url pattern.
            ProductListFragment fragment = new ProductListFragment();
            if (!TextUtils.isEmpty(bq)) {
                fragment.sortParam = bq;
            }
            fragment.urlTemplate = screenName;
            fragment.urlPattern = screenType;
            fragment.showToolbar = true;
            fragment.footerVisible = true;
            fragment.showSearchPanel = false;
            fragment.showLogo = true;
            fragment.containerId = containerId;
            fragment.searchKeyword = customQuery;
            fragment.listType = 4;
            placeFragmentWithBackStack(fragment, containerId);

        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("CONTENT_TYPE_MY_ACCOUNT_ORDER")) {
            AppState.lastActivityClass = OrderHistoryMainTabFragment.class;
            OrderHistoryMainTabFragment fragment = new OrderHistoryMainTabFragment();
            fragment.tabPosition = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("CONTENT_TYPE_MY_ACCOUNT")) {

            // Pushes no fragment; instead it posts a SwitchContainerEvent for container tab 3 on
            // the application event bus.
            AppState.debugMode = false;
            SwitchContainerEvent ev = new SwitchContainerEvent();
            ev.setContainerTab(3);
            MyApplication.getInstance().eventBus.post(ev);

        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("CONTENT_TYPE_CONTACT_US")) {
            AppState.lastActivityClass = MoreContactUsFragment.class;
            final int c = containerId;
            // Fine and coarse location are requested first. Both outcomes open the contact page;
            // only a refusal sets showDetails false.
            Nammu.askForPermission(getBaseActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                    new PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            MoreContactUsFragment fragment = new MoreContactUsFragment();
                            fragment.containerId = c;
                            placeFragmentWithBackStack(fragment, c);
                        }

                        @Override
                        public void permissionRefused() {
                            MoreContactUsFragment fragment = new MoreContactUsFragment();
                            fragment.containerId = c;
                            fragment.showDetails = false;
                            placeFragmentWithBackStack(fragment, c);
                        }
                    });

        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("CONTENT_TYPE_STORE_LOCATOR")) {
            AppState.lastActivityClass = StoreLocatorFragment.class;
            StoreLocatorFragment fragment = new StoreLocatorFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        } else if (pageChangeEvent.getContentType().equalsIgnoreCase("CONTENT_TYPE_FAQ")) {
            AppState.lastActivityClass = MoreFaqFragment.class;
            MoreFaqFragment fragment = new MoreFaqFragment();

            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        } else {
            // Unknown content types turn off debugMode, run this fragment's onResume again (which
            // calls registerToEventBus and hideKeyboard once more), and report false.
            AppState.debugMode = false;
            onResume();
            return false;
        }
        return true;
    }


    /**
     * Replays the parked page change once a category list update carries data. pendingEvent is
     * cleared before the call, so the replay can park a new event if the list is still empty.
     * Updates that arrive while the fragment is paused are not received, so the event stays parked
     * until an update comes in while it is resumed.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductCatListEvent(GetProductCatListUpdateEvent event) {
        if (event.getProductCatListEvent() != null) {
            if (pendingEvent != null) {
                HandlePageChangeEvent replayEvent = pendingEvent;
                pendingEvent = null;
                handlePatternPageChange(replayEvent, pendingContainerId, pendingScreenName, pendingScreenType);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Logger2.logDebug(CLASSTAG, "onPause");
        hideKeyboard();

        MyApplication.getInstance().unregisterFromEventBus(this);
    }

    /**
     * Tags crash reports with the resumed fragment's simple class name, then registers for events;
     * a second onResume call from the unknown-content path repeats both steps.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().setCustomKey("view_path", getClass().getSimpleName());

        MyApplication.getInstance().registerToEventBus(this);
        Logger2.logDebug(CLASSTAG, "onResume");
        hideKeyboard();
    }

    /**
     * Acts only when this fragment's simple class name matches that of
     * BaseActivity.getCurrentFragment(), ignoring case, so a fragment that is not current cannot
     * change the footer. Two instances of the same class are not told apart, and
     * getCurrentFragment() must not be null.
     */
    public void showFooter( ) {
        Logger2.log("showFooter 1:" + this.getClass().getSimpleName());
        Logger2.log("showFooter 2:" + getBaseActivity().getCurrentFragment().getClass().getSimpleName());
        if (this.getClass().getSimpleName() != null && this.getClass().getSimpleName().equalsIgnoreCase(getBaseActivity().getCurrentFragment().getClass().getSimpleName())) {
            getBaseActivity().showFooter();
        }
    }

    /**
     * Applies the same class-name check as showFooter before hiding the footer.
     */
    public void hideFooter( ) {
        Logger2.log("hideFooter 1:" + this.getClass().getSimpleName());
        Logger2.log("hideFooter 2:" + getBaseActivity().getCurrentFragment().getClass().getSimpleName());
        if (this.getClass().getSimpleName() != null && this.getClass().getSimpleName().equalsIgnoreCase(getBaseActivity().getCurrentFragment().getClass().getSimpleName())) {
            getBaseActivity().hideFooter();
        }
    }

    /**
     * Default answer: true only for the two cart actions and false for every other action.
     */
    public boolean onHandleQueueIt(QueueItState.QueueItAction action) {

        switch (action) {
            case QUEUE_IT_GET_CART_NORMAL:
            case QUEUE_IT_GET_CART_CHECK_OUT_ONE_PAGE:
                return (true);
        }

        return false;
    }

    /**
     * Only logs, using the concrete class name as the tag.
     */
    public void onQueueItPassed() {
        Logger2.logInfo(getClass().getSimpleName(), "onQueueItPassed");
    }



    /**
     * Clears stored user data, calls requestRegisterPush with the current Firebase token and
     * false, and zeroes the cart badge count in AppState. It does not navigate or touch the UI.
     */
    public void logout() {
        AppPreferences.clearUserData();

        WebServiceModel.getInstance(getActivity()).requestRegisterPush(FirebaseInstanceId.getInstance().getToken(), false);
        AppState.cartBadgeCount = 0;
    }
}
