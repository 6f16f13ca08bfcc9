/*
 * Hosts the five bottom tabs of a shopping app in a ViewPager. Each tab page is a container
 * fragment whose child FragmentManager is registered through setContainerFragmentManager, and
 * getFragmentManager, getContainerID and the place and pop helpers then use it to stack screens
 * per tab. Navigation requests and server replies arrive as EventBus events only while the
 * activity is resumed, since it registers in onResume and unregisters in onPause; most handlers
 * call WebServiceModel and react to the matching result event. currentPage and currentFragment are
 * the shared state: the first picks the container for new screens, the second is the screen that
 * shows snack bars and error dialogs. Back presses go first to a visible BackPressListener
 * fragment, then pop the current tab's stack, and at a tab's root they offer to quit.
 */
package com.lorrevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import lib.snackbar.style.SnackbarDuration;
import lib.snackbar.style.SnackbarType;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagSelectDeliveryMethodFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.home.HomeFragment;
import com.lorrevo.android.fragment.selverel.MyLandingFragment;
import com.lorrevo.android.fragment.selverel.MySelverelArFragment;
import com.lorrevo.android.fragment.more.MoreMainFragment;
import com.lorrevo.android.fragment.myAccount.MyAccountMainFragment;
import com.lorrevo.android.fragment.myAccount.NotifyMeListFragment;
import com.lorrevo.android.fragment.myAccount.WishListProductListFragment;
import com.lorrevo.android.fragment.myAccount.eCouponAndeVoucherFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryReorderFragment;
import com.lorrevo.android.fragment.product.ItemNotFoundFragment;
import com.lorrevo.android.fragment.product.ProductCategoriesMainFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.product.ProductWriteReviewFragment;
import com.lorrevo.android.fragment.promotion.DiscountCouponsDetailFragment;
import com.lorrevo.android.fragment.promotion.PromotionMainFragment;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.model.WishListActionModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.AppConfigEvent;
import com.lorrevo.android.rest.internal.event.RegisterPushResponseEvent;
import com.lorrevo.android.rest.internal.event.StatementEvent;
import com.lorrevo.android.rest.internal.event.TimeOutEvent;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;
import com.lorrevo.android.rest.internal.response.AppConfig;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.updateEvent.GetProductCatListUpdateEvent;
import com.lorrevo.android.rest.updateEvent.GoToWebViewEvent;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.HomePageDoubleClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.updateEvent.ProductListNotifyMeEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.updateEvent.SetFirebaseOnClickEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.callback.ErrorHandleCallback;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartSuccessEvent;
import com.lorrevo.android.rest.lorrevo.event.BaseLoginExpiredEvent;
import com.lorrevo.android.rest.lorrevo.event.BrandListEvent;
import com.lorrevo.android.rest.lorrevo.event.CartTotalUnitCountEvent;
import com.lorrevo.android.rest.lorrevo.event.DirectEcouponEvent;
import com.lorrevo.android.rest.lorrevo.event.DynamicLandingComponentEvent;
import com.lorrevo.android.rest.lorrevo.event.GetNotifyMeListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetServerTimeEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListProductCodesEvent;
import com.lorrevo.android.rest.lorrevo.event.MaintenancePageErrorEvent;
import com.lorrevo.android.rest.lorrevo.event.MergedBrandLandingEvent;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeAddEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductCatListEvent;
import com.lorrevo.android.rest.lorrevo.event.SessionTokenEvent;
import com.lorrevo.android.rest.lorrevo.event.SessionTokenInvalidEvent;
import com.lorrevo.android.rest.lorrevo.event.SetFirstTimeSignInAppDateEvent;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.android.rest.lorrevo.request.PaymentGatewayAndroidPayRequest;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.rest.lorrevo.response.ForceUpdateResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.AppIconSwitcher;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DeepLinkPushHelper;
import com.lorrevo.android.utils.DensityUtils;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.LanguageUtil;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.NotifyMeStore;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.android.view.CustomSnackBar;
import com.lorrevo.android.view.CustomViewPager;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.viewmodel.ProductActionViewModel;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity
{
    /**
     * Tag passed to LogUtil by most of the log lines in this class.
     */
    public static final String CLASSTAG = "BaseActivity";
    /**
     * Child managers of the five tab container fragments, one per tab. Each stays null until
     * setContainerFragmentManager stores it, so getFragmentManager can return null for a tab
     * container, and the back, reset and basket helpers check for null before using them.
     */
    FragmentManager cHomeFragmentManager, cProductCategoriesFragmentManager, cPromotionListMainFragmentManager,
            cMyAccountMainFragmentManager, cMoreMainFragmentManager;
    /**
     * The activity's own support manager, read when the instance is created. It hosts the tab
     * pages through the pager adapter and is the fallback in getFragmentManager and
     * updateCurrentFragment for an unknown container or a tab whose manager is not yet set.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Tab indexes. They also serve as pager positions in the adapter, as the positions passed to
     * setupSelection and as indexes into the icon and label arrays of changeTabColor, so the order
     * must match in all three places.
     */
    public final static int TAB_HOME = 0;
    public final static int TAB_PRODUCT = 1;
    public final static int TAB_PROMOTION = 2;
    public final static int TAB_ACCOUNT = 3;
    public final static int TAB_MORE = 4;
    /**
     * Index of the tab on screen. Tab taps, changeTabColor and onMessageEvent write it.
     * getContainerID, getTabFragment and the back handling read it to choose which tab stack to
     * act on.
     */
    public int currentPage = TAB_HOME;
    /**
     * Set by showLockLoading and cleared by hideLoading. While it is true, onBackPressed returns
     * without doing anything, except in the promotion push case, which is checked first.
     */
    public boolean isBlockBackBtn = false;
    /**
     * Static, so every instance of this class and its subclasses shares it. When it is true, the
     * next back press resets all tabs and returns to Home instead of popping. onBackPressed and
     * the expiry dialog's confirm button clear it.
     */
    public static boolean isPromotionPushPage;
    /**
     * Guards the login expiry dialog so that a burst of BaseLoginExpiredEvent posts shows only
     * one. It is set when the dialog is built and cleared in the dialog's confirm listener.
     */
    public boolean isPopupTokenExpire = false;
    public boolean needShowSuccessRedeem = false;

    /**
     * Non-null while the time-out dialog is up. onTimeOut builds a new one only when this is null,
     * and the dialog's dismiss button resets it.
     */
    private SimpleConfirmDialogFragment timeOutDialog;
    /**
     * Bell icon passed with the last notify-me request. onNotifyMeAddEvent switches it to the on
     * image after a successful add.
     */
    ImageView imgNotifyMe;

    /**
     * Shared loading overlay that showLoading, showLockLoading and hideLoading toggle.
     */
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;

    @BindView(R.id.cdl)
    CoordinatorLayout cdl;

    @BindView(R.id.img_icon)
    ImageView imgIcon;

    /**
     * txtTitle and txtRightButton are written by showHomeAdSnackBar. The snack bars built in
     * showSnackBar inflate their own views with the same ids and do not use these fields.
     */
    @BindView(R.id.txtRightButton)
    TextView txtRightButton;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.img_snackbar_close)
    ImageView img_snackbar_close;

    /**
     * Strip for the home ad message that showHomeAdSnackBar fills in. pupAd reports its
     * visibility.
     */
    @BindView(R.id.home_snack_bar)
    RelativeLayout home_snack_bar;

    /**
     * Icons and labels of the five tabs. changeTabColor puts them into arrays in TAB_ order.
     */
    @BindView(R.id.imgHome)
    ImageView imgHome;

    @BindView(R.id.footerHome)
    TextView footerHome;

    @BindView(R.id.imgProduct)
    ImageView imgProduct;

    @BindView(R.id.imgPromotion)
    ImageView imgPromotion;

    @BindView(R.id.imgAccount)
    ImageView imgAccount;

    @BindView(R.id.imgMenu)
    ImageView imgMenu;

    @BindView(R.id.footerProduct)
    TextView footerProduct;

    @BindView(R.id.footerPromotion)
    TextView footerPromotion;

    @BindView(R.id.footerAccount)
    TextView footerAccount;

    @BindView(R.id.footerMenu)
    TextView footerMenu;

    /**
     * Tappable areas of the five tabs. init wires each one to its index through setupSelection.
     */
    @BindView(R.id.footer_home)
    LinearLayout footer_home;

    @BindView(R.id.footer_product)
    LinearLayout footer_product;

    @BindView(R.id.footer_promotion)
    LinearLayout footer_promotion;

    @BindView(R.id.footer_account)
    LinearLayout footer_account;

    @BindView(R.id.footer_menu)
    LinearLayout footer_menu;

    @BindView(R.id.tutorialBackground)
    FrameLayout tutorialBackground;

    /**
     * Bottom bar container. hideFooter and showFooter toggle it, and while it is visible
     * getBottomMarginForSnackBar gives the 56 dp margin.
     */
    @BindView(R.id.footer)
    View footer;

    /**
     * Root view. onCreate listens to its window insets, and setFullScreenApp and
     * setNonFullScreenApp set its system UI flags.
     */
    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;

    @BindView(R.id.customVp)
    public CustomViewPager customVp;

    /**
     * Created in init. The fragment instances it holds stay the same for the life of the activity.
     */
    BaseActivityViewPagerAdapter baseActivityViewPagerAdapter;

    /**
     * Builds the tab pager and wires the footer. onCreate calls it after ButterKnife.bind because
     * every view it touches is a bound field. The starting tab is Home, or More right after a
     * language change, which matches the More switch that onResume applies after its 250 ms delay
     * in that case.
     */
    public void init()
    {
        currentPage = TAB_HOME;

        // isChangedLanguage is left set here; onResume clears it after its delayed switch to More.
        if (AppState.isChangedLanguage)
        {
            currentPage = TAB_MORE;
        }

        LogUtil.log("isChangedLanguage:" + AppState.isChangedLanguage);

        // Logs the Home menu analytics event at start, even when More was chosen above.
        sentHomeMenuPageToFirebase(AnalyticsTracker.mainMenuHomeEvent);

        baseActivityViewPagerAdapter = new BaseActivityViewPagerAdapter(fragmentManager);
        customVp.setAdapter(baseActivityViewPagerAdapter);
        // A limit of 5 keeps every other page alive on both sides of the current one. Each tab's
        // container fragment and its back stack therefore survive while other tabs are shown.
        customVp.setOffscreenPageLimit(5);
        customVp.setPagingEnabled(false);
        customVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // Each time page 0 (Home) is selected, the app config list is requested again
                // through WebServiceModel.
                if (position == 0)
                {
                    WebServiceModel.getInstance(BaseActivity.this).requestAppConfigList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });


        // The positions passed here must equal the TAB_ constants, because the click listener
        // stores them in currentPage and uses them as pager items.
        setupSelection(footer_home, 0);
        setupSelection(footer_product, 1);
        setupSelection(footer_promotion, 2);
        setupSelection(footer_account, 3);
        setupSelection(footer_menu, 4);

        // Colours the footer for the starting tab. It also writes currentPage, which already holds
        // the same value.
        changeTabColor(currentPage);
    }


    /**
     * Attaches the tap handler for one footer tab. A tap on another tab makes it current, and a
     * tap on the current tab pops one screen from that tab's stack through handleDoubleClickTab. A
     * guest tapping My Account is sent to login and the tab stays unchanged. In the other cases a
     * SwitchContainerEvent is posted, which onMessageEvent here also receives while the activity
     * is registered, and then the pager and colours are set directly.
     */
    public void setupSelection(LinearLayout linearLayout, int pos)
    {
        linearLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                LogUtil.log("pos:" + pos + ",0");


                // The home ad strip is hidden whenever another tab is tapped; a tap on Home leaves
                // it as it is.
                if (pos != 0)
                {
                    hideHomeAdSnackBar();
                }

                // Guests never reach the account tab. The login screen opens, and currentPage, the
                // pager and the colours stay as they were.
                if (!AppPreferences.isLoggedIn() && pos == TAB_ACCOUNT)
                {
                    goToLoginPage();
                    return;
                }

                // A first tap only changes currentPage. A repeat tap on the same tab pops that
                // tab's stack instead, and both cases then post the switch below.
                if (currentPage != pos)
                {
                    currentPage = pos;
                } else
                {
                    handleDoubleClickTab();
                }

                // Posted with the new tab and no fragments, so onMessageEvent only switches the
                // page, recolours the footer and logs the menu event. The lines after it set the
                // same page and colours again directly.
                SwitchContainerEvent switchContainerEvent = new SwitchContainerEvent();
                switchContainerEvent.setContainerTab(currentPage);
                MyApplication.getInstance().eventBus.post(switchContainerEvent);
                customVp.setCurrentItem(currentPage);
                changeTabColor(pos);
            }
        });
    }

    /**
     * Sets currentPage to pos and redraws the footer. The selected icon gets its on image, an
     * expand animation and the green label colour; the other four get the plain image and grey.
     * The Home label is hidden while Home is selected and shown otherwise. For example, pos 2
     * lights the promotion icon and makes the Home label visible.
     */
    public void changeTabColor(int pos)
    {
        ImageView[] imageViews = new ImageView[]{imgHome, imgProduct, imgPromotion, imgAccount, imgMenu};
        TextView[] textViews = new TextView[]{footerHome, footerProduct, footerPromotion, footerAccount, footerMenu};
        //啟用
        int[] imagesOn = new int[]{R.mipmap.nav_home_on, R.mipmap.nav_product_on, R.mipmap.nav_promotion_on, R.mipmap
                .nav_my_ac_on, R.mipmap.nav_more_on};
        //停用
        int[] imagesOff = new int[]{R.mipmap.nav_home, R.mipmap.nav_product, R.mipmap.nav_promotion,
                R.mipmap.nav_my_ac, R.mipmap.nav_more};

        currentPage = pos;
        //動態變色選單的tab
        if (currentPage == TAB_HOME)    // Home
        {
            textViews[0].setVisibility(View.GONE);
        } else
        {
            textViews[0].setVisibility(View.VISIBLE);
        }
        // The loop bound 5 matches the five arrays above. Adding or removing a tab means changing
        // all of them, the pager count and the TAB_ constants together.
        for (int i = 0; i < 5; i++)
        {
            TextView textView = textViews[i];
            ImageView imageView = imageViews[i];
            if (i == pos)
            {
                imageView.setImageResource(imagesOn[i]);
                AnimationHelper.expand(imageView);
                textView.setTextColor(getResources().getColor(R.color.watson_float_green));
            } else
            {
                imageView.setImageResource(imagesOff[i]);
                textView.setTextColor(getResources().getColor(R.color.gray));

            }
        }
    }

    /**
     * Reloads the five labels from resources. After a locale change has been applied through
     * attachBaseContext, they show that language's strings.
     */
    public void initFooterTitle()
    {
        footerHome.setText(getResources().getString(R.string.footer_home));
        footerProduct.setText(getResources().getString(R.string.footer_product));
        footerPromotion.setText(getResources().getString(R.string.footer_promotion));
        footerAccount.setText(getResources().getString(R.string.footer_my_account));
        footerMenu.setText(getResources().getString(R.string.footer_more));
    }

    /**
     * Serves the five container fragments by tab index. The instances are created once with the
     * adapter and returned again on each getItem, so a tab's container keeps its identity and its
     * child back stack.
     */
    public class BaseActivityViewPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener
    {
        BaseContainerHomeFragment bcHomeFragment = new BaseContainerHomeFragment();
        BaseContainerProductCategoriesFragment bcProductCatFragment = new BaseContainerProductCategoriesFragment();
        BaseContainerPromotionListFragment bcPromotionListFragment = new BaseContainerPromotionListFragment();
        BaseContainerMyAccountFragment bcMyAccountFragment = new BaseContainerMyAccountFragment();
        BaseContainerMoreFragment bcMoreFragment = new BaseContainerMoreFragment();

        public BaseContainerHomeFragment getHomeFragment()
        {
            return bcHomeFragment;
        }

        public BaseActivityViewPagerAdapter(FragmentManager fm)
        {
            // The second argument 1 equals
            // FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. Only the page on
            // screen reaches the resumed state; the other pages stay started.
            super(fm, 1);
        }

        @Override
        public int getCount()
        {
            // Must match the number of TAB_ constants. The offscreen limit of 5 set in init is
            // enough to keep all of these pages at once.
            return 5;
        }

        @Override
        public Fragment getItem(int position)
        {
            LogUtil.logDebug(CLASSTAG, "getItem:" + position);
            // Maps a tab index to its fixed container. The default branch is not reached for the
            // five positions that getCount allows.
            switch (position)
            {
                case TAB_HOME:
                    return bcHomeFragment;
                case TAB_PRODUCT:
                    return bcProductCatFragment;
                case TAB_PROMOTION:
                    return bcPromotionListFragment;
                case TAB_ACCOUNT:
                    return bcMyAccountFragment;
                case TAB_MORE:
                    return bcMoreFragment;
                default:
                    return new BaseContainerHomeFragment();
            }
        }

        @Override
        public int getItemPosition(Object object)
        {
            // On notifyDataSetChanged, every fragment except the account and more containers
            // reports POSITION_NONE, so the adapter removes it and asks for it again through
            // getItem. Those two fall back to the PagerAdapter default, POSITION_UNCHANGED, and
            // stay in place.
            if (object instanceof BaseContainerMyAccountFragment || object instanceof BaseContainerMoreFragment)
            {
                return super.getItemPosition(object);
            }

            return POSITION_NONE;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            String name = "XXX " + position;
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    }

    /**
     * Also hands the permission result to Nammu, which onCreate initialised, so requests made
     * through Nammu get their callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pl.tajchert.nammu.Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Wraps the base context with the stored locale before anything reads resources, so this
     * activity's layouts and strings use the language saved through LanguageUtil.
     */
    @Override
    public void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(LanguageUtil.applyStoredLocale(newBase));
    }


    /**
     * Order matters here. The view models are created and observed first, then the layout is set
     * and bound by ButterKnife, and only after that do the insets listener and init run, because
     * both read bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Runs before the layout exists. This works because LiveData delivers to an observer only
        // once the activity is started, after bind has filled ll_loading, which the observer's
        // callback uses.
        subscribeViewModel();
        setContentView(R.layout.activity_base);
        pl.tajchert.nammu.Nammu.init(this);
        ButterKnife.bind(this);

        // Keeps the full-screen ad's close button clear of the status bar: each time insets are
        // applied, its top margin becomes 10 dp plus the top system window inset. At a density of
        // 3 with a 72 px inset, that gives 30 + 72 = 102 px at the top and 30 px at the right.
        rl_root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener()
        {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
            {

                ImageView ivAdClose = findViewById(R.id.ivAdClose);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivAdClose.getLayoutParams();
                params.setMargins(0, CommonUtils.dpToPixel(10, BaseActivity.this) + insets.getSystemWindowInsetTop(),
                        CommonUtils.dpToPixel(10, BaseActivity.this), 0);

                ivAdClose.setLayoutParams(params);

                // Returning the insets unchanged passes them on to the rest of the view tree.
                return insets;
            }
        });

        LogUtil.logDebug(CLASSTAG, "onCreate");

        init();
    }


    /**
     * Back handling runs in priority order: first the promotion push reset, then the lock set by
     * showLockLoading, then a visible fragment of the current tab that implements
     * BackPressListener, and finally handleOnBackPress, which pops the tab stack or asks to quit.
     */
    @Override
    public void onBackPressed()
    {
        // After a promotion page is opened from a push, back does not walk the stack. It resets
        // every tab and returns to Home after 500 ms, and the flag is consumed here. The runnable
        // never clears AppState.switchContainerEvent, so the next onResume applies the same
        // Home switch again through onMessageEvent and then clears it.
        if (isPromotionPushPage)
        {
            resetAllFooterTab();
            AppState.switchContainerEvent = new SwitchContainerEvent();
            AppState.switchContainerEvent.setContainerTab(TAB_HOME);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                }
            }, 500);

            isPromotionPushPage = false;
            return;
        }

        LogUtil.logDebug(CLASSTAG, "isBlockBackBtn:" + isBlockBackBtn);
        // While a lock loading is shown, the key is swallowed entirely; hideLoading lifts the
        // lock.
        if (isBlockBackBtn)
        {
            return;
        }

        LogUtil.logDebug(CLASSTAG, "onBackPressed:" + currentPage);

        // Picks the fragment list of the current tab's manager. A tab whose manager is still null,
        // or an unknown page, falls back to the activity's own manager.
        List<Fragment> list = null;
        if (currentPage == TAB_HOME && cHomeFragmentManager != null)
        {
            list = cHomeFragmentManager.getFragments();

        } else if (currentPage == TAB_PRODUCT && cProductCategoriesFragmentManager != null)
        {
            list = cProductCategoriesFragmentManager.getFragments();

        } else if (currentPage == TAB_PROMOTION && cPromotionListMainFragmentManager != null)
        {
            list = cPromotionListMainFragmentManager.getFragments();

        } else if (currentPage == TAB_ACCOUNT && cMyAccountMainFragmentManager != null)
        {
            list = cMyAccountMainFragmentManager.getFragments();

        } else if (currentPage == TAB_MORE && cMoreMainFragmentManager != null)
        {
            list = cMoreMainFragmentManager.getFragments();

        } else
        {
            list = fragmentManager.getFragments();

        }

        if (list != null)
        {
            // Only the first visible fragment that implements BackPressListener gets the key, and
            // the method returns after calling it; that fragment decides what back does. Visible
            // fragments without the interface are skipped.
            for (Fragment fragment : list)
            {
                if (fragment != null && fragment.isVisible())
                {
                    LogUtil.logDebug(CLASSTAG, "back fragment:" + fragment.getClass().getSimpleName());
                    if (fragment instanceof BackPressListener)
                    {
                        BackPressListener backPressListener = (BackPressListener) fragment;
                        backPressListener.onBackPressed();
                        return;
                    }
                }
            }
        }

        LogUtil.logDebug(CLASSTAG, "MAIN_RESUME:" + AppState.isMainResume);
        // Both branches pop through handleOnBackPress. When AppState.isMainResume is false, the
        // transition animation is also switched off, so leaving the activity from here is not
        // animated.
        if (!AppState.isMainResume)
        {
            handleOnBackPress();
            overridePendingTransitionExit();
        } else
        {
            handleOnBackPress();
        }

        // Runs at once, before the runnable that handleOnBackPress posted, so it reads the
        // fragments still shown at this point.
        updateCurrentFragment();
    }


    /**
     * Called when the selected tab is tapped again. It pops one entry from that tab's stack at
     * once, so a tab two screens deep needs two taps to reach its root. On Home it first posts
     * HomePageDoubleClickEvent with reload set. On Promotions it first resets
     * AppState.promotionPageTitle to the offer title.
     */
    public void handleDoubleClickTab()
    {
        //增加動態選單畫面 返回 變為點擊兩下　原始畫面
        switch (currentPage)
        {
            case TAB_HOME:
                HomePageDoubleClickEvent homePageDoubleClickEvent = new HomePageDoubleClickEvent();
                homePageDoubleClickEvent.setReload(true);
                MyApplication.getInstance().eventBus.post(homePageDoubleClickEvent);
                cHomeFragmentManager.popBackStackImmediate();
                break;
            case TAB_PRODUCT:
                cProductCategoriesFragmentManager.popBackStackImmediate();
                break;
            case TAB_PROMOTION:
                AppState.promotionPageTitle = getString(R.string.promotion_offer);
                cPromotionListMainFragmentManager.popBackStackImmediate();
                break;
            case TAB_ACCOUNT:
                cMyAccountMainFragmentManager.popBackStackImmediate();
                break;
            case TAB_MORE:
                cMoreMainFragmentManager.popBackStackImmediate();
                break;
        }
    }

    /**
     * Lets the layout extend under the status bar while keeping it stable. showFullScreenAd sets
     * this, and each way of closing the ad calls setNonFullScreenApp.
     */
    public void setFullScreenApp()
    {
        rl_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Drops the fullscreen layout flag and keeps only the stable flag.
     */
    public void setNonFullScreenApp()
    {
        rl_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Posts the back step for the current tab to the calling thread's Handler instead of running
     * it now. If the tab has a back stack, it is popped at once. Otherwise, if the container shows
     * that tab's root screen (HomeFragment, ProductCategoriesMainFragment, PromotionMainFragment,
     * MyAccountMainFragment or MoreMainFragment), the quit dialog opens. In any other case the
     * activity's default back runs, which can finish the activity.
     */
    public void handleOnBackPress()
    {
        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 0");

        Handler handler = new Handler();
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // currentPage is read when the runnable runs, not when back was pressed.
                if (currentPage == TAB_HOME)
                {
                    if (isFragmentManagerContainFrag(cHomeFragmentManager))
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 1");
                        // popBackStackImmediate completes the pop before returning, so the screen
                        // is gone when the runnable ends.
                        cHomeFragmentManager.popBackStackImmediate();
                    } else if (cHomeFragmentManager != null && cHomeFragmentManager.findFragmentById(R.id.rlFragmentContainerHome)
                            != null && cHomeFragmentManager.findFragmentById(R.id.rlFragmentContainerHome)
                            instanceof HomeFragment)
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 2");
                        showQuitAppDialog();
                    } else
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 3");
                        // BaseActivity.super is needed inside the anonymous Runnable to reach
                        // AppCompatActivity.onBackPressed rather than this class's override, which
                        // would start the whole chain again.
                        BaseActivity.super.onBackPressed();
                    }
                } else if (currentPage == TAB_PRODUCT)
                {
                    if (isFragmentManagerContainFrag(cProductCategoriesFragmentManager))
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 4");
                        cProductCategoriesFragmentManager.popBackStackImmediate();
                    } else if (cProductCategoriesFragmentManager != null && cProductCategoriesFragmentManager.findFragmentById(R.id.rlFragmentContainerProductCategories)
                            != null && cProductCategoriesFragmentManager.findFragmentById(R.id.rlFragmentContainerProductCategories)
                            instanceof ProductCategoriesMainFragment)
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 5");
                        showQuitAppDialog();
                    } else
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 6");
                        BaseActivity.super.onBackPressed();
                    }
                } else if (currentPage == TAB_PROMOTION)
                {
                    if (isFragmentManagerContainFrag(cPromotionListMainFragmentManager))
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 7");
                        cPromotionListMainFragmentManager.popBackStackImmediate();
                    } else if (cPromotionListMainFragmentManager != null && cPromotionListMainFragmentManager.findFragmentById(R.id.rlFragmentContainerPromotionList)
                            != null && cPromotionListMainFragmentManager.findFragmentById(R.id.rlFragmentContainerPromotionList)
                            instanceof PromotionMainFragment)
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 8");
                        showQuitAppDialog();
                    } else
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 9");
                        BaseActivity.super.onBackPressed();
                    }
                } else if (currentPage == TAB_ACCOUNT)
                {
                    if (isFragmentManagerContainFrag(cMyAccountMainFragmentManager))
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 10");
                        cMyAccountMainFragmentManager.popBackStackImmediate();
                    } else if (cMyAccountMainFragmentManager != null && cMyAccountMainFragmentManager.findFragmentById(R.id.rlFragmentContainerMyAccount)
                            != null && cMyAccountMainFragmentManager.findFragmentById(R.id.rlFragmentContainerMyAccount)
                            instanceof MyAccountMainFragment)
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 11");
                        showQuitAppDialog();
                    } else
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 12");
                        BaseActivity.super.onBackPressed();
                    }
                } else if (currentPage == TAB_MORE)
                {
                    if (isFragmentManagerContainFrag(cMoreMainFragmentManager))
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 13");
                        cMoreMainFragmentManager.popBackStackImmediate();
                    } else if (cMoreMainFragmentManager != null && cMoreMainFragmentManager.findFragmentById(R.id.rlFragmentContainerMore)
                            != null && cMoreMainFragmentManager.findFragmentById(R.id.rlFragmentContainerMore)
                            instanceof MoreMainFragment)
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 14");
                        showQuitAppDialog();
                    } else
                    {
                        LogUtil.logDebug(CLASSTAG, "handleOnBackPress 15");
                        BaseActivity.super.onBackPressed();
                    }
                } else
                {
                    LogUtil.logDebug(CLASSTAG, "handleOnBackPress 16");
                    BaseActivity.super.onBackPressed();
                }
            }
        });
    }

    /**
     * Returns false for a null manager or an empty back stack; otherwise the answer comes from the
     * manager's fragment list. handleOnBackPress and resetFooterTabByPosition use it as the check
     * before popping.
     */
    public boolean isFragmentManagerContainFrag(FragmentManager fragmentManager)
    {
        if (fragmentManager == null)
        {
            return false;
        }
        if (fragmentManager.getBackStackEntryCount() == 0)
        {
            return false;
        }

        Fragment fragment = fragmentManager.getFragments().get(0);
        return fragmentManager.getFragments().size() > 0;
    }

    /**
     * Finishes the activity with the exit transition switched off through
     * overridePendingTransitionExit.
     */
    public void finishActivity()
    {
        finish();
        overridePendingTransitionExit();
    }

    /**
     * Shows the loader before asking for the category list. onProductCatListEvent hides it when
     * the reply is handled.
     */
    public void callCatListApi(String catId)
    {
        showLoading();
        WebServiceModel.getInstance(BaseActivity.this).getProductCatList(catId);
    }

    /**
     * Guests have no notify-me list, so nothing is requested for them. On success, getNotifyMeList
     * stores the result in NotifyMeStore.
     */
    public void callNotifyMeList()
    {
        if (AppPreferences.isLoggedIn())
        {
            WebServiceModel.getInstance(this).getNotifyMeList();
        }
    }


    /**
     * Opens what a tapped advertisement points to. Only the first entry of the chosen list is
     * read, and the method returns when the response, the list or that entry's content type is
     * null. The content type is then matched case-insensitively, and content holds whatever the
     * matching branch needs: a product id, a URL, a tag, a code, a category or brand id, or a
     * coupon number.
     */
    public void directToAdContent(AdvertisementResponse.Data res, int position)
    {
        boolean goToHomePage = false;

        String name = "";
        String content = "";
        String contentType = "";

        // 0: full screen ad, 1: pop-up ad, otherwise floating pop-up
        if (position == 0)
        {
            if (res != null && res.getFullScreenAdList() != null && ((AdvertisementResponse.FullScreenAd) res.getFullScreenAdList().get(0)).getContentType() != null)
            {
                goToHomePage = true;
                name = ((AdvertisementResponse.FullScreenAd) res.getFullScreenAdList().get(0)).getTitle();
                content = ((AdvertisementResponse.FullScreenAd) res.getFullScreenAdList().get(0)).getContent();
                contentType = ((AdvertisementResponse.FullScreenAd) res.getFullScreenAdList().get(0)).getContentType();
            }
        } else if (position == 1)
        {
            if (res != null && res.getPopUpAdList() != null && ((AdvertisementResponse.PopUpAd) res.getPopUpAdList().get(0)).getContentType() != null)
            {
                goToHomePage = true;

                name = ((AdvertisementResponse.PopUpAd) res.getPopUpAdList().get(0)).getMessage();
                content = ((AdvertisementResponse.PopUpAd) res.getPopUpAdList().get(0)).getContent();
                contentType = ((AdvertisementResponse.PopUpAd) res.getPopUpAdList().get(0)).getContentType();
            }
        } else
        {
            if (res != null && res.getFloatingPopUpList() != null && ((AdvertisementResponse.FloatingPopUpList) res.getFloatingPopUpList().get(0)).getContentType() != null)
            {
                goToHomePage = true;

                name = ((AdvertisementResponse.FloatingPopUpList) res.getFloatingPopUpList().get(0)).getTitle();
                content = ((AdvertisementResponse.FloatingPopUpList) res.getFloatingPopUpList().get(0)).getContent();
                contentType = ((AdvertisementResponse.FloatingPopUpList) res.getFloatingPopUpList().get(0)).getContentType();
            }
        }

        // No usable entry was found above, so the tap does nothing.
        if (!goToHomePage)
        {
            return;
        }

        // Product ads go out as a HandlePageChangeEvent carrying the product id and the current
        // tab's container, so the receiver opens the product inside the tab on screen.
        if (contentType.equalsIgnoreCase("Product"))
        {
            HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
            handlePageChangeEvent.setContainerId(getContainerID());
            handlePageChangeEvent.setContentType("Product");
            handlePageChangeEvent.setId(content);
            MyApplication.getInstance().eventBus.post(handlePageChangeEvent);

        } else if (contentType.equalsIgnoreCase("HTML"))
        {
            // HTML and URL ads differ only in the content type they set. Both pass content as id
            // and URL, the ad's name as page title, and container 0.
            GoToWebViewEvent goToWebViewEvent = new GoToWebViewEvent();
            goToWebViewEvent.setContainerId(0);
            goToWebViewEvent.setContentType("HTML");
            goToWebViewEvent.setPageName(name);
            goToWebViewEvent.setId(content);
            goToWebViewEvent.setUrl(content);
            MyApplication.getInstance().eventBus.post(goToWebViewEvent);

        } else if (contentType.equalsIgnoreCase("URL"))
        {
            GoToWebViewEvent goToWebViewEvent = new GoToWebViewEvent();
            goToWebViewEvent.setContainerId(0);
            goToWebViewEvent.setContentType("URL");
            goToWebViewEvent.setPageName(name);
            goToWebViewEvent.setId(content);
            goToWebViewEvent.setUrl(content);
            MyApplication.getInstance().eventBus.post(goToWebViewEvent);

        } else if (contentType.equalsIgnoreCase("PromotionTag"))
        {
            // Tag and code promotions push a product list onto the current tab. content serves as
            // both catId and searchKeyword, and the ad name becomes the list title.
            ProductListFragment productListFragment = new ProductListFragment();
            productListFragment.listType = 13;
            productListFragment.showSearchButton = true;
            productListFragment.showFilterPanel = true;
            productListFragment.showFilterPanel = true;
            productListFragment.showLogo = false;
            productListFragment.showTitle = true;
            productListFragment.containerId = getContainerID();
            productListFragment.catId = content;
            productListFragment.searchKeyword = content;
            productListFragment.categoryTitle = name;
            placeFragmentWithBackStack(productListFragment, getContainerID());

        } else if (contentType.equalsIgnoreCase("PromotionCode"))
        {
            ProductListFragment productListFragment = new ProductListFragment();
            productListFragment.listType = 14;
            productListFragment.showSearchButton = true;
            productListFragment.showFilterPanel = true;
            productListFragment.showFilterPanel = true;
            productListFragment.showLogo = false;
            productListFragment.showTitle = true;
            productListFragment.catId = content;
            productListFragment.containerId = getContainerID();
            productListFragment.searchKeyword = content;
            productListFragment.categoryTitle = name;
            placeFragmentWithBackStack(productListFragment, getContainerID());

        } else if (contentType.equalsIgnoreCase("Product"))
        {
            SwitchContainerEvent switchContainerEvent = new SwitchContainerEvent();
            switchContainerEvent.setContainerTab(TAB_PRODUCT);
            ArrayList<BaseFragment> fragments = new ArrayList<>();
            ProductListFragment productListFragment = new ProductListFragment();
            productListFragment.listType = 4;
            productListFragment.showSearchButton = true;
            productListFragment.showFilterPanel = true;
            productListFragment.showFilterPanel = true;
            productListFragment.containerId = R.id.rlFragmentContainerProductCategories;
            productListFragment.searchKeyword = content;
            productListFragment.categoryTitle = name;
            fragments.add(productListFragment);
            switchContainerEvent.setFragments(fragments);

            MyApplication.getInstance().eventBus.post(switchContainerEvent);

        } else if (contentType.equalsIgnoreCase("ProductCategory"))
        {
            // ProductCategory ads need the subcategory data first. When LandingNavigationHelper
            // has none for "type_advertisement", the id and title are parked in the
            // pendingCategory fields; onProductCatListEvent with that type later passes them to
            // checkProductCatLv and clears them. When the data is already there, checkProductCatLv
            // runs now.
            LogUtil.logDebug(CLASSTAG, " isProductCatLv1:" + LandingNavigationHelper.hasSubcategoryId(content));
            if (LandingNavigationHelper.getSubcategories2(this, "type_advertisement") == null)
            {
                LandingNavigationHelper.pendingCategory = content;
                LandingNavigationHelper.pendingCategoryTitle = name;
            } else
            {
                checkProductCatLv(content, name);
            }
        } else if (contentType.equalsIgnoreCase("Brand"))
        {

            // Brand ads store the brand code and then ask for the brand list with the
            // "HomePageCallBack_Brand" tag, the tag that onBrandListEvent and
            // onDynamicLandingComponentEvent filter on.
            LandingNavigationHelper.brandListTag = content;
            showLoading();
            WebServiceModel.getInstance(this).getBrandList("HomePageCallBack_Brand");
        } else if (contentType.equalsIgnoreCase("mcoupon"))
        {
            // Ads of type "mcoupon" switch to the Promotions tab with the coupon detail pushed on
            // it. Integer.valueOf throws NumberFormatException when content is not a whole number.
            SwitchContainerEvent switchContainerEvent = new SwitchContainerEvent();
            switchContainerEvent.setContainerTab(BaseActivity.TAB_PROMOTION);


            ArrayList<BaseFragment> fragments = new ArrayList<>();
            final DiscountCouponsDetailFragment productList = new DiscountCouponsDetailFragment();
            productList.containerId = getContainerID();
            productList.couponId = Integer.valueOf(content);
            fragments.add(productList);
            switchContainerEvent.setFragments(fragments);

            MyApplication.getInstance().eventBus.post(switchContainerEvent);

        } else if (contentType.equalsIgnoreCase("RedeemECoupon"))
        {
            // Coupon redeem ads go through getRedeemEcoupon, which sends guests to login first and
            // redeems afterwards.
            getRedeemEcoupon(content, null);
        } else if (contentType.equalsIgnoreCase("MakeUp"))
        {
            // MakeUp ads open the Selverel page in the current tab, and only when that feature is
            // enabled in the config.
            navigateToSelverelPage(this, getContainerID());
        }
    }

    /**
     * Logs a menu event with an empty bundle through AnalyticsTracker; the event name is the only
     * data sent.
     */
    private void sentHomeMenuPageToFirebase(String event)
    {

        Bundle bundle = new Bundle();
        AnalyticsTracker.logActivityEvent(BaseActivity.this, event, bundle);
    }

    /**
     * Heart icon and label of the product item behind the last add-to-wish-list tap. They are kept
     * so that onAddWishList can update them when the result event arrives later.
     */
    ImageView imageView;
    TextView textView;

    /**
     * POSTING mode runs this on the poster's thread. The method stores the item's views, logs
     * add_to_wishlist and sends the product to InsiderAnalyticsHelper when a product is attached,
     * then adds the item to the wish list. Guests are instead sent to MemberBaseActivity with
     * request 8001 and the product id, and onActivityResult sends the add again after login.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductListAddToWishListEvent(ProductListAddToWishListEvent productListAddToWishListEvent)
    {
        LogUtil.logDebug(CLASSTAG, "onProductListAddToWishListEvent :" + productListAddToWishListEvent.getSuccess());

        this.imageView = productListAddToWishListEvent.getImageView();
        this.textView = productListAddToWishListEvent.getTextView();

        Product product = productListAddToWishListEvent.getProduct();

        if (product != null)
        {
            Bundle bundle = new Bundle();

            bundle.putString("item_id", product.getCodeWithBP());
            bundle.putString("item_variant", productListAddToWishListEvent.getProduct().getVariantCode());
            bundle.putString("item_name", AnalyticsTracker.getItemName(product));
            bundle.putString("item_category", AnalyticsTracker.getCategoryPath(product));
            // price is an empty string when the product has no price object.
            bundle.putString("price", product.getPrice() == null ? "" : String.valueOf
                    (product.getPrice().getValue()));
            bundle.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());

            AnalyticsTracker.trackActivityEvent(BaseActivity.this, "add_to_wishlist", bundle);

            Map<String, Object> map = new HashMap<>();
            map.put("item_id", product.getCode());
            InsiderAnalyticsHelper.getInstance().trackEvent("add_to_favorite", map);
            InsiderAnalyticsHelper.getInstance().sendFavoriteProduct(product);
        }

        if (!AppPreferences.isLoggedIn())
        {
            Intent intent = new Intent(this, MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_add_to_wish_list_event");
            intent.putExtra("type_data", productListAddToWishListEvent.getProductId());
            startActivityForResult(intent, 8001);
        } else
        {
            showLoading();
            // The request names the list "Wishlist 1". Results come back to onAddWishList and to
            // the view model observer in subscribeViewModel, both of which hide the loader.
            WebServiceModel.getInstance(BaseActivity.this).addToWishList("Wishlist 1", "", productListAddToWishListEvent.getProductId(), imageView, textView, null);
        }
    }

    /**
     * Events without a product id are ignored, and analytics for the add run before the request.
     * When the one-page bag is the current fragment, the add goes through the checkout view model
     * so that screen's cart data updates. Anywhere else WebServiceModel sends it, and
     * onAddProductToCartEvent handles the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAddToBagEvent(ProductListAddToBagEvent productListAddToBagEvent)
    {

        if (productListAddToBagEvent.getProductId() == null)
        {
            return;
        }
        LogUtil.logDebug("onProductListAddToBagEvent", "onProductListAddToBagEvent");

        AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), productListAddToBagEvent.getProduct(), AnalyticsTracker.addToCartEvent);
        InsiderAnalyticsHelper.getInstance().sendItemAddedToCart(productListAddToBagEvent.getProduct());
        InsiderAnalyticsHelper.getInstance().addToCart(productListAddToBagEvent.getProduct());
        InsiderAnalyticsHelper.getInstance().sendLastAddedProduct(productListAddToBagEvent.getProduct());

        if (currentFragment instanceof MyBagOnePageMainFragment)
        {
            // getQty() + "" turns the quantity into text, so a quantity of 2 is sent as "2".
            checkoutOnePageViewModel.addProductToCart(productListAddToBagEvent.getProductId(), productListAddToBagEvent.getQty() + "", new boolean[]{true});
        } else
        {
            WebServiceModel.getInstance(BaseActivity.this).addProductToCart(productListAddToBagEvent.getProductId(), productListAddToBagEvent.getQty() + "", null, false);
        }

        // Shown at once, while the add is still in flight. The result snack bar comes later from
        // onAddProductToCartEvent, and getBottomMarginForSnackBar keeps both clear of the footer
        // or the screen's bottom buttons.
        showSnackBar(getString(R.string.product_list_adding_item), "", R.mipmap.icon_my_bag_white, null, getBottomMarginForSnackBar());
    }

    /**
     * Keeps the event's bell icon in imgNotifyMe and logs notify_me when a product is attached.
     * Guests are sent to login with request 8001. For members, the product and type are stored in
     * AppState and notifyMeAdd is called, with a null product id sent as an empty string.
     * onNotifyMeAddEvent handles the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListNotifyMeEvent(ProductListNotifyMeEvent productListNotifyMeEvent)
    {

        Product product = productListNotifyMeEvent.getProduct();

        imgNotifyMe = productListNotifyMeEvent.getImageView();
        if (product != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", "notify_me");
            bundle.putString("item_id", product.getCodeWithBP());
            bundle.putString("item_variant", productListNotifyMeEvent.getProduct().getVariantCode());

            bundle.putString("item_name", AnalyticsTracker.getItemName(product));
            bundle.putString("item_category", AnalyticsTracker.getCategoryPath(product));
            bundle.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());

            AnalyticsTracker.trackActivityEvent(BaseActivity.this, "notify_me", bundle);
        }

        if (!AppPreferences.isLoggedIn())
        {
            Intent intent = new Intent(this, MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_notify_me_event");
            intent.putExtra("type_data", productListNotifyMeEvent.getProductId());
            startActivityForResult(intent, 8001);
        } else
        {
            AppState.notifyMeProduct = productListNotifyMeEvent.getProduct();
            AppState.notifyMeType = productListNotifyMeEvent.getType();
            String productId = productListNotifyMeEvent.getProductId() == null ? "" : productListNotifyMeEvent.getProductId();
            WebServiceModel.getInstance(this).notifyMeAdd(productId);
        }
    }


    /**
     * Logs view_item and the product detail analytics, then pushes a ProductDetailFragment for the
     * product id onto the current tab, so back returns to the list it was opened from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListOnItemClickEvent(ProductListOnItemClickEvent productListOnItemClickEvent)
    {
        LogUtil.logDebug(CLASSTAG, "onProductListOnItemClickEvent :" + productListOnItemClickEvent.getProduct());

        Product product = productListOnItemClickEvent.getProduct();
        if (product != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", product.getCodeWithBP());
            bundle.putString("item_variant", productListOnItemClickEvent.getProduct().getVariantCode());
            bundle.putString("item_name", AnalyticsTracker.getItemName(product));
            bundle.putString("item_category", AnalyticsTracker.getCategoryPath(product));
            bundle.putString("travel_class", "product");
            bundle.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());

            AnalyticsTracker.trackActivityEvent(BaseActivity.this, "view_item", bundle);
        }

        AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), product, AnalyticsTracker.productDetailViewEvent);

        BaseFragment mProductDetailFragment = new ProductDetailFragment();

        mProductDetailFragment = ProductDetailFragment.newInstance(getContainerID(), productListOnItemClickEvent.getProductId(), "");
        placeFragmentWithBackStack(mProductDetailFragment, getContainerID());
    }

    /**
     * Maps currentPage to that tab's container view id; any other value gives the member-base
     * container id. getFragmentManager switches on the same ids, so the two stay paired.
     */
    public int getContainerID()
    {
        int containerID = R.id.rlFragmentContainerMemberBase;
        if (currentPage == TAB_HOME)
        {
            containerID = R.id.rlFragmentContainerHome;
        } else if (currentPage == TAB_PRODUCT)
        {
            containerID = R.id.rlFragmentContainerProductCategories;
        } else if (currentPage == TAB_PROMOTION)
        {
            containerID = R.id.rlFragmentContainerPromotionList;
        } else if (currentPage == TAB_ACCOUNT)
        {
            containerID = R.id.rlFragmentContainerMyAccount;
        } else if (currentPage == TAB_MORE)
        {
            containerID = R.id.rlFragmentContainerMore;
        }

        return containerID;
    }

    /**
     * Reads the activity manager's fragment list by position. An index outside the list throws
     * IndexOutOfBoundsException, as List.get does.
     */
    public Fragment getContainerFragment(int index)
    {
        return fragmentManager.getFragments().get(index);
    }

    /**
     * Popping the bottom entry with POP_BACK_STACK_INCLUSIVE removes that entry and everything
     * above it, so the container's whole stack goes. popBackStack only queues the pop, and it runs
     * with the manager's next pending operations.
     */
    private void clearBackStack(Fragment fragment, int containerId)
    {
        if (getFragmentManager(containerId).getBackStackEntryCount() > 0)
        {
            FragmentManager.BackStackEntry entry = getFragmentManager(containerId).getBackStackEntryAt(0);
            getFragmentManager(containerId).popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Returns the child manager of the tab container with this id, which is null until
     * setContainerFragmentManager has stored it. Any other id gets the activity's own manager.
     */
    public FragmentManager getFragmentManager(int containerId)
    {
        switch (containerId)
        {
            case R.id.rlFragmentContainerHome:
                return cHomeFragmentManager;
            case R.id.rlFragmentContainerProductCategories:
                return cProductCategoriesFragmentManager;
            case R.id.rlFragmentContainerPromotionList:
                return cPromotionListMainFragmentManager;
            case R.id.rlFragmentContainerMyAccount:
                return cMyAccountMainFragmentManager;
            case R.id.rlFragmentContainerMore:
                return cMoreMainFragmentManager;
        }
        return fragmentManager;
    }

    /**
     * The screen that snack bars, error dialogs and the cart path are routed through. The place
     * methods set it as soon as they commit, before the transaction has run, and
     * updateCurrentFragment refreshes it from what is visible.
     */
    public BaseFragment currentFragment;

    /**
     * Refreshes from the visible fragments first, so the result matches the screen rather than the
     * fragment placed last.
     */
    public BaseFragment getCurrentFragment()
    {
        updateCurrentFragment();
        return currentFragment;
    }

    /**
     * Builds a fresh root screen for currentPage. onMessageEvent uses it to rebuild a tab whose
     * stack it clears; an unknown page gets a HomeFragment.
     */
    public BaseFragment getTabFragment()
    {
        if (currentPage == TAB_HOME)
        {

            return new HomeFragment();

        } else if (currentPage == TAB_PRODUCT)
        {

            return new ProductCategoriesMainFragment();

        } else if (currentPage == TAB_PROMOTION)
        {

            return new PromotionMainFragment();

        } else if (currentPage == TAB_ACCOUNT)
        {

            return new MyAccountMainFragment();
        } else if (currentPage == TAB_MORE)
        {

            return new MoreMainFragment();

        }
        return new HomeFragment();
    }

    /**
     * Scans the current tab's manager, or the activity's manager when that tab's manager is null.
     * When no visible fragment is a BaseFragment, currentFragment keeps its previous value.
     */
    public void updateCurrentFragment()
    {
        List<Fragment> list = null;
        if (currentPage == TAB_HOME && cHomeFragmentManager != null)
        {
            list = cHomeFragmentManager.getFragments();
        } else if (currentPage == TAB_PRODUCT && cProductCategoriesFragmentManager != null)
        {
            list = cProductCategoriesFragmentManager.getFragments();
        } else if (currentPage == TAB_PROMOTION && cPromotionListMainFragmentManager != null)
        {
            list = cPromotionListMainFragmentManager.getFragments();
        } else if (currentPage == TAB_ACCOUNT && cMyAccountMainFragmentManager != null)
        {
            list = cMyAccountMainFragmentManager.getFragments();
        } else if (currentPage == TAB_MORE && cMoreMainFragmentManager != null)
        {
            list = cMoreMainFragmentManager.getFragments();
        } else
        {
            list = fragmentManager.getFragments();
        }

        if (list != null)
        {
            // The first visible BaseFragment becomes the current one
            for (Fragment fragment : list)
            {
                if (fragment != null && fragment instanceof BaseFragment && fragment.isVisible())
                {
                    currentFragment = (BaseFragment) fragment;
                    return;
                }
            }
        }
    }

    /**
     * Makes the fragment the new root of the container. The back stack is cleared and the fragment
     * replaces the content without a back stack entry, so back from it reaches the root case of
     * handleOnBackPress. Both operations are queued on the same manager and run in this order.
     */
    public void addFragmentToTop(BaseFragment baseFragment, int containerId)
    {
        clearBackStack(baseFragment, containerId);
        placeFragment(baseFragment, containerId);
        // Set at once, even though the replace has only been queued.
        currentFragment = baseFragment;
    }

    /**
     * Replaces the container's content without a back stack entry, so back does not return to the
     * screen that was there.
     */
    public void placeFragment(BaseFragment baseFragment, int containerId)
    {
        FragmentTransaction ft = getFragmentManager(containerId).beginTransaction();
        ft.replace(containerId, baseFragment);
        ft.commit();
        currentFragment = baseFragment;
    }

    /**
     * Replaces the content and records the step, so back pops to the previous screen. This is the
     * usual way screens are pushed onto a tab in this class.
     */
    public void placeFragmentWithBackStack(BaseFragment baseFragment, int containerId)
    {
        FragmentTransaction ft = getFragmentManager(containerId).beginTransaction();
        ft.replace(containerId, baseFragment);
        ft.addToBackStack(null);
        ft.commit();
        currentFragment = baseFragment;
    }

    /**
     * The container string is both the fragment tag and the back stack name, so popBackStackByTag
     * and removeFragmentByTag can find it later. Unlike the other place methods, this one leaves
     * currentFragment unchanged.
     */
    public void placeFragmentWithBackStack(BaseFragment baseFragment, int containerId, String container)
    {
        FragmentTransaction ft = getFragmentManager(containerId).beginTransaction();
        ft.replace(containerId, baseFragment, container);
        ft.addToBackStack(container);
        ft.commit();
    }

    /**
     * Same as placeFragmentWithBackStack, with four animation resources; popEnter and popExit play
     * when this entry is popped.
     */
    public void placeFragmentWithBackStackWithAnimation(BaseFragment baseFragment, int containerId, int enter, int exit, int popEnter, int popExit)
    {
        FragmentTransaction ft = getFragmentManager(containerId).beginTransaction();
        // Pass Animations
        ft.setCustomAnimations(enter, exit, popEnter, popExit);
        ft.replace(containerId, baseFragment);
        ft.addToBackStack(null);
        ft.commit();
        currentFragment = baseFragment;

    }

    /**
     * Removes every fragment whose tag contains the given text, not only equal tags: "cart" also
     * matches "cart_detail". Each removal is its own transaction and is committed allowing state
     * loss, so it still goes through after state has been saved. Commits are queued, so the list
     * read by the loop does not shrink while it runs.
     */
    public void removeFragmentByTag(String tag, int containerId)
    {
        LogUtil.logDebug(CLASSTAG, "fragment size:" + getFragmentManager(containerId).getFragments().size());
        for (int i = 0; i < getFragmentManager(containerId).getFragments().size(); i++)
        {
            Fragment fragment = getFragmentManager(containerId).getFragments().get(i);
            if (fragment != null && fragment.getTag() != null)
            {
                LogUtil.logDebug(CLASSTAG, "fragment:" + fragment.getTag());
                if (fragment.getTag().contains(tag))
                {
                    FragmentTransaction ft = getFragmentManager(containerId).beginTransaction();
                    ft.remove(fragment);
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Pops back to the entry with this name. With isInclusive that entry goes too; otherwise it
     * stays on top. When no entry has the name, nothing is popped.
     */
    public void popBackStackByTag(int containerId, String tag, boolean isInclusive)
    {
        getFragmentManager(containerId).popBackStack(tag, isInclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /**
     * Called after finish or an activity start to switch the transition animation off.
     */
    public void overridePendingTransitionExit()
    {
        overridePendingTransition(0, 0);
    }

    /**
     * Clears the stored user data, sends the current push token again with false as the second
     * argument, and sets the badge count to zero. It changes no screen; callers such as the expiry
     * dialog reset the tabs themselves.
     */
    public void logout()
    {

        AppPreferences.clearUserData();
        WebServiceModel.getInstance(this).requestRegisterPush(FirebaseInstanceId.getInstance().getToken(), false);
        AppState.cartBadgeCount = 0;
    }

    /**
     * Does nothing unless IS_SELVEREL_ENABLED was true in the app config. The method "method1", in
     * any case, opens the AR fragment. Any other method opens the landing page with landing_type
     * "makeup". Both go onto the given activity's manager for containerId, with a back stack
     * entry.
     */
    public void navigateToSelverelPage(BaseActivity activity, int containerId)
    {
        if (AppState.isSelverelEnabled)
        {
            // Logged each time the page opens, whichever fragment is chosen below.
            AnalyticsTracker.logActivityEvent(this, "AR_product_try_on", null);
            if (AppSettings.getArTryOnMethod().equalsIgnoreCase("method1"))
            {
                MySelverelArFragment mySelverelArFragment = new MySelverelArFragment();
                mySelverelArFragment.containerId = containerId;
                FragmentTransaction ft = activity.getFragmentManager(containerId).beginTransaction();
                ft.replace(containerId, mySelverelArFragment);
                ft.addToBackStack(null);
                ft.commit();
            } else
            {
                Bundle bundle = new Bundle();
                MyLandingFragment myLandingFragment = new MyLandingFragment();
                myLandingFragment.containerId = containerId;
                bundle.putString("landing_type", "makeup");
                myLandingFragment.setArguments(bundle);
                FragmentTransaction ft = activity.getFragmentManager(containerId).beginTransaction();
                ft.replace(containerId, myLandingFragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        }
    }

    /**
     * Handles two request codes. 8001 is the return from MemberBaseActivity after login: the
     * type_fragment extra says which action was started as a guest, and that action is carried out
     * now (wish list, notify me, bag, member card or e-coupon). Other codes, and 8001 results that
     * are not RESULT_OK, only reach the log line.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logDebug(CLASSTAG, "requestCode:" + requestCode);
        String paymentMethod = "";

        // 101: Google Pay payment data
        if (requestCode == 101)
        {
            if (resultCode == RESULT_OK)
            {
                // PaymentData.getFromIntent reads the payment result from data; the card
                // description and network are only logged.
                PaymentData paymentData = PaymentData.getFromIntent(data);
                LogUtil.log("2222cardType:" + paymentData.getCardInfo().getCardDescription() + ","
                        + paymentData.getCardInfo().getCardNetwork());
                // The payment token is encoded with CommonUtils.encodeString and stored in
                // CheckoutState.androidPayRequest before the payment method request goes out.
                String token = paymentData.getPaymentMethodToken().getToken();
                PaymentGatewayAndroidPayRequest paymentGatewayAndroidPayRequest = new PaymentGatewayAndroidPayRequest();
                String encodedString = CommonUtils.encodeString(token);
                LogUtil.logDebug("Android_Pay", "encodedString created");
                paymentGatewayAndroidPayRequest.setPaymentInfoData(encodedString);
                CheckoutState.androidPayRequest = paymentGatewayAndroidPayRequest;
                // The card network sets the method name: MASTERCARD gives AndroidPayMaster, VISA
                // gives AndroidPayVisa and AMEX gives AndroidPayAmex. Any other network leaves the
                // empty string, which is still sent.
                if (paymentData.getCardInfo().getCardNetwork().equalsIgnoreCase("MASTERCARD"))
                {
                    paymentMethod = "AndroidPayMaster";
                } else if (paymentData.getCardInfo().getCardNetwork().equalsIgnoreCase("VISA"))
                {
                    paymentMethod = "AndroidPayVisa";
                } else if (paymentData.getCardInfo().getCardNetwork().equalsIgnoreCase("AMEX"))
                {
                    paymentMethod = "AndroidPayAmex";
                }
                showLoading();
                WebServiceModel.getInstance(this).setPaymentMethod(paymentMethod);
            } else if (resultCode == RESULT_CANCELED)
            {
                LogUtil.log("2222 RESULT_CANCELED");
            } else if (resultCode == AutoResolveHelper.RESULT_ERROR)
            {
                // The error status is read with AutoResolveHelper.getStatusFromIntent and is only
                // logged, as is a cancel.
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                LogUtil.log("2222 RESULT_ERROR:" + status.getStatusMessage() + " ,"
                        + status.getStatus() + " ," + status.getStatusCode());
                LogUtil.log("2222 RESULT_ERROR2:" + new Gson().toJson(status));
            } else
            {
                LogUtil.log("2222 default");
            }
        } else if (requestCode == 8001 && resultCode == RESULT_OK)
        {
            // The values matched here are the ones this class puts on its login intents, for
            // example type_add_to_wish_list_event with the product id in type_data.
            String returnAction = data.getStringExtra("type_fragment");
            LogUtil.logDebug(CLASSTAG, "returnAction:" + returnAction);
            if (returnAction.equalsIgnoreCase("type_add_to_wish_list_event"))
            {
                String productId = data.getExtras().getString("type_data", "");
                // Sends again the add the guest started, this time with no item views passed.
                WebServiceModel.getInstance(this).addToWishList("Wishlist 1", "", productId, null, null, null);
            } else if (returnAction.equalsIgnoreCase("type_notify_me_event"))
            {
                String productId = data.getExtras().getString("type_data", "");
                showLoading();
                WebServiceModel.getInstance(this).notifyMeAdd(productId);
            } else if (returnAction.equalsIgnoreCase("type_my_bag"))
            {
                // type_my_bag results carry the bag step in type_data. The current screen is
                // popped and a fresh bag screen is pushed. When AppState.autoRefreshEnabled is set
                // (onAppConfigEvent sets it from ENABLE_ONE_PAGE_CHECK_OUT), that screen is the
                // one-page bag; otherwise it is MyBagMainFragment, and either one is given the
                // pending step. A user who is still a guest is sent to login again with request
                // 8001.
                String myBagType = data.getExtras().getString("type_data", "");
                if (myBagType.equalsIgnoreCase(AppState.nextStepParam))
                {
                    getFragmentManager(getContainerID()).popBackStack();
                    if (AppState.autoRefreshEnabled)
                    {
                        if (!AppPreferences.isLoggedIn())
                        {
                            Intent intent = new Intent(this, MemberBaseActivity.class);
                            intent.putExtra("type_fragment", "type_my_bag");
                            startActivityForResult(intent, 8001);
                            return;
                        }
                        MyBagOnePageMainFragment myBagOnePageMainFragment = new MyBagOnePageMainFragment();
                        myBagOnePageMainFragment.containerId = getContainerID();
                        myBagOnePageMainFragment.pendingAction = AppState.nextStepParam;
                        placeFragmentWithBackStack(myBagOnePageMainFragment, getContainerID());
                    } else
                    {
                        MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
                        myBagMainFragment.containerId = getContainerID();
                        myBagMainFragment.pendingLoginType = AppState.nextStepParam;
                        placeFragmentWithBackStack(myBagMainFragment, getContainerID());
                    }
                } else if (myBagType.equalsIgnoreCase(AppState.selectDeliveryParam))
                {
                    // A delivery choice reopens the delivery screen only when the chosen method
                    // code is not empty; the step name itself is passed as pendingDeliveryName.
                    String deliveryMethod = data.getExtras().getString(AppState.selectNumberParam, "");
                    if (!TextUtils.isEmpty(deliveryMethod))
                    {
                        getFragmentManager(getContainerID()).popBackStack();
                        MyBagSelectDeliveryMethodFragment myBagSelectDeliveryMethodFragment = new MyBagSelectDeliveryMethodFragment();
                        myBagSelectDeliveryMethodFragment.containerId = getContainerID();
                        myBagSelectDeliveryMethodFragment.pendingDeliveryName = myBagType;
                        myBagSelectDeliveryMethodFragment.pendingDeliveryCode = deliveryMethod;
                        placeFragmentWithBackStack(myBagSelectDeliveryMethodFragment, getContainerID());
                    }
                } else
                {
                    // Any other bag step reopens the bag with no pending action.
                    getFragmentManager(getContainerID()).popBackStack();
                    if (AppState.autoRefreshEnabled)
                    {
                        if (!AppPreferences.isLoggedIn())
                        {
                            Intent intent = new Intent(this, MemberBaseActivity.class);
                            intent.putExtra("type_fragment", "type_my_bag");
                            startActivityForResult(intent, 8001);
                            return;
                        }
                        MyBagOnePageMainFragment myBagOnePageMainFragment = new MyBagOnePageMainFragment();
                        myBagOnePageMainFragment.containerId = getContainerID();
                        placeFragmentWithBackStack(myBagOnePageMainFragment, getContainerID());
                    } else
                    {
                        MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
                        myBagMainFragment.containerId = getContainerID();
                        placeFragmentWithBackStack(myBagMainFragment, getContainerID());
                    }
                }
            } else if (returnAction.equalsIgnoreCase("type_member_card_login"))
            {
                // After login, the member card page opens in a new MemberBaseActivity, started
                // without a result code.
                Intent intent = new Intent(this, MemberBaseActivity.class);
                intent.putExtra("type_fragment", "type_member_card_page");
                startActivity(intent);
            } else if (returnAction.equalsIgnoreCase("type_ecoupon"))
            {
                // Tries the coupon redeem again with the number that was sent to login.
                getRedeemEcoupon(data.getExtras().getString("type_data", ""), null);
            }
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        LogUtil.logDebug(CLASSTAG, "onResume");
        MyApplication.getInstance().registerToEventBus(this);

        if (TextUtils.isEmpty(AppState.sessionToken))
        {
            LogUtil.logDebug("TESTSession", "onResume getSessionToken 1");
            WebServiceModel.getInstance(this).getSessionToken();
        } else
        {
            LogUtil.logDebug("TESTSession", "onResume getSessionToken 2");
        }

        MyApplication.noOpShutdown();

        // onMessageEvent is called directly rather than through the bus, and the field is cleared
        // afterwards, so a pending switch is applied once per onResume. It waits for a screen with
        // the tabs (the login host has none).
        if (AppState.switchContainerEvent != null && cHomeFragmentManager != null)
        {
            onMessageEvent(AppState.switchContainerEvent);
            AppState.switchContainerEvent = null;
        }

        // Change language.
        if (AppState.isChangedLanguage)
        {
            // After 250 ms, the statements are reloaded for the new language and the More tab is
            // applied without smooth scrolling, matching the start tab chosen in init. The flag is
            // then cleared, so this runs once per language change.
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    WebServiceModel.getInstance(BaseActivity.this).getStatementList();


                    AppState.switchContainerEvent = new SwitchContainerEvent();
                    AppState.switchContainerEvent.setContainerTab(TAB_MORE);
                    AppState.switchContainerEvent.setSmoothScroll(false);
                    onMessageEvent(AppState.switchContainerEvent);
                    AppState.switchContainerEvent = null;
                    AppState.isChangedLanguage = false;
                }
            }, 250);
        }
    }

    /**
     * Unregistering here means events posted while another activity is in front do not reach this
     * one, apart from sticky events, which are delivered on the next register.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        LogUtil.logDebug(CLASSTAG, "onPause :" + this);
        MyApplication.getInstance().unregisterFromEventBus(this);
        MyApplication.onActivityPaused();
    }

    /**
     * Opens MemberBaseActivity with type_my_account and no result code, so nothing in this class
     * resumes after that login, unlike the 8001 requests.
     */
    public void goToLoginPage()
    {
        Intent memberBaseIntent = new Intent(this, MemberBaseActivity.class);
        memberBaseIntent.putExtra("type_fragment", "type_my_account");
        startActivity(memberBaseIntent);
    }


    /**
     * Shorthand for a snack bar with no bottom margin.
     */
    public void showSnackBar(String title, String rightButtonText, int drawable, View.OnClickListener onClickListener)
    {
        showSnackBar(title, rightButtonText, drawable, onClickListener, 0);
    }

    /**
     * Inflates a fresh snack bar view and shows it through CustomSnackBar with the short duration.
     * An empty title keeps the layout's own text, and drawable 0 keeps the layout's icon. An empty
     * button text hides the button but keeps its space (INVISIBLE). The close icon is always
     * hidden.
     */
    public void showSnackBar(String title, String rightButtonText, int drawable, View.OnClickListener onClickListener,
                             int bottomMargin)
    {
        View snackBarView = getLayoutInflater().inflate(R.layout.view_snack_bar_notify_me, null);

        ImageView imgIcon = snackBarView.findViewById(R.id.imgIcon);
        TextView txtTitle = snackBarView.findViewById(R.id.txtTitle);
        TextView txtRightButton = snackBarView.findViewById(R.id.txtRightButton);
        ImageView img_close = snackBarView.findViewById(R.id.img_close);
        View view_margin_bottom = snackBarView.findViewById(R.id.view_margin_bottom);
        // The spacer under the content provides the margin: bottomMargin in dp is converted to
        // pixels, so 56 lifts the bar above the footer.
        view_margin_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) DensityUtils.dpToPx(bottomMargin)));

        if (!TextUtils.isEmpty(title))
        {
            txtTitle.setText(title);
        }

        if (!TextUtils.isEmpty(rightButtonText))
        {
            txtRightButton.setPaintFlags(txtRightButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtRightButton.setVisibility(View.VISIBLE);
            txtRightButton.setText(rightButtonText);
        } else
        {
            txtRightButton.setVisibility(View.INVISIBLE);
        }

        if (drawable != 0)
        {
            imgIcon.setImageResource(drawable);
        }

        img_close.setVisibility(View.GONE);

        if (onClickListener != null)
        {
            txtRightButton.setOnClickListener(onClickListener);
        }

        CustomSnackBar.with(this, null);
        CustomSnackBar.type(SnackbarType.CUSTOM, 0);
        CustomSnackBar.contentView(snackBarView, ViewGroup.LayoutParams.WRAP_CONTENT);
        CustomSnackBar.duration(SnackbarDuration.SHORT);
        CustomSnackBar.show();
    }

    /**
     * Same as the int version, but it takes a Drawable, and an empty button text removes the
     * button from the layout (GONE) instead of leaving a gap.
     */
    public void showSnackBar(String title, String rightButtonText, Drawable drawable, View.OnClickListener onClickListener, int bottomMargin)
    {
        View snackBarView = getLayoutInflater().inflate(R.layout.view_snack_bar_notify_me, null);

        ImageView imgIcon = snackBarView.findViewById(R.id.imgIcon);
        TextView txtTitle = snackBarView.findViewById(R.id.txtTitle);
        TextView txtRightButton = snackBarView.findViewById(R.id.txtRightButton);
        ImageView img_close = snackBarView.findViewById(R.id.img_close);
        View view_margin_bottom = snackBarView.findViewById(R.id.view_margin_bottom);
        view_margin_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) DensityUtils.dpToPx(bottomMargin)));

        if (!TextUtils.isEmpty(title))
        {
            txtTitle.setText(title);
        }

        if (!TextUtils.isEmpty(rightButtonText))
        {
            txtRightButton.setPaintFlags(txtRightButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtRightButton.setVisibility(View.VISIBLE);
            txtRightButton.setText(rightButtonText);
        } else
        {
            txtRightButton.setVisibility(View.GONE);
        }

        if (drawable != null)
        {
            imgIcon.setImageDrawable(drawable);
        }

        img_close.setVisibility(View.GONE);

        if (onClickListener != null)
        {
            txtRightButton.setOnClickListener(onClickListener);
        }

        CustomSnackBar.with(this, null);
        CustomSnackBar.type(SnackbarType.CUSTOM, 0);
        CustomSnackBar.contentView(snackBarView, ViewGroup.LayoutParams.WRAP_CONTENT);
        CustomSnackBar.duration(SnackbarDuration.SHORT);
        CustomSnackBar.show();
    }

    /**
     * mainContentViewModel feeds wish-list results to the observer in subscribeViewModel.
     * checkoutOnePageViewModel receives cart adds and cart responses while the one-page bag is
     * current. Both come from ViewModelProviders scoped to this activity, so they survive
     * configuration changes.
     */
    ProductActionViewModel mainContentViewModel;
    CheckoutViewModel checkoutOnePageViewModel;

    /**
     * The observer mirrors onAddWishList for results delivered through the view model. On success
     * it refreshes the wish-list codes and, for ADD, marks the views as added; on failure it puts
     * the views back to not added. The views come from the model itself, not from the fields
     * onAddWishList uses.
     */
    public void subscribeViewModel()
    {
        checkoutOnePageViewModel = ViewModelProviders.of(this).get(CheckoutViewModel.class);

        mainContentViewModel = ViewModelProviders.of(BaseActivity.this).get(ProductActionViewModel.class);
        mainContentViewModel.getWishListResult().observe(this, new Observer<WishListActionModel>()
        {
            @Override
            public void onChanged(WishListActionModel wishListActionModel)
            {
                LogUtil.logDebug("BaseActivity", "wishListActionModel:" + wishListActionModel.getSuccess());
                LogUtil.logDebug("BaseActivity", "WishListActionEvent getType:" + wishListActionModel.getType());

                // Results flagged isContinueAction leave the loader and the views untouched.
                if (wishListActionModel.isContinueAction())
                {
                    return;
                }

                hideLoading();
                if (wishListActionModel.getSuccess())
                {
                    WebServiceModel.getInstance(BaseActivity.this).getWishListProductCodes();

                    if (wishListActionModel.getType().equalsIgnoreCase("ADD"))
                    {
                        if (wishListActionModel.getImageView() != null)
                        {
                            wishListActionModel.getImageView().setImageResource(R.mipmap.icon_product_heart_selected);
                        }

                        if (wishListActionModel.getTextView() != null)
                        {
                            wishListActionModel.getTextView().setText(getString(R.string.myBagOnePage_button_addedToWishList));
                        }

                    }

                } else
                {
                    if (wishListActionModel.getImageView() != null)
                    {
                        wishListActionModel.getImageView().setImageResource(R.mipmap.icon_product_heart_unselected);
                    }

                    if (wishListActionModel.getTextView() != null)
                    {
                        wishListActionModel.getTextView().setText(getString(R.string.myBagOnePage_button_addToWishList));
                    }

                }
            }
        });
    }

    /**
     * Handles the bus result of a wish-list call. Results flagged isContinueAction are skipped
     * without hiding the loader. On success the product codes are refreshed. An ADD marks the
     * stored views, shows a snack bar whose View button pushes the wish list onto the current tab,
     * logs Create_Wishlist and reloads the whole list; ADD_TO_CART asks currentFragment for the
     * add-to-bag snack bar. On failure the views go back to not added and currentFragment shows
     * the error.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAddWishList(WishListActionEvent wishListActionEvent)
    {
        LogUtil.logDebug("BaseActivity", "WishListActionEvent getType:" + wishListActionEvent.getType());

        if (wishListActionEvent.isContinueAction())
        {
            return;
        }

        hideLoading();
        if (wishListActionEvent.getSuccess())
        {
            WebServiceModel.getInstance(BaseActivity.this).getWishListProductCodes();

            if (wishListActionEvent.getType().equalsIgnoreCase("ADD"))
            {
                if (imageView != null)
                {
                    imageView.setImageResource(R.mipmap.icon_product_heart_selected);
                }

                if (textView != null)
                {
                    textView.setText(R.string.my_bag_product_item_has_added_wish_list);
                }

                int mbShowCartBarsb = getBottomMarginForSnackBar();

                LogUtil.logDebug("BaseActivity", "marginBottom:" + mbShowCartBarsb);
                View.OnClickListener onClickListener = new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        WishListProductListFragment wishListProductListFragment = new WishListProductListFragment();
                        wishListProductListFragment.containerId = getContainerID();
                        BaseActivity.this.placeFragmentWithBackStack(wishListProductListFragment, getContainerID());
                    }
                };

                // The heart icon is scaled to 70 by 70 pixels before use, so its size on screen
                // does not follow screen density. The cast expects the resource to decode as a
                // BitmapDrawable.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_heart);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                bitmap = Bitmap.createScaledBitmap(bitmap, 70, 70, true);
                drawable = new BitmapDrawable(getResources(), bitmap);
                showSnackBar(getString(R.string.snackbar_wish_list_title), getString(R.string.snackbar_wish_list_view),
                        drawable, onClickListener, mbShowCartBarsb);


                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsTracker.eventLabelKey, "");

                AnalyticsTracker.trackActivityEvent(BaseActivity.this, "Create_Wishlist", bundle);
                WebServiceModel.getInstance(BaseActivity.this).getWishList();
            } else if (wishListActionEvent.getType().equalsIgnoreCase("ADD_TO_CART"))
            {
                // The snack bar appears through currentFragment, targeting the current tab's
                // container.
                currentFragment.showAddToBagSnackBar(getContainerID(), wishListActionEvent.getNumberOfProduct());
            }
        } else
        {
            if (imageView != null)
            {
                imageView.setImageResource(R.mipmap.icon_product_heart_unselected);
            }

            if (textView != null)
            {
                textView.setText(R.string.my_bag_product_item_add_to_wish_list);
            }

            currentFragment.showErrorDialog(wishListActionEvent.getErrorType(), wishListActionEvent.getErrorCode(), "", wishListActionEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * On success, stores the full wish list in WishListHelper; the loader is hidden either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWishList(GetWishListEvent getWishListEvent)
    {
        LogUtil.logDebug(CLASSTAG, "addToWishList :" + getWishListEvent.getSuccess());
        hideLoading();
        if (getWishListEvent.getSuccess())
        {
            WishListHelper.setWishList(getWishListEvent.getGetWishListResponse());
        }
    }

    /**
     * Stores the codes of the wished products. onAddWishList and the view model observer request
     * them after every successful action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWishListProductCodes(GetWishListProductCodesEvent getWishListProductCodesEvent)
    {
        LogUtil.logDebug(CLASSTAG, "getWishListProductCodes :" + getWishListProductCodesEvent.getSuccess());
        hideLoading();
        if (getWishListProductCodesEvent.getSuccess())
        {
            WishListHelper.setWishListProductCodes(getWishListProductCodesEvent.getGetWishListProductCodesResponse());
        }
    }

    /**
     * Only a successful reply replaces the notify-me products in NotifyMeStore; a failure leaves
     * the old list in place.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNotifyMeList(GetNotifyMeListEvent getNotifyMeListEvent)
    {
        if (getNotifyMeListEvent.getSuccess())
        {
            NotifyMeStore.setNotifyMeProducts(getNotifyMeListEvent.getProducts());
        }
    }

    /**
     * Stores the event's ecid and the server time in Hawk under SSKEY and SSKEY_CURRENT_TIME;
     * onAppConfigEvent stores SSKEY_EXPIRE_MINUTES beside them. Nothing is stored on failure.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getServerTimeEvent(GetServerTimeEvent getServerTimeEvent)
    {
        if (getServerTimeEvent.getSuccess())
        {
            long serverTime = getServerTimeEvent.getResponse().getServerTime();
            Hawk.put("SSKEY", getServerTimeEvent.getEcid());
            Hawk.put("SSKEY_CURRENT_TIME", serverTime);
        }
    }

    /**
     * Returns the gap in dp that the snack bar keeps from the bottom. The checks run in order and
     * the first match wins: a visible footer gives 56, even on a product detail screen. Otherwise
     * product detail gives 50, write review 40, reorder 66, and any other screen 0.
     */
    public int getBottomMarginForSnackBar()
    {
        int marginBottom = 0;
        if (footer.getVisibility() == View.VISIBLE)
        {
            marginBottom = 56;
        } else if (currentFragment instanceof ProductDetailFragment)
        {
            marginBottom = 50;
        } else if (currentFragment instanceof ProductWriteReviewFragment)
        {
            marginBottom = 40;
        } else if (currentFragment instanceof OrderHistoryReorderFragment)
        {
            marginBottom = 66;
        }
        return marginBottom;
    }

    /**
     * Handles the result of any add to cart. On the one-page bag, the response goes to its view
     * model together with a MYBAG cart update. Other screens get the add-to-bag snack bar and an
     * AddProductToCartSuccessEvent. The badge then takes the response's total unit count and is
     * written to every visible basket counter. Failures show the error on currentFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent addProductToCartEvent)
    {
        hideLoading();
        if (addProductToCartEvent.getSuccess())
        {
            int mbShowCartBarsb = getBottomMarginForSnackBar();

            // Compared with the fragment recorded last, which the place methods set before their
            // transactions have run.
            if (currentFragment instanceof MyBagOnePageMainFragment)
            {
                checkoutOnePageViewModel.setCartResponse(addProductToCartEvent.getAddProductToCartResponse());
                checkoutOnePageViewModel.getCartDataLiveData().setValue(new CartDataModel(CartDataModel.CartData.MYBAG));
            } else
            {
                currentFragment.showAddToBagSnackBar(getContainerID(), addProductToCartEvent.getNumberOfProduct(), mbShowCartBarsb);

                // hasSubscriberForEvent keeps the event from being posted when nothing receives
                // it.
                if (MyApplication.getInstance().eventBus.hasSubscriberForEvent(AddProductToCartSuccessEvent.class))
                {
                    MyApplication.getInstance().eventBus.post(new AddProductToCartSuccessEvent());
                }
            }

            AppState.cartBadgeCount = addProductToCartEvent.getAddProductToCartResponse().getTotalUnitCount();
            updateBasketCount(AppState.cartBadgeCount);
        } else
        {
            currentFragment.showErrorDialog(addProductToCartEvent.getErrorType(), addProductToCartEvent
                    .getErrorCode(), "", addProductToCartEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Switches tabs and can push screens. The assignment inside setCurrentItem updates currentPage
     * before anything else reads it, so getContainerID and getTabFragment below refer to the new
     * tab. Example: the Product tab is two screens deep and the event carries one list fragment.
     * The stack is cleared, a new categories root is placed and the list goes on top, so back
     * returns to the categories.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SwitchContainerEvent switchContainerEvent)
    {
        LogUtil.logDebug(CLASSTAG, "SwitchContainerEvent TAB: " + switchContainerEvent.getContainerTab());
        customVp.setCurrentItem(currentPage = switchContainerEvent.getContainerTab(), switchContainerEvent.isSmoothScroll());
        changeTabColor(currentPage);
        LogUtil.logWithTag("TAG", "select page =" + currentPage);

        // Each tab logs its own menu analytics event; More uses mainMenuMoreName.
        if (currentPage == TAB_HOME)
        {    // Home
            sentHomeMenuPageToFirebase(AnalyticsTracker.mainMenuHomeEvent);
            LogUtil.logWithTag("TAG", "the select postion =" + currentPage);
        } else if (currentPage == TAB_PRODUCT)
        {   // Product
            sentHomeMenuPageToFirebase(AnalyticsTracker.mainMenuCategoryEvent);
            LogUtil.logWithTag("TAG", "the select postion =" + currentPage);
        } else if (currentPage == TAB_PROMOTION)
        {      // PROMOTION
            sentHomeMenuPageToFirebase(AnalyticsTracker.mainMenuPromotionEvent);
            LogUtil.logWithTag("TAG", "the select postion =" + currentPage);
        } else if (currentPage == TAB_ACCOUNT)
        {   // My Account
            sentHomeMenuPageToFirebase(AnalyticsTracker.mainMenuMyAccountEvent);
            LogUtil.logWithTag("TAG", "the select postion =" + currentPage);
        } else if (currentPage == TAB_MORE)
        {   // More
            sentHomeMenuPageToFirebase(AnalyticsTracker.mainMenuMoreName);
            LogUtil.logWithTag("TAG", "the select postion =" + currentPage);
        }

        // An event without fragments only switches and recolours the tab.
        if (switchContainerEvent.getFragments() != null && switchContainerEvent.getFragments().size() > 0)
        {
            ArrayList<BaseFragment> fragments = switchContainerEvent.getFragments();
            LogUtil.logDebug(CLASSTAG, "getContainerID:" + getContainerID());
            LogUtil.logDebug(CLASSTAG, "getTabFragment():" + getTabFragment());
            LogUtil.logDebug(CLASSTAG, "getFragmentManager:" + getFragmentManager(getContainerID()));
            if (getFragmentManager(getContainerID()) != null)
            {
                LogUtil.logDebug(CLASSTAG, "getFragmentManager:" + getFragmentManager(getContainerID()).getFragments().size());
                LogUtil.logDebug(CLASSTAG, "getFragmentManager:" + getFragmentManager(getContainerID()).getBackStackEntryCount());
            }

            // With isAddToTop, only the first fragment is placed, and it becomes the tab's new
            // root; any others in the list are not used.
            if (switchContainerEvent.isAddToTop())
            {
                addFragmentToTop(fragments.get(0), getContainerID());
            } else
            {
                // A tab that has back stack entries is first reset to a fresh root from
                // getTabFragment; then each fragment is pushed in list order.
                if (!isTopFragment(getContainerID()))
                {
                    addFragmentToTop(getTabFragment(), getContainerID());
                }


                for (int i = 0; i < fragments.size(); i++)
                {
                    placeFragmentWithBackStack(fragments.get(i), getContainerID());
                }
            }
        }
    }

    /**
     * On success, the notify-me list is refreshed, a snack bar offers to open it in the current
     * tab and the stored bell icon turns on. On failure, currentFragment shows the error.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNotifyMeAddEvent(NotifyMeAddEvent notifyMeAddEvent)
    {
        hideLoading();
        if (notifyMeAddEvent.getSuccess())
        {
            callNotifyMeList();
            showNotifyMeSnackBar(getContainerID());
            if (imgNotifyMe != null)
            {
                imgNotifyMe.setImageResource(R.mipmap.icon_notify_me_on);
            }
        } else
        {
            currentFragment.showErrorDialog(notifyMeAddEvent.getErrorType(), notifyMeAddEvent.getErrorCode(), "", notifyMeAddEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Shows the redeem result in a one-button dialog. On success the confirm text becomes the
     * apply label, and the button opens the e-coupon and e-voucher list in the current tab. On
     * failure the server message is shown with a button that only closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDirectEcouponEvent(DirectEcouponEvent directEcouponEvent)
    {
        LogUtil.logWithTag("BaseActivity", "onDirectEcouponEvent");

        final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        simpleConfirmDialogFragment.setConfirmText(getString(R.string.button_confirm_upper));
        simpleConfirmDialogFragment.setButtonMode(3);
        if (directEcouponEvent.getSuccess())
        {

            simpleConfirmDialogFragment.setMessage(getString(R.string.fullAd_redeemeCoupon_alertMessage_congratulationMsg));
            simpleConfirmDialogFragment.setConfirmText(getString(R.string.fullAd_redeemeCoupon_button_apply));
            simpleConfirmDialogFragment.setConfirmClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    simpleConfirmDialogFragment.dismiss();

                    eCouponAndeVoucherFragment eCouponAndeVoucherFragment = new eCouponAndeVoucherFragment();
                    eCouponAndeVoucherFragment.containerId = getContainerID();
                    placeFragmentWithBackStack(eCouponAndeVoucherFragment, getContainerID());
                }
            });
            simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
        } else
        {
            simpleConfirmDialogFragment.setMessage(directEcouponEvent.getMessage());
            simpleConfirmDialogFragment.setConfirmClickListener(v -> simpleConfirmDialogFragment.dismiss());
            simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
        }

        LogUtil.logWithTag("BaseActivity", "onDirectEcouponEvent_NeedShowSuccessRedeem: " + needShowSuccessRedeem);
    }


    /**
     * Handles the combined brand list and brand landing reply. With a non-empty brand list, it
     * stores the list and the landing brand's code in LandingNavigationHelper. If that code is in
     * the list, the brand landing opens, or a brand product list when isBrandLandingShown is
     * false. An unknown code pushes ItemNotFoundFragment. A failed reply shows the error, and a
     * null response does nothing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMergedBrandLandingEvent(MergedBrandLandingEvent mergedBrandLandingEvent)
    {
        LogUtil.logWithTag("BaseActivity", "onMergedBrandLandingEvent");
        if (mergedBrandLandingEvent.getMergedBrandLandingResponse() != null)
        {

            LogUtil.logWithTag("BaseActivity", "onMergedBrandLandingEvent response not null");

            if (mergedBrandLandingEvent.getSuccess())
            {
                LogUtil.logWithTag("BaseActivity", "onMergedBrandLandingEvent success");

                hideLoading();

                if (mergedBrandLandingEvent.getMergedBrandLandingResponse().getBrandListingData() != null
                        && mergedBrandLandingEvent.getMergedBrandLandingResponse().getBrandListingData().getBrandList() != null
                        && mergedBrandLandingEvent.getMergedBrandLandingResponse().getBrandListingData().getBrandList().size() > 0)
                {

                    LandingNavigationHelper.brandLists = mergedBrandLandingEvent.getMergedBrandLandingResponse()
                            .getBrandListingData().getBrandList();
                    LandingNavigationHelper.brandListTag = mergedBrandLandingEvent.getMergedBrandLandingResponse()
                            .getBrandLandingData().getBrand().getCode();
                    LogUtil.logWithTag("onMergedBrandLandingEvent", " brandList : " + ((BrandListResponse.Brands) LandingNavigationHelper.brandLists.get(0).getBrands().get(0)).getCode() + " " + "  " +
                            "brandId : " + LandingNavigationHelper.brandListTag);
                    boolean isMatchBrandCode = LandingNavigationHelper.hasBrandCode(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);
                    if (isMatchBrandCode)
                    {
                        String brandName = LandingNavigationHelper.getBrandName(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);
                        boolean isShowBrandLanding = LandingNavigationHelper.isBrandLandingShown(brandName);

                        if (isShowBrandLanding)
                        {
                            LogUtil.logWithTag("BaseActivity", "onMergedBrandLandingEvent goToBrandLanding");
                            LandingNavigationHelper.openBrandLanding(mergedBrandLandingEvent.getMergedBrandLandingResponse()
                                    .getBrandLandingData(), brandName, LandingNavigationHelper.brandListTag,
                                    getContainerID(), BaseActivity.this, mergedBrandLandingEvent.getMergedBrandLandingResponse());

                        } else
                        {
                            LogUtil.logWithTag("BaseActivity", "onMergedBrandLandingEvent goPLP");

                            ProductListFragment productListFragment = new ProductListFragment();
                            productListFragment.brandIdValue = LandingNavigationHelper.brandListTag;
                            productListFragment.listType = 9;
                            productListFragment.showSearchButton = true;
                            productListFragment.showFilterPanel = true;
                            productListFragment.showTitle = true;
                            productListFragment.showFilterPanel = true;
                            productListFragment.containerId = getContainerID();
                            productListFragment.categoryTitle = LandingNavigationHelper.pendingCategoryTitle;

                            productListFragment.brandLandingResponse = mergedBrandLandingEvent.getMergedBrandLandingResponse();
                            placeFragmentWithBackStack(productListFragment, getContainerID());
                        }
                    } else
                    {
                        LogUtil.logWithTag("BaseActivity", "onMergedBrandLandingEvent isMatchBrandCode = " +
                                "false ,Item not find");
                        // AppState.isBrandCodeMatched is left false for other screens to read.
                        AppState.isBrandCodeMatched = false;
                        hideLoading();
                        ItemNotFoundFragment itemNotFoundFragment = new ItemNotFoundFragment();
                        itemNotFoundFragment.showToolbar = true;
                        placeFragmentWithBackStack(itemNotFoundFragment, getContainerID());
                    }
                }
            } else
            {
                LogUtil.logWithTag("BaseActivity", "onMergedBrandLandingEvent getsuccess = false");
                hideLoading();
                currentFragment.showErrorDialog(mergedBrandLandingEvent.getMergedBrandLandingResponse().getErrorType(),
                        mergedBrandLandingEvent.getMergedBrandLandingResponse().getErrorCode(), "", mergedBrandLandingEvent
                                .getMergedBrandLandingResponse().getMessage(), getString(R.string.button_close));
            }
        }
    }

    /**
     * Only replies tagged HomePageCallBack_Brand or HomePageCallBack_Category are handled. A brand
     * reply opens the brand landing for the stored brand code, with null content when the call
     * failed. A category reply opens categories or a list for the selected subcategory, taking
     * name and code from the response's category or, when it has none, from lastLandingName and
     * lastLandingPath.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDynamicLandingComponentEvent(DynamicLandingComponentEvent dynamicLandingComponentEvent)
    {
        LogUtil.logDebug(CLASSTAG, "onDynamicLandingComponentEvent getResponseType:" + dynamicLandingComponentEvent.getResponseType());
        if (dynamicLandingComponentEvent.getResponseType().equalsIgnoreCase("HomePageCallBack_Brand")
                || dynamicLandingComponentEvent.getResponseType().equalsIgnoreCase("HomePageCallBack_Category"))
        {
            hideLoading();

            if (dynamicLandingComponentEvent.getResponseType().equalsIgnoreCase("HomePageCallBack_Brand"))
            {
                String brandName = LandingNavigationHelper.getBrandName(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);
                if (dynamicLandingComponentEvent.getSuccess())
                {
                    LandingNavigationHelper.openBrandLanding(dynamicLandingComponentEvent.getDynamicLandingComponentResponse(),
                            brandName, LandingNavigationHelper.brandListTag, getContainerID(), BaseActivity.this, null);
                } else
                {
                    LandingNavigationHelper.openBrandLanding(null,
                            brandName, LandingNavigationHelper.brandListTag, getContainerID(), BaseActivity.this, null);
                }
            } else if (dynamicLandingComponentEvent.getResponseType().equalsIgnoreCase("HomePageCallBack_Category"))
            {

                DynamicLandingComponentResponse dynamicLandingComponentResponse = dynamicLandingComponentEvent
                        .getDynamicLandingComponentResponse();

                String name = dynamicLandingComponentResponse.getCategory() == null ? LandingNavigationHelper.lastLandingName :
                        dynamicLandingComponentResponse.getCategory().getName();

                String code = dynamicLandingComponentResponse.getCategory() == null ? LandingNavigationHelper.lastLandingPath :
                        dynamicLandingComponentResponse.getCategory().getCode();

                LandingNavigationHelper.openProductCategoriesOrList(dynamicLandingComponentResponse, LandingNavigationHelper.selectedSubcategory, name,
                        code, getContainerID(), BaseActivity.this);

                // The selection and the fallback name and path are cleared so that the next
                // landing starts empty.
                LandingNavigationHelper.clearSelection();
                LandingNavigationHelper.lastLandingPath = "";
                LandingNavigationHelper.lastLandingName = "";
            }
        }
    }

    /**
     * Handles brand lists requested with the HomePageCallBack_Brand tag, such as the one a Brand
     * ad asks for. The list is stored. When it holds the stored brand code, the brand's name
     * decides through isBrandLandingShown whether openBrandOrList shows the landing or a list. A
     * missing code or a failed call falls back to lastBrandCode for both the check and the name,
     * and hides the loader.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBrandListEvent(BrandListEvent brandListEvent)
    {
        LogUtil.logDebug(CLASSTAG, "event:" + brandListEvent.getResponseType());
        // Brand lists requested with any other tag are ignored here.
        if (!brandListEvent.getResponseType().equalsIgnoreCase("HomePageCallBack_Brand"))
        {
            return;
        }

        if (brandListEvent.getSuccess())
        {
            LandingNavigationHelper.brandLists = brandListEvent.getBrandListResponse().getBrandList();

            boolean isMatchBrandCode = LandingNavigationHelper.hasBrandCode(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);

            LogUtil.logDebug(CLASSTAG, "brandLists:" + LandingNavigationHelper.brandLists.size());
            LogUtil.logDebug(CLASSTAG, "isMatchBrandCode:" + isMatchBrandCode);
            if (isMatchBrandCode)
            {
                String brandName = LandingNavigationHelper.getBrandName(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);
                boolean isShowBrandLanding = LandingNavigationHelper.isBrandLandingShown(brandName);

                LogUtil.logDebug(CLASSTAG, "brandName:" + brandName);
                LogUtil.logDebug(CLASSTAG, "isShowBrandLanding:" + isShowBrandLanding);
                LandingNavigationHelper.openBrandOrList(isShowBrandLanding, brandName,
                        LandingNavigationHelper.brandListTag, "HomePageCallBack_Brand",
                        getContainerID(), BaseActivity.this);
            } else
            {
                hideLoading();
                boolean isShowBrandLanding = LandingNavigationHelper.isBrandLandingShown(LandingNavigationHelper.lastBrandCode);
                LandingNavigationHelper.openBrandOrList(isShowBrandLanding, LandingNavigationHelper.lastBrandCode,
                        LandingNavigationHelper.brandListTag, "HomePageCallBack_Brand",
                        getContainerID(), BaseActivity.this);

            }
        } else
        {
            hideLoading();
            boolean isShowBrandLanding = LandingNavigationHelper.isBrandLandingShown(LandingNavigationHelper.lastBrandCode);
            LandingNavigationHelper.openBrandOrList(isShowBrandLanding, LandingNavigationHelper.lastBrandCode,
                    LandingNavigationHelper.brandListTag, "HomePageCallBack_Brand",
                    getContainerID(), BaseActivity.this);
        }
    }

    /**
     * Hides the loader whatever the result is.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSetFirstTimeSignInAppDateCallBack(SetFirstTimeSignInAppDateEvent setFirstTimeSignInAppDateEvent)
    {
        hideLoading();
        if (setFirstTimeSignInAppDateEvent.getSuccess())
        {
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStatementList(StatementEvent statementEvent)
    {
        if (statementEvent.getSuccess())
        {
            // Records which language the statements were loaded for.
            AppState.loadedStatementKey = AppState.languageCode;

            ArrayList<StatementResponse.Data> termsList = new ArrayList<>();
            ArrayList<StatementResponse.Data> policyList = new ArrayList<>();
            for (StatementResponse.Data statement : statementEvent.getStatementResponse().getData())
            {
                if ("termCondition".equalsIgnoreCase(statement.getType()))
                    termsList.add(statement);
                else if ("privacyPolicy".equalsIgnoreCase(statement.getType()))
                    policyList.add(statement);
            }

            // Stored the way every reader looks them up: "APP_TNC" in privacyStatement,
            // "APP_PRIVACY_POLICY" in termsStatement.
            AppState.privacyStatement = new StatementResponse(termsList);
            AppState.termsStatement = new StatementResponse(policyList);
        }
    }

    /**
     * Shows one time-out dialog at a time; further TimeOutEvent posts are ignored until its
     * dismiss button clears timeOutDialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTimeOut(TimeOutEvent timeOutEvent)
    {
        if (timeOutDialog == null)
        {
            timeOutDialog = new SimpleConfirmDialogFragment();
            timeOutDialog.setButtonMode(3);
            timeOutDialog.setMessage(getResources().getString(R.string.request_not_responding));
            timeOutDialog.setConfirmText(getResources().getString(R.string.btn_dismiss));
            timeOutDialog.setConfirmClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    timeOutDialog.dismiss();
                    timeOutDialog = null;
                }
            });
            timeOutDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Walks the activity's manager and all five tab managers and updates tvBasketCount in every
     * visible fragment that has one. A count of 3 shows "3"; 0 or less hides the counter. The
     * local fragmentManager in the loop shadows the field of the same name.
     */
    public void updateBasketCount(int basketCount)
    {
        List<Fragment> list = null;
        List<FragmentManager> fragmentManagers = new ArrayList<>();
        fragmentManagers.add(fragmentManager);
        fragmentManagers.add(cHomeFragmentManager);
        fragmentManagers.add(cProductCategoriesFragmentManager);
        fragmentManagers.add(cPromotionListMainFragmentManager);
        fragmentManagers.add(cMyAccountMainFragmentManager);
        fragmentManagers.add(cMoreMainFragmentManager);

        for (int i = 0; i < fragmentManagers.size(); i++)
        {
            FragmentManager fragmentManager = fragmentManagers.get(i);
            // Tab managers that are still null are skipped.
            if (fragmentManager == null)
            {
                continue;
            }

            list = fragmentManager.getFragments();

            if (list != null)
            {

                for (Fragment fragment : list)
                {
                    if (fragment != null && fragment.isVisible())
                    {
                        LogUtil.logDebug(CLASSTAG, " updateBasketCount: " + fragment.getClass().getSimpleName());
                        LogUtil.logDebug(CLASSTAG, " basketCount: " + basketCount);
                        // getView can be used directly because Fragment.isVisible is true only
                        // when the fragment has a view.
                        if (fragment.getView().findViewById(R.id.tvBasketCount) != null)
                        {
                            if (basketCount > 0)
                            {
                                ((TextView) fragment.getView().findViewById(R.id.tvBasketCount)).setVisibility(View
                                        .VISIBLE);
                                ((TextView) fragment.getView().findViewById(R.id.tvBasketCount)).setText("" +
                                        basketCount);
                            } else
                            {
                                ((TextView) fragment.getView().findViewById(R.id.tvBasketCount)).setVisibility(View
                                        .GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the badge count from the reply's return integer and writes it to the counters; a
     * failure or a null response keeps the old count.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartTotalUnitCountEvent(CartTotalUnitCountEvent cartTotalUnitCountEvent)
    {
        LogUtil.logDebug(CLASSTAG, "CartTotalUnitCountEvent:" + cartTotalUnitCountEvent.getSuccess());
        if (cartTotalUnitCountEvent.getSuccess() && cartTotalUnitCountEvent.getResponse() != null)
        {
            AppState.cartBadgeCount = cartTotalUnitCountEvent.getResponse().getReturnInteger();
            updateBasketCount(AppState.cartBadgeCount);
        }
    }


    /**
     * Reads errorCode from the raw response JSON and shows the expiry dialog; the event is ignored
     * while that dialog is already up. A body that is not JSON, or has no errorCode, throws
     * JSONException, which is printed, and no dialog appears.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBaseLoginExpiredEvent(BaseLoginExpiredEvent baseLoginExpiredEvent)
    {
        if (isPopupTokenExpire)
        {
            return;
        }

        try
        {
            JSONObject jsnobject = new JSONObject(baseLoginExpiredEvent.getResponseStr());

            String errorCode = jsnobject.getString("errorCode");

            popUpExpireErroeMsg(errorCode);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Sets the guard, then takes the dialog text from the app config: the E100003 entry for that
     * code, and the E401 entry for any other code or an empty one.
     */
    public void popUpExpireErroeMsg(String err)
    {
        isPopupTokenExpire = true;

        String errorMsgss;

        if (!TextUtils.isEmpty(err) && err.equalsIgnoreCase("E100003"))
        {
            errorMsgss = AppPreferences.getConfig().getConfigByKey(err).getMessage();


        } else
        {
            errorMsgss = AppPreferences.getConfig().getConfigByKey("E401").getMessage();
        }

        final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        simpleConfirmDialogFragment.setMessage(errorMsgss);
        simpleConfirmDialogFragment.setButtonMode(3);

        simpleConfirmDialogFragment.setConfirmText(getString(R.string.btn_dismiss_cap));
        simpleConfirmDialogFragment.setConfirmClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Order on confirm: the flag is cleared so a later expiry can be shown again, then
                // all tab stacks are reset and local login data is cleared. Next a Home switch is
                // stored in AppState.switchContainerEvent, which this listener never
                // clears, so the next onResume also applies it. The login screen opens last.
                simpleConfirmDialogFragment.dismiss();
                isPopupTokenExpire = false;
                resetAllFooterTab();
                logout();

                InsiderAnalyticsHelper.getInstance().sendMemberAttributes();

                AppState.switchContainerEvent = new SwitchContainerEvent();
                AppState.switchContainerEvent.setContainerTab(TAB_HOME);
                MyApplication.getInstance().eventBus.post(AppState.switchContainerEvent);
                goToLoginPage();
                isPromotionPushPage = false;
            }
        });

        simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Clears the back stack of every tab whose manager has entries, leaving each tab on its root
     * screen, and logs the stack sizes before and after. The pops are queued, so the after counts
     * can still show the old sizes.
     */
    public void resetAllFooterTab()
    {
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount:" + (cHomeFragmentManager != null ?
                cHomeFragmentManager.getBackStackEntryCount() : ""));
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount:" + (cProductCategoriesFragmentManager != null ?
                cProductCategoriesFragmentManager.getBackStackEntryCount() : ""));
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount:" + (cPromotionListMainFragmentManager != null ?
                cPromotionListMainFragmentManager.getBackStackEntryCount() : ""));
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount:" + (cMyAccountMainFragmentManager != null ?
                cMyAccountMainFragmentManager.getBackStackEntryCount() : ""));
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount:" + (cMoreMainFragmentManager != null ?
                cMoreMainFragmentManager.getBackStackEntryCount() : ""));

        resetFooterTabByPosition(0);
        resetFooterTabByPosition(1);
        resetFooterTabByPosition(2);
        resetFooterTabByPosition(3);
        resetFooterTabByPosition(4);

        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount after:" + (cHomeFragmentManager != null ?
                cHomeFragmentManager.getBackStackEntryCount() : ""));
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount after:" + (cProductCategoriesFragmentManager != null ?
                cProductCategoriesFragmentManager.getBackStackEntryCount() : ""));
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount after:" + (cPromotionListMainFragmentManager != null ?
                cPromotionListMainFragmentManager.getBackStackEntryCount() : ""));
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount after:" + (cMyAccountMainFragmentManager != null ?
                cMyAccountMainFragmentManager.getBackStackEntryCount() : ""));
        LogUtil.logDebug("BaseActivity", "getBackStackEntryCount after:" + (cMoreMainFragmentManager != null ?
                cMoreMainFragmentManager.getBackStackEntryCount() : ""));
    }

    /**
     * Clears the back stack of one tab. Each pass asks to pop the bottom entry inclusively, which
     * on its own removes the whole stack. Because popBackStack only queues the pop, the count the
     * loop reads does not change while it runs. Tabs with no manager or no entries are left as
     * they are. A position outside 0 to 4 runs the activity's default back.
     */
    public void resetFooterTabByPosition(int position)
    {
        switch (position)
        {
            case 0:
                if (isFragmentManagerContainFrag(cHomeFragmentManager))
                {
                    if (cHomeFragmentManager != null && cHomeFragmentManager.getBackStackEntryCount() > 0)
                    {
                        for (int x = 0; x < cHomeFragmentManager.getBackStackEntryCount(); x++)
                        {
                            FragmentManager.BackStackEntry entry = cHomeFragmentManager.getBackStackEntryAt(0);
                            cHomeFragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                    } else
                    {
                        super.onBackPressed();
                    }

                }
                break;

            case 1:
                if (isFragmentManagerContainFrag(cProductCategoriesFragmentManager))
                {
                    if (cProductCategoriesFragmentManager != null && cProductCategoriesFragmentManager.getBackStackEntryCount() > 0)
                    {
                        for (int x = 0; x < cProductCategoriesFragmentManager.getBackStackEntryCount(); x++)
                        {
                            FragmentManager.BackStackEntry entry = cProductCategoriesFragmentManager.getBackStackEntryAt(0);
                            cProductCategoriesFragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                    } else
                    {
                        super.onBackPressed();
                    }
                }
                break;

            case 2:
                if (isFragmentManagerContainFrag(cPromotionListMainFragmentManager))
                {
                    if (cPromotionListMainFragmentManager != null && cPromotionListMainFragmentManager.getBackStackEntryCount() > 0)
                    {
                        for (int x = 0; x < cPromotionListMainFragmentManager.getBackStackEntryCount(); x++)
                        {
                            FragmentManager.BackStackEntry entry = cPromotionListMainFragmentManager.getBackStackEntryAt(0);
                            cPromotionListMainFragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                    } else
                    {
                        super.onBackPressed();
                    }
                }
                break;

            case 3:
                if (isFragmentManagerContainFrag(cMyAccountMainFragmentManager))
                {
                    if (cMyAccountMainFragmentManager != null && cMyAccountMainFragmentManager.getBackStackEntryCount() > 0)
                    {
                        for (int x = 0; x < cMyAccountMainFragmentManager.getBackStackEntryCount(); x++)
                        {
                            FragmentManager.BackStackEntry entry = cMyAccountMainFragmentManager.getBackStackEntryAt(0);
                            cMyAccountMainFragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                    } else
                    {
                        super.onBackPressed();
                    }
                }
                break;

            case 4:
                if (isFragmentManagerContainFrag(cMoreMainFragmentManager))
                {
                    if (cMoreMainFragmentManager != null && cMoreMainFragmentManager.getBackStackEntryCount() > 0)
                    {
                        for (int x = 0; x < cMoreMainFragmentManager.getBackStackEntryCount(); x++)
                        {
                            FragmentManager.BackStackEntry entry = cMoreMainFragmentManager.getBackStackEntryAt(0);
                            cMoreMainFragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                    } else
                    {
                        super.onBackPressed();
                    }
                }
                break;

            default:
                super.onBackPressed();
                break;
        }
    }


    /**
     * Reports whether the home ad strip is showing; GONE and INVISIBLE both give false.
     */
    public boolean pupAd()
    {
        if (home_snack_bar.getVisibility() == View.VISIBLE)
        {
            return true;
        } else if (home_snack_bar.getVisibility() == View.GONE)
        {
        }
        return false;
    }

    /**
     * Shows the maintenance dialog once: AppState.isShowingMaintenanceDialog blocks repeats until
     * the QR code or retry button clears it. The server message is used when there is one. The
     * buttons depend on the user and the event: a logged-in member gets QR code and retry, plus
     * redirect when there is a URL; others get retry and redirect when there is a URL, or retry
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getMaintenancePageError(MaintenancePageErrorEvent maintenancePageErrorEvent)
    {
        LogUtil.logDebug("TESTSession", "MaintenancePageErrorEvent 13");

        if (!AppState.isShowingMaintenanceDialog)
        {
            AppState.isShowingMaintenanceDialog = true;
            SimpleConfirmDialogFragment scdf = new SimpleConfirmDialogFragment();

            // Go to QRCode
            View.OnClickListener qrCodeClick = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    AppState.isShowingMaintenanceDialog = false;

                    Intent intent = new Intent(BaseActivity.this, MemberBaseActivity.class);
                    intent.putExtra("type_fragment", "type_member_card_page");
                    BaseActivity.this.startActivity(intent);
                }
            };

            // Retry
            View.OnClickListener rtryClick = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Retry clears the flag and dismisses the dialog before callRetryAPI sends
                    // again the calls waiting in AppState.recallModels.
                    AppState.isShowingMaintenanceDialog = false;
                    scdf.dismiss();
                    callRetryAPI();
                }
            };

            // To redirect the url
            View.OnClickListener redirectUrlClick = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The redirect opens the URL in whichever app handles ACTION_VIEW for it.
                    if (!TextUtils.isEmpty(maintenancePageErrorEvent.getRedirectUrl()))
                    {
                        String url = maintenancePageErrorEvent.getRedirectUrl();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        BaseActivity.this.startActivity(i);
                    }
                }
            };

            if (maintenancePageErrorEvent.getMessage() != null)
            {
                scdf.setMessage(maintenancePageErrorEvent.getMessage());
            } else
            {
                scdf.setMessage(getString(R.string.general_alertMessage_serverMaintenance));
            }

            // Each branch pairs a button mode with the setters it fills: mode 2 with top, middle
            // and bottom, mode 1 with top and bottom, and mode 3 with confirm.
            if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile().getiMember() && !TextUtils.isEmpty
                    (maintenancePageErrorEvent.getRedirectUrl()))
            {

                /**
                 First button wording is to go to QRCode page
                 **/
                scdf.setButtonMode(2);
                scdf.setTopText(getString(R.string.button_qrCode));
                scdf.setTopClickListener(qrCodeClick);


                /**
                 Second button wording is to Retry
                 **/
                scdf.setMiddleText(getString(R.string.button_retry));
                scdf.setMiddleClickListener(rtryClick);


                /**
                 Third button wording is to Redirect URL
                 **/
                scdf.setBottomText(getString(R.string.button_redirect));
                scdf.setBottomClickListener(redirectUrlClick);


            } else if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile().getiMember())
            {

                /**
                 First button wording is to go to QRCode page
                 **/
                scdf.setButtonMode(1);
                scdf.setTopText(getString(R.string.button_qrCode));

                scdf.setTopClickListener(qrCodeClick);

                /**
                 Second button wording is to Retry
                 **/
                scdf.setBottomText(getString(R.string.button_retry));
                scdf.setBottomClickListener(rtryClick);

            } else if (!TextUtils.isEmpty(maintenancePageErrorEvent.getRedirectUrl()))
            {

                /**
                 First button wording is to Retry
                 **/
                scdf.setButtonMode(1);
                scdf.setTopText(getString(R.string.button_retry));
                scdf.setTopClickListener(rtryClick);


                /**
                 Second button wording is to Redirect URL
                 **/
                scdf.setBottomText(getString(R.string.button_redirect));
                scdf.setBottomClickListener(redirectUrlClick);

            } else
            {

                /**
                 Neither QRCode nor Redirect Url we assign Retry button only
                 **/
                scdf.setButtonMode(3);
                scdf.setConfirmText(getString(R.string.button_retry));
                scdf.setConfirmClickListener(rtryClick);
            }
            scdf.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Sticky, so a config posted before this activity registered is still delivered in onResume.
     * On success, known keys are copied into AppState, Hawk and InsiderAnalyticsHelper, matched
     * case-insensitively; unknown keys are skipped. Finally QueueItState.checkQueueIt gets the
     * whole config and the action type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onAppConfigEvent(AppConfigEvent appConfigEvent)
    {
        // Cleared before anything else, whatever the result.
        QueueItState.isConfigRequested = false;
        LogUtil.logDebug(getClass().getSimpleName(), "onAppConfigEvent:" + appConfigEvent.getSuccess());
        if (appConfigEvent.getSuccess())
        {

            if (appConfigEvent.getAppConfig() != null && appConfigEvent.getAppConfig().getData() != null)
            {
                for (AppConfig.AppConfigData appConfigData : appConfigEvent.getAppConfig().getData())
                {
                    if (appConfigData.getKey().equalsIgnoreCase("ENABLE_ONE_PAGE_CHECK_OUT"))
                    {
                        // Drives autoRefreshEnabled, which onActivityResult uses to choose the
                        // one-page bag. Boolean.parseBoolean gives true only for "true" in any
                        // letter case, so an odd value means false.
                        AppState.autoRefreshEnabled = Boolean.parseBoolean(appConfigData.getValue());
                    }

                    if(appConfigData.getKey().equalsIgnoreCase("IS_SELVEREL_ENABLED"))
                    {
                        AppState.isSelverelEnabled = Boolean.parseBoolean(appConfigData.getValue());
                        LogUtil.logDebug("BaseActivity", "GlobalConstant.SELVEREL_ENABLED1:" + AppState.isSelverelEnabled);
                    }

                    if(appConfigData.getKey().equalsIgnoreCase("IS_SELVEREL_NEWFLAG_ENABLED"))
                    {
                        AppState.isSelverelNewFlagEnabled = Boolean.parseBoolean(appConfigData.getValue());
                    }


                    if (appConfigData.getKey().equalsIgnoreCase("DELIVERY_MODE_DESC"))
                    {
                        // Stored as text in Hawk under the same key.
                        Hawk.put("DELIVERY_MODE_DESC", appConfigData.getValue());
                    }

                    if (appConfigData.getKey().equalsIgnoreCase("SSKEY_EXPIRE_MINUTES"))
                    {
                        long expireTime = 0;

                        if (!TextUtils.isEmpty(appConfigData.getValue()))
                        {
                            // An empty value stores 0, and "30" stores 30L. A value that is not a
                            // whole number makes Long.valueOf throw NumberFormatException.
                            expireTime = Long.valueOf(appConfigData.getValue());
                        }

                        Hawk.put("SSKEY_EXPIRE_MINUTES", expireTime);
                    }

                    if (appConfigData.getKey().equalsIgnoreCase("IS_FGF_ENABLED"))
                    {
                        AppState.isFgfEnabled = Boolean.parseBoolean(appConfigData.getValue());
                    }
                    if (appConfigData.getKey().equalsIgnoreCase("RECOMMENDATION_ID"))
                    {
                        // The four recommendation ids are stored as plain strings on
                        // InsiderAnalyticsHelper.
                        InsiderAnalyticsHelper.recommendationId = appConfigData.getValue();
                    }

                    if (appConfigData.getKey().equalsIgnoreCase("INSIDER_PDP_RECOMMENDATION_ID"))
                    {
                        InsiderAnalyticsHelper.pdpRecommendationId = appConfigData.getValue();
                    }

                    if (appConfigData.getKey().equalsIgnoreCase("INSIDER_MYBAG_RECOMMENDATION_ID"))
                    {
                        InsiderAnalyticsHelper.myBagRecommendationId = appConfigData.getValue();
                    }

                    if (appConfigData.getKey().equalsIgnoreCase("INSIDER_SEARCH_RECOMMENDATION_ID"))
                    {
                        InsiderAnalyticsHelper.searchRecommendationId = appConfigData.getValue();
                    }
                }
            }

            // Runs only on success, after all keys have been stored.
            QueueItState.checkQueueIt(appConfigEvent.getAppConfig(), BaseActivity.this, appConfigEvent.getActionType());
        }
    }


    /**
     * MAIN mode runs this on the main thread, whatever thread posted the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSessionToken(SessionTokenEvent sessionTokenEvent)
    {
        LogUtil.logDebug("TESTSession", "SessionTokenEvent 1");

        // The token is stored before callRetryAPI runs, so calls retried there use the new token.
        // On failure nothing is retried and AppState.recallModels keeps its entries.
        if (sessionTokenEvent.getSuccess())
        {
            LogUtil.logDebug("TESTSession", "SessionTokenEvent 2.1");
            AppState.sessionToken = sessionTokenEvent.getSessionTokenResponse().getData().getToken();
            LogUtil.logDebug("TESTSession", "SessionTokenEvent 2.2");

            callRetryAPI();
        }
    }

    // We have to retry all api call when the session token is expired.
    public void callRetryAPI()
    {
        // Each stored call is enqueued again, wrapped in an ErrorHandleCallback around its own
        // callback. If an enqueue throws, the later entries are not sent, and the list is cleared
        // in either case. A null list does nothing.
        LogUtil.logDebug("TESTSession", "ErrorHandleCallback 8");

        try
        {
            if (AppState.recallModels != null)
            {
                LogUtil.logDebug("TESTSession", "ErrorHandleCallback 9");

                try
                {
                    for (int i = 0; i < AppState.recallModels.size(); i++)
                    {
                        LogUtil.logDebug("TESTSession", "ErrorHandleCallback 10(" + i + ")");
                        AppState.recallModels.get(i).getCall().enqueue(new ErrorHandleCallback(AppState.recallModels.get(i).getCallback()));
                    }
                } catch (Exception e)
                {
                    LogUtil.logDebug("TESTSession", "ErrorHandleCallback 10 Fail:" + e.toString());
                }

                LogUtil.logDebug("TESTSession", "ErrorHandleCallback 11");

                AppState.recallModels.clear();
            }
        } catch (Exception e)
        {
            LogUtil.logDebug("TESTSession", "ErrorHandleCallback 12");
        }
    }

    /**
     * An invalid token triggers a new token request. Its reply reaches getSessionToken above,
     * which retries the calls queued in the meantime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSessionTokenInvalid(SessionTokenInvalidEvent sessionTokenInvalidEvent)
    {
        LogUtil.logDebug("TESTSession", "SessionTokenInvalidEvent 8");

        WebServiceModel.getInstance(this).getSessionToken();
    }

    /**
     * Opens a category from its id. If LandingNavigationHelper knows the id as having
     * subcategories, the category landing is requested and lastLandingPath and lastLandingName are
     * set for the reply handler to fall back on. Otherwise a product list for the category is
     * pushed on the current tab, with urlPattern "/c/" plus the id, for example "/c/1024" for id
     * 1024.
     */
    public void checkProductCatLv(String id, String title)
    {
        LogUtil.logDebug(CLASSTAG, "id:" + id + " title:" + title);
        LogUtil.logDebug(CLASSTAG, "subcategories:" + LandingNavigationHelper.getSubcategoryCount());
        LogUtil.logDebug(CLASSTAG, "checkProductCatLv:" + LandingNavigationHelper.hasSubcategoryId(id));


        if (LandingNavigationHelper.hasSubcategoryId(id))
        {
            showLoading();
            LandingNavigationHelper.lastLandingPath = id;
            LandingNavigationHelper.lastLandingName = "";
            WebServiceModel.getInstance(BaseActivity.this).getCategoryLanding(id);
        } else
        {
            // lastActivityClass records the product list as the type of screen opened last.
            AppState.lastActivityClass = ProductListFragment.class;
            ProductListFragment productListFragment = new ProductListFragment();
            productListFragment.catId = id;
            productListFragment.urlPattern = "/c/" + id;
            productListFragment.listType = 0;
            productListFragment.showSearchButton = true;
            productListFragment.showFilterPanel = true;
            productListFragment.showFilterPanel = true;
            productListFragment.showTitle = true;
            productListFragment.containerId = getContainerID();
            productListFragment.categoryTitle = title;
            placeFragmentWithBackStack(productListFragment, getContainerID());
        }
    }

    /**
     * Members redeem at once through getDirectEcoupon, and onDirectEcouponEvent handles the
     * DirectEcouponEvent replies. Guests go to login with request 8001 and the coupon number, and
     * onActivityResult calls this method again with that number.
     */
    public void getRedeemEcoupon(String eCouponNumber, View.OnClickListener onClickListener)
    {

        LogUtil.logDebug("BaseActivity", "eCouponNumber " + eCouponNumber);

        if (AppPreferences.isLoggedIn())
        {
            WebServiceModel.getInstance(BaseActivity.this).getDirectEcoupon(eCouponNumber);

        } else
        {
            Intent intent = new Intent(BaseActivity.this, MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_ecoupon");
            intent.putExtra("is_click_redeem_coupon", true);
            intent.putExtra("type_data", eCouponNumber);
            startActivityForResult(intent, 8001);
        }
    }

    /**
     * Shows the first full-screen ad of the response over the app. Coupon-redeem ads use their own
     * layout, where only the image opens the content. Other ads open their content when any part
     * of the ad is tapped. Closing or tapping hides the ad with a slide and restores the normal
     * layout flags; closing also ends the first-open state for a first-open ad. Glide loads the
     * image, and the ad slides in only when it is ready.
     */
    public void showFullScreenAd(AdvertisementResponse.Data res)
    {
        // With no ad, the showing flag is cleared, and for a first-open ad run the first-open
        // state ends.
        if (res == null || res.getFullScreenAdList() == null || res.getFullScreenAdList().size() == 0)
        {

            AppState.isShowingFullScreenAd = false;
            if (AppPreferences.isFirstOpen() && AppState.isFirstOpenAd)
            {
                AppPreferences.setFirstOpen(false);
            }
            return;
        }

        setFullScreenApp();

        final AdvertisementResponse.FullScreenAd fullScreenAd = (AdvertisementResponse.FullScreenAd) res.getFullScreenAdList().get(0);
        final View view = findViewById(R.id.layout_full_screen_ad);

        final ImageView ivAdImage = view.findViewById(R.id.ivAdImage);
        ImageView ivAdClose = view.findViewById(R.id.ivAdClose);

        final View viewRedeemCoupon = findViewById(R.id.layout_full_screen_redeem_coupon_ad);
        final ImageView ivAdImageRedeemCoupon = viewRedeemCoupon.findViewById(R.id.ivAdImage);
        final ImageView ivAdCloseRedeemCoupon = viewRedeemCoupon.findViewById(R.id.ivAdClose);
        // The content type picks one of the two layouts; the other is hidden together with its
        // image and close button.
        if (((AdvertisementResponse.FullScreenAd) res.getFullScreenAdList().get(0)).getContentType().equalsIgnoreCase("RedeemECoupon"))
        {
            viewRedeemCoupon.setVisibility(View.VISIBLE);
            ivAdImageRedeemCoupon.setVisibility(View.VISIBLE);
            ivAdCloseRedeemCoupon.setVisibility(View.VISIBLE);

            view.setVisibility(View.GONE);
            ivAdImage.setVisibility(View.GONE);
            ivAdClose.setVisibility(View.GONE);
        } else
        {
            viewRedeemCoupon.setVisibility(View.GONE);
            ivAdImageRedeemCoupon.setVisibility(View.GONE);
            ivAdCloseRedeemCoupon.setVisibility(View.GONE);

            view.setVisibility(View.VISIBLE);
            ivAdImage.setVisibility(View.VISIBLE);
            ivAdClose.setVisibility(View.VISIBLE);
        }

        // Closing leaves the ad's content unopened. Tapping the ad opens it through
        // directToAdContent with position 0.
        ivAdClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppState.isShowingFullScreenAd = false;
                setNonFullScreenApp();
                AnimationHelper.slideOut(view);
                if (AppPreferences.isFirstOpen() && AppState.isFirstOpenAd)
                {
                    AppPreferences.setFirstOpen(false);
                }
            }
        });

        ivAdCloseRedeemCoupon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppState.isShowingFullScreenAd = false;
                setNonFullScreenApp();
                AnimationHelper.slideOut(viewRedeemCoupon);
                if (AppPreferences.isFirstOpen() && AppState.isFirstOpenAd)
                {
                    AppPreferences.setFirstOpen(false);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppState.isShowingFullScreenAd = false;
                setNonFullScreenApp();
                AnimationHelper.slideOut(view);
                directToAdContent(res, 0);
            }
        });

        viewRedeemCoupon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicks outside the coupon image are swallowed
            }
        });

        // For coupon ads only the image opens the content, through directToAdContent, which for
        // RedeemECoupon redeems the coupon.
        ivAdImageRedeemCoupon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppState.isShowingFullScreenAd = false;
                setNonFullScreenApp();
                AnimationHelper.slideOut(viewRedeemCoupon);
                directToAdContent(res, 0);
            }
        });

        LogUtil.logDebug("BaseActivity", "showFullScreenAd");

        // When the first pop-up ad's content is URL or HTML, the method stops here, before any
        // image is loaded.
        if (res.popUpAdList != null && res.popUpAdList.size() > 0 && (res.popUpAdList.get(0).getContent().equalsIgnoreCase
                ("URL") || res.popUpAdList.get(0).getContent().equalsIgnoreCase("HTML")))
        {
            AppState.isShowingFullScreenAd = false;
            return;
        }

        // Non-coupon ads load into the normal layout and coupon ads into the coupon layout; an ad
        // with a null image loads nothing.
        if (!fullScreenAd.getContentType().equalsIgnoreCase("RedeemECoupon") && fullScreenAd != null && fullScreenAd
                .getImage() != null)
        {
            // Returning true from onResourceReady tells Glide the listener has handled the image,
            // so the drawable is set here by hand. Color.parseColor throws
            // IllegalArgumentException for a colour string it does not know. Returning false from
            // onLoadFailed lets Glide run the target's usual failure handling.
            GlideApp.with(this).load(fullScreenAd.getImage())
                    .placeholder(R.mipmap.tutorial_full_bg1)
                    .listener(new RequestListener<Drawable>()
                    {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource)
                        {
                            AnimationHelper.slideIn(view);
                            ivAdImage.setBackgroundColor(Color.parseColor(fullScreenAd.getBackgroundColor()));
                            ivAdImage.setImageDrawable(resource);
                            ivAdImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable>
                                target, boolean isFirstResource)
                        {
                            return false;
                        }
                    })
                    .into(ivAdImage);
        } else if (fullScreenAd.getContentType().equalsIgnoreCase("RedeemECoupon") && fullScreenAd != null && fullScreenAd
                .getImage() != null)
        {
            GlideApp.with(this).load(fullScreenAd.getImage())
                    .placeholder(R.mipmap.tutorial_full_bg1)
                    .listener(new RequestListener<Drawable>()
                    {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource)
                        {
                            AnimationHelper.slideIn(viewRedeemCoupon);
                            ivAdImageRedeemCoupon.setImageDrawable(resource);
                            ivAdImageRedeemCoupon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable>
                                target, boolean isFirstResource)
                        {
                            return false;
                        }
                    })
                    .into(ivAdImageRedeemCoupon);
        }

        // The flag is cleared as soon as the load has started, not when the ad closes.
        AppState.isShowingFullScreenAd = false;
    }

    /**
     * Records in AppState.isShowingHomeAdSnackBar whether there is a home ad message. Only on the
     * Home tab is the message shown in the strip, as plain text: Html.fromHtml drops the markup,
     * so "<b>Sale</b> " becomes "Sale". Off Home the flag is set but nothing is shown. The close
     * icon hides the strip and clears the flag.
     */
    public void showHomeAdSnackBar(String msg)
    {
        if (msg == null || TextUtils.isEmpty(msg))
        {
            AppState.isShowingHomeAdSnackBar = false;
            return;
        }

        AppState.isShowingHomeAdSnackBar = true;

        LogUtil.logDebug(CLASSTAG, "MSG:" + msg);
        if (currentPage != TAB_HOME)
        {
            return;
        }

        home_snack_bar.setVisibility(View.VISIBLE);
        home_snack_bar.setBackgroundColor(Color.WHITE);
        txtTitle.setTextColor(Color.BLACK);
        img_snackbar_close.setColorFilter(Color.BLACK);
        txtRightButton.setTextColor(getResources().getColor(R.color.watson_black));
        txtTitle.setText(Html.fromHtml(msg).toString().trim());
        txtRightButton.setText("");
        img_snackbar_close.setVisibility(View.VISIBLE);
        img_snackbar_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                home_snack_bar.setVisibility(View.GONE);
                AppState.isShowingHomeAdSnackBar = false;
                hideHomeAdSnackBar();
            }
        });
    }

    public void hideHomeAdSnackBar()
    {
        home_snack_bar.setVisibility(View.GONE);
    }

    /**
     * Hiding the footer also changes the snack bar margin that getBottomMarginForSnackBar picks.
     */
    public void hideFooter()
    {
        footer.setVisibility(View.GONE);
    }

    public void showFooter()
    {
        footer.setVisibility(View.VISIBLE);
    }


    /**
     * Two-button update prompt. Update opens the download URL from the response. Cancel closes the
     * dialog and then, if cancelListener was given, calls it with the dialog's view.
     */
    public void showSoftUpdateDialog(ForceUpdateResponse forceUpdateResponse, View.OnClickListener cancelListener)
    {
        final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        simpleConfirmDialogFragment.setMessage(forceUpdateResponse.getData().getSoftMessage());
        simpleConfirmDialogFragment.setButtonMode(0);
        simpleConfirmDialogFragment.setLeftText(getString(R.string.button_cancel_upper));
        simpleConfirmDialogFragment.setRightText(getString(R.string.btn_update));
        simpleConfirmDialogFragment.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                simpleConfirmDialogFragment.dismiss();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdateResponse.getData()
                        .getDownloadUrl()));
                startActivity(browserIntent);
            }
        });

        simpleConfirmDialogFragment.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                simpleConfirmDialogFragment.dismiss();
                if (cancelListener != null)
                {
                    cancelListener.onClick(simpleConfirmDialogFragment.getView());
                }
            }
        });
        simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Update prompt with no cancel button. Logged-in members for whom getiMember is true also get
     * a QR code button that opens the member card page; everyone else gets a single Update button.
     * Update opens the response's download URL.
     */
    public void showHardUpdateDialog(ForceUpdateResponse forceUpdateResponse)
    {
        if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile().getiMember())
        {
            final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            simpleConfirmDialogFragment.setMessage(forceUpdateResponse.getData().getHardMessage());
            simpleConfirmDialogFragment.setButtonMode(0);
            simpleConfirmDialogFragment.setLeftText(getString(R.string.button_qrCode));

            simpleConfirmDialogFragment.setRightText(getString(R.string.btn_update));
            simpleConfirmDialogFragment.setRightClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    simpleConfirmDialogFragment.dismiss();

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdateResponse.getData()
                            .getDownloadUrl()));
                    startActivity(browserIntent);
                }
            });

            simpleConfirmDialogFragment.setLeftClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    simpleConfirmDialogFragment.dismiss();

                    Intent intent = new Intent(BaseActivity.this, MemberBaseActivity.class);
                    intent.putExtra("type_fragment", "type_member_card_page");
                    BaseActivity.this.startActivity(intent);
                }
            });

            simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
        } else
        {
            final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            simpleConfirmDialogFragment.setMessage(forceUpdateResponse.getData().getHardMessage());
            simpleConfirmDialogFragment.setButtonMode(3);
            simpleConfirmDialogFragment.setConfirmText(getString(R.string.btn_update));
            simpleConfirmDialogFragment.setConfirmClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    simpleConfirmDialogFragment.dismiss();

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdateResponse.getData()
                            .getDownloadUrl()));
                    startActivity(browserIntent);
                }
            });


            simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Handles category list replies. Success stores the event in LandingNavigationHelper. A
     * type_normal reply is forwarded as GetProductCatListUpdateEvent; a type_advertisement reply
     * opens the category that directToAdContent parked and clears it. Failure shows the error on
     * currentFragment. The loader is hidden in every case.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductCatListEvent(ProductCatListEvent productCatListEvent)
    {
        hideLoading();
        if (productCatListEvent.getSuccess())
        {
            LandingNavigationHelper.setCatListEvent(productCatListEvent);
            if (productCatListEvent.getType().equalsIgnoreCase("type_normal"))
            {
                MyApplication.getInstance().eventBus.post(new GetProductCatListUpdateEvent(productCatListEvent));

                // When DeepLinkPushHelper has a pending link, it is dispatched now into the
                // current tab's container.
                if (DeepLinkPushHelper.isPending)
                {
                    DeepLinkPushHelper.dispatchDeepLink(getContainerID(), this);
                }
            } else if (productCatListEvent.getType().equalsIgnoreCase("type_advertisement"))
            {
                LogUtil.logDebug(CLASSTAG, "onProductCatListEvent");
                checkProductCatLv(LandingNavigationHelper.pendingCategory, LandingNavigationHelper.pendingCategoryTitle);
                LandingNavigationHelper.pendingCategory = "";
                LandingNavigationHelper.pendingCategoryTitle = "";
            }
        } else
        {
            currentFragment.showErrorDialog(productCatListEvent.getErrorType(), productCatListEvent.getErrorCode(), "", productCatListEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }


    public void hideKeyboard()
    {
        // Check if no view has focus:
        View view = this.getCurrentFocus();

        if (view != null)
        {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard()
    {
        // Check if no view has focus:
        View view = this.getCurrentFocus();

        if (view != null)
        {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as implicit rather than a direct user request.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Shows a caller's own loader view. Setting a null listener on ll_loading still marks it
     * clickable, because View.setOnClickListener does that, so the shared overlay swallows taps
     * whenever it is visible.
     */
    public void showLoading(View loadingView)
    {
        loadingView.setVisibility(View.VISIBLE);
        ll_loading.setOnClickListener(null);
    }

    public void hideLoading(View loadingView)
    {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay. The null click listener leaves it clickable, so taps stop at the overlay
     * instead of reaching the screen below. Back still works; showLockLoading blocks it too.
     */
    public void showLoading()
    {
        ll_loading.setVisibility(View.VISIBLE);
        ll_loading.setOnClickListener(null);
    }

    public void showLockLoading()
    {
        ll_loading.setVisibility(View.VISIBLE);
        ll_loading.setOnClickListener(null);
        isBlockBackBtn = true;
    }

    /**
     * Hides the overlay and always lifts the back lock, even when only showLoading was used.
     */
    public void hideLoading()
    {
        ll_loading.setVisibility(View.GONE);
        isBlockBackBtn = false;
    }

    /**
     * Snack bar with no bottom margin whose View button pushes the notify-me list onto the given
     * container.
     */
    public void showNotifyMeSnackBar(int containerId)
    {
        View.OnClickListener onClickListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                NotifyMeListFragment notifyMeListFragment = new NotifyMeListFragment();
                notifyMeListFragment.containId = containerId;
                BaseActivity.this.placeFragmentWithBackStack(notifyMeListFragment, containerId);
            }
        };

        showSnackBar(getString(R.string.snackbar_notify_me_title), getString(R.string.snackbar_notify_me_view), R.mipmap.icon_notify_white, onClickListener);
    }

    public void showPopupGeneralDialog(String title, String message, String confirmString)
    {
        // Only one general dialog is shown at a time
        if (BaseFragment.isShowNetworkErrorDialog)
        {
            return;
        }
        // The guard flag lives on BaseFragment, so dialogs opened there and here share it. Only
        // this dialog's button clears it.
        BaseFragment.isShowNetworkErrorDialog = true;

        final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title))
        {
            simpleConfirmDialogFragment.setTitle(title);
        }
        simpleConfirmDialogFragment.setMessage(message);
        simpleConfirmDialogFragment.setButtonMode(3);
        simpleConfirmDialogFragment.setConfirmText(confirmString);
        simpleConfirmDialogFragment.setConfirmClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                simpleConfirmDialogFragment.dismiss();
                BaseFragment.isShowNetworkErrorDialog = false;
            }
        });

        simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Variant with a caller-supplied listener; it neither checks nor sets the shared guard.
     */
    public void showPopupGeneralDialog(String title, String message, String confirmString,
                                       View.OnClickListener onClickListener)
    {
        final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        if (!TextUtils.isEmpty(title))
        {
            simpleConfirmDialogFragment.setTitle(title);
        }
        simpleConfirmDialogFragment.setMessage(message);
        simpleConfirmDialogFragment.setButtonMode(3);
        simpleConfirmDialogFragment.setConfirmText(confirmString);
        simpleConfirmDialogFragment.setConfirmClickListener(onClickListener);

        simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Delegates to currentFragment, so a current fragment must have been set.
     */
    public void showPopupGeneralLeftRightDialog(String title, String message, String leftString, String rightString, View.OnClickListener onClickListener)
    {
        currentFragment.showPopupGeneralLeftRightDialog(title, message, leftString, rightString, onClickListener);
    }

    /**
     * One-button flash sale notice whose button only closes it.
     */
    public void showCountDownDialog()
    {
        final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        simpleConfirmDialogFragment.setMessage(getString(R.string.flashsale_popup_text));
        simpleConfirmDialogFragment.setButtonMode(3);
        simpleConfirmDialogFragment.setConfirmText(getString(R.string.button_ok_upper));
        simpleConfirmDialogFragment.setConfirmClickListener(v -> simpleConfirmDialogFragment.dismiss());
        simpleConfirmDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Confirm ends the process with System.exit(0), after applying AppIconSwitcher.currentIcon on
     * Android 10 and up when one is set; Cancel only closes the dialog.
     */
    public void showQuitAppDialog()
    {
        final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        simpleConfirmDialogFragment.setMessage(getString(R.string.home_app_quit));
        simpleConfirmDialogFragment.setButtonMode(0);
        simpleConfirmDialogFragment.setLeftText(getString(R.string.button_cancel_upper));
        simpleConfirmDialogFragment.setRightText(getString(R.string.button_confirm_upper));
        simpleConfirmDialogFragment.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                simpleConfirmDialogFragment.dismiss();
                if (AppIconSwitcher.isSdkAtLeastQ() && !TextUtils.isEmpty(AppIconSwitcher.currentIcon))
                {
                    LogUtil.logDebug(CLASSTAG, "isSDK29Above BaseActivity");
                    AppIconSwitcher.setAppIcon(BaseActivity.this, AppIconSwitcher.currentIcon);
                }
                // System.exit ends the whole process at once, without finishing the activities in
                // order.
                System.exit(0);
            }
        });

        simpleConfirmDialogFragment.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                simpleConfirmDialogFragment.dismiss();
            }
        });

        simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Status bar colouring exists from Lollipop on; on older versions the call does nothing. resId
     * is a colour resource.
     */
    public void setStatusBarColor(int resId)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(resId));
        }
    }

    /**
     * Sets the status bar back to white, with the same version check.
     */
    public void revokeStatusBarColor()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Every start-for-result from this activity, including the 8001 login requests, runs without a
     * transition animation.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
        LogUtil.logDebug(CLASSTAG, "startActivityForResult : requestCode:" + requestCode);
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setFirebaseOnClickEvent(SetFirebaseOnClickEvent setFirebaseOnClickEvent)
    {
        // Forwards the event name and bundle to AnalyticsTracker.
        AnalyticsTracker.trackActivityEvent(this, setFirebaseOnClickEvent.getEventType(), setFirebaseOnClickEvent.getBundle());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setNotify(RegisterPushResponseEvent registerPushResponseEvent)
    {
        // Hides the loader after a push registration that was not made for a login.
        if (!registerPushResponseEvent.isLogin())
        {
            hideLoading();
        }
    }


    /**
     * Compares dotted version strings number by number. It returns -1 when version1 is lower, 1
     * when it is higher, and 0 when they are equal or either is null. Missing trailing parts count
     * as 0, so "1.2" equals "1.2.0". Parts compare as integers, so "1.10" is higher than "1.9". A
     * part that is not an integer makes Integer.parseInt throw NumberFormatException.
     */
    public int compareVersion(String version1, String version2)
    {
        if (version1 == null || version2 == null)
        {
            return 0;
        }

        if (version1.equals(version2))
        {
            return 0;
        }

        // split takes a regular expression, so the dot is escaped to split on a literal dot.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;

        // Compare component by component
        while (index < version1Array.length || index < version2Array.length)
        {
            if (index < version1Array.length && index < version2Array.length)
            {
                if (Integer.parseInt(version1Array[index]) < Integer.parseInt(version2Array[index]))
                {
                    // The first version is lower
                    return -1;
                } else if (Integer.parseInt(version1Array[index]) > Integer.parseInt(version2Array[index]))
                {
                    // The second version is lower
                    return 1;
                }
            } else
            {
                // The first version still has more components, which means its higher
                if (index < version1Array.length)
                {
                    if (Integer.parseInt(version1Array[index]) != 0)
                    {
                        return 1;
                    }
                } else
                {
                    // Else, it must be the other version that has
                    // more components, and therefore is higher
                    if (Integer.parseInt(version2Array[index]) != 0)
                    {
                        return -1;
                    }
                }
            }

            index++;
        }

        return 0;
    }

    /**
     * Registers a tab container's child manager under its container id and makes that fragment
     * current. Until this runs for a tab, getFragmentManager returns null for that tab, the back
     * handling falls back to the activity's manager, and for Home, onResume holds back a pending
     * switch.
     */
    public void setContainerFragmentManager(BaseFragment baseFragment, int containerID)
    {
        LogUtil.logDebug(CLASSTAG, "setContainerFragmentManager");
        currentFragment = baseFragment;
        switch (containerID)
        {
            case R.id.rlFragmentContainerHome:
                cHomeFragmentManager = baseFragment.getChildFragmentManager();
                break;

            case R.id.rlFragmentContainerProductCategories:
                cProductCategoriesFragmentManager = baseFragment.getChildFragmentManager();
                break;

            case R.id.rlFragmentContainerPromotionList:
                cPromotionListMainFragmentManager = baseFragment.getChildFragmentManager();
                break;

            case R.id.rlFragmentContainerMyAccount:
                cMyAccountMainFragmentManager = baseFragment.getChildFragmentManager();
                break;

            case R.id.rlFragmentContainerMore:
                cMoreMainFragmentManager = baseFragment.getChildFragmentManager();
                break;
        }

    }

    /**
     * True when the container's stack has no entries, meaning its root screen is on top; a null
     * manager also counts as top. onMessageEvent resets the tab only when this is false.
     */
    public boolean isTopFragment(int containerId)
    {
        boolean isTop = false;
        if (getFragmentManager(containerId) == null)
        {
            isTop = true;
        } else
        {
            isTop = getFragmentManager(containerId).getBackStackEntryCount() <= 0;
        }
        return isTop;
    }

    public void uploadImageForSearching(File file, Bitmap bitmap)
    {
    }
}
