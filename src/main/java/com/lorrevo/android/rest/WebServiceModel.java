/*
 * Wraps the app's REST calls behind one shared object, and nearly every public method follows the
 * same pattern. It checks connectivity, builds a query map, JSON body or multipart parts, then
 * queues an asynchronous Retrofit call whose result goes to a per-endpoint callback, usually
 * wrapped in ErrorHandleCallback and sometimes handed a caller's LiveData. Two Retrofit services,
 * one for the REST host and one for the internal host, share a single OkHttpClient built from a
 * static builder, so they share cookies and the header interceptor. That interceptor rewrites
 * encoded characters in each URL, stamps session, device, platform and language headers, turns a
 * 401 into a login-expired event and retries once after a socket timeout. getInstance hands out
 * one instance and rebuilds it when AppState.featureEnabled is set; apart from it and
 * isNetworkConnected, every method returns void, so results reach callers only through callbacks,
 * LiveData or the app event bus.
 */
package com.lorrevo.android.rest;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrevo.android.BuildInfo;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.AddProductToCartModel;
import com.lorrevo.android.model.BankDayPromotionModel;
import com.lorrevo.android.model.CartModel;
import com.lorrevo.android.model.CartRedemptionModel;
import com.lorrevo.android.model.CartSampleProductModel;
import com.lorrevo.android.model.GetServerTimeModel;
import com.lorrevo.android.model.PaymentListModel;
import com.lorrevo.android.model.SaveForLaterModel;
import com.lorrevo.android.model.StaticContentModel;
import com.lorrevo.android.model.StoreListModel;
import com.lorrevo.android.model.WishListActionModel;
import com.lorrevo.android.rest.internal.callback.AdvertisementCallBack;
import com.lorrevo.android.rest.internal.callback.AppConfigCallBack;
import com.lorrevo.android.rest.internal.callback.AppIconCallBack;
import com.lorrevo.android.rest.internal.callback.ChatRoomConfigCallBack;
import com.lorrevo.android.rest.internal.callback.ConfigCallBack;
import com.lorrevo.android.rest.internal.callback.ContactUsCallBack;
import com.lorrevo.android.rest.internal.callback.DeliveryOptionsCallBack;
import com.lorrevo.android.rest.internal.callback.DeviceIDCallBack;
import com.lorrevo.android.rest.internal.callback.FAQCallBack;
import com.lorrevo.android.rest.internal.callback.ForceUpdateResponseCallBack;
import com.lorrevo.android.rest.internal.callback.FriendGetFriendTemplateCallBack;
import com.lorrevo.android.rest.internal.callback.GetUserProfilePicCallBack;
import com.lorrevo.android.rest.internal.callback.InboxCountCallBack;
import com.lorrevo.android.rest.internal.callback.InboxListCallBack;
import com.lorrevo.android.rest.internal.callback.MCouponDetailCallBack;
import com.lorrevo.android.rest.internal.callback.ProductDetailShippingWeightCallBack;
import com.lorrevo.android.rest.internal.callback.RedeemMCouponCallBack;
import com.lorrevo.android.rest.internal.callback.RedeemingMCouponCallBack;
import com.lorrevo.android.rest.internal.callback.RegisterPushResponseCallBack;
import com.lorrevo.android.rest.internal.callback.StatementCallBack;
import com.lorrevo.android.rest.internal.callback.StaticContentCallBack;
import com.lorrevo.android.rest.internal.callback.TutorialPageListCallBack;
import com.lorrevo.android.rest.internal.callback.UpdateInboxStatusResponseCallBack;
import com.lorrevo.android.rest.internal.callback.UpdateUserProfilePicCallBack;
import com.lorrevo.android.rest.internal.callback.UploadImageForSearchingCallBack;
import com.lorrevo.android.rest.internal.event.NoNetworkErrorEvent;
import com.lorrevo.android.rest.internal.event.TimeOutEvent;
import com.lorrevo.android.rest.lorrevo.callback.AddAddressCallBack;
import com.lorrevo.android.rest.lorrevo.callback.AddMultipleProductsFromCartCallBack;
import com.lorrevo.android.rest.lorrevo.callback.AddOrderQueryCallBack;
import com.lorrevo.android.rest.lorrevo.callback.AddProductRatingInOrderCallBack;
import com.lorrevo.android.rest.lorrevo.callback.AddProductToCartCallBack;
import com.lorrevo.android.rest.lorrevo.callback.AdjustQuantityInCartCallBack;
import com.lorrevo.android.rest.lorrevo.callback.AllPromotionCallBack;
import com.lorrevo.android.rest.lorrevo.callback.AlternativeCodeCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ApplyIMemberCardCallBack;
import com.lorrevo.android.rest.lorrevo.callback.BrandDetailCallBack;
import com.lorrevo.android.rest.lorrevo.callback.BrandListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.CMSProductComponentCallBack;
import com.lorrevo.android.rest.lorrevo.callback.CancelOrderCallBack;
import com.lorrevo.android.rest.lorrevo.callback.CartCallBack;
import com.lorrevo.android.rest.lorrevo.callback.CartTotalUnitCountCallBack;
import com.lorrevo.android.rest.lorrevo.callback.CathayBankOneClickCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ChangePasswordCallBack;
import com.lorrevo.android.rest.lorrevo.callback.CounponVoucherListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.CreditCardCallBack;
import com.lorrevo.android.rest.lorrevo.callback.DefaultDeliveryAddressCallBack;
import com.lorrevo.android.rest.lorrevo.callback.DeleteAddressCallBack;
import com.lorrevo.android.rest.lorrevo.callback.DirectEcouponCallBack;
import com.lorrevo.android.rest.lorrevo.callback.DistrictsListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ErrorHandleCallback;
import com.lorrevo.android.rest.lorrevo.callback.ExtendMobileTokenCallBack;
import com.lorrevo.android.rest.lorrevo.callback.FBAssociationCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ForgotPasswordCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetAddressBookCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetBankDayPromotionCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetBranchBanksByBankCodeCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetCMSPromotionHotFunctionCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetCMSPromotionVipFunctionCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetCardsCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetCartRedemptionProductsCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetCartSampleProductsCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetCatalogCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetDefaultClickCollectStoreCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetFilteredClickCollectStoresCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetInvoiceRegistrationCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetMCouponCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetNotifyMeListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetPromotionListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetSFExpressStoreListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetSavedForLaterListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetServerTimeResponseCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetStoreByDistanceCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetStoreListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetStoresByCountryCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetStoresByCountryRawCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetTWPromotionListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetVideoCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetWishListByPKCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetWishListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetWishListNamesCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetWishListProductCodesCallBack;
import com.lorrevo.android.rest.lorrevo.callback.GetYouMayAlsoLikeProductsCallBack;
import com.lorrevo.android.rest.lorrevo.callback.HomePageCallBack;
import com.lorrevo.android.rest.lorrevo.callback.HotSearchListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ListFaqCallBack;
import com.lorrevo.android.rest.lorrevo.callback.LoginCallBack;
import com.lorrevo.android.rest.lorrevo.callback.LogoutCallBack;
import com.lorrevo.android.rest.lorrevo.callback.MasterBrandByStoreCallBack;
import com.lorrevo.android.rest.lorrevo.callback.MasterBrandCallBack;
import com.lorrevo.android.rest.lorrevo.callback.MemberActivateCallBack;
import com.lorrevo.android.rest.lorrevo.callback.MemberBenefitCallBack;
import com.lorrevo.android.rest.lorrevo.callback.MemberPointBalanceCallBack;
import com.lorrevo.android.rest.lorrevo.callback.MergedBrandLandingCallback;
import com.lorrevo.android.rest.lorrevo.callback.MergedProductDetailCallback;
import com.lorrevo.android.rest.lorrevo.callback.MoveSaveForLaterToBagCallBack;
import com.lorrevo.android.rest.lorrevo.callback.NotifyMeAddCallBack;
import com.lorrevo.android.rest.lorrevo.callback.NotifyMeRemoveCallBack;
import com.lorrevo.android.rest.lorrevo.callback.OptimiseTrackingCallback;
import com.lorrevo.android.rest.lorrevo.callback.OrderHistoryCallBack;
import com.lorrevo.android.rest.lorrevo.callback.OrderHistoryDetailsCallBack;
import com.lorrevo.android.rest.lorrevo.callback.PartialReturnCallBack;
import com.lorrevo.android.rest.lorrevo.callback.PaymentGatewayAndroidPayCallBack;
import com.lorrevo.android.rest.lorrevo.callback.PaymentGatewayCallBack;
import com.lorrevo.android.rest.lorrevo.callback.PaymentListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.PersonalizedDataCallBack;
import com.lorrevo.android.rest.lorrevo.callback.PointTransactionCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ProductCatListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ProductDetailCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ProductDetailPaymentRefundCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ProductListArrayCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ProductListResultCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ProductRatingListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ProductReviewsListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ProfileCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RatedProductListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ReferStoreCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RefundCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RegionsDistrictsListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RegisterCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RegisterTouchIdCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RemoveCreditCardCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RemoveProductFromCartCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RemoveSaveForLaterCallBack;
import com.lorrevo.android.rest.lorrevo.callback.RemoveSelectedProductFromCartCallBack;
import com.lorrevo.android.rest.lorrevo.callback.ResendSmsCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SaveForLaterCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SearchProductListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SessionTokenCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SetDeliveryModesCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SetFirstTimeSignInAppDateCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SetReferralStoreCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SiteLevelParametersListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SmsVerificationCallBack;
import com.lorrevo.android.rest.lorrevo.callback.StateListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.StoreOrderHistoryCallBack;
import com.lorrevo.android.rest.lorrevo.callback.StoreSubscribeListCallBack;
import com.lorrevo.android.rest.lorrevo.callback.StoreSubscribeReturnStringCallBack;
import com.lorrevo.android.rest.lorrevo.callback.SubmitContactUsFormCallBack;
import com.lorrevo.android.rest.lorrevo.callback.TouchIDLoginCallBack;
import com.lorrevo.android.rest.lorrevo.callback.TransactionPasswordCallBack;
import com.lorrevo.android.rest.lorrevo.callback.UpdateProfileCallBack;
import com.lorrevo.android.rest.lorrevo.callback.UpdateProfileSmsVerificationCallBack;
import com.lorrevo.android.rest.lorrevo.callback.VerifyCodeBySmsCallBack;
import com.lorrevo.android.rest.lorrevo.callback.VerifyPaymentCallBack;
import com.lorrevo.android.rest.lorrevo.callback.WishListActionCallBack;
import com.lorrevo.android.rest.lorrevo.callback.WriteProductReviewCallBack;
import com.lorrevo.android.rest.lorrevo.callback.getWireCardListCallBack;
import com.lorrevo.android.rest.lorrevo.event.BaseLoginExpiredEvent;
import com.lorrevo.android.rest.lorrevo.request.CheckoutFormRequest;
import com.lorrevo.android.rest.lorrevo.request.CheckoutSetStoreRequest;
import com.lorrevo.android.rest.lorrevo.request.CreditCardRequest;
import com.lorrevo.android.rest.lorrevo.request.InvoiceDataRequest;
import com.lorrevo.android.rest.lorrevo.request.OrderQueryFormRequest;
import com.lorrevo.android.rest.lorrevo.request.PayloadRequest;
import com.lorrevo.android.rest.lorrevo.request.PaymentGatewayAndroidPayRequest;
import com.lorrevo.android.rest.lorrevo.request.ReferralStoreRequest;
import com.lorrevo.android.rest.lorrevo.request.SubmitContactUsFormRequest;
import com.lorrevo.android.rest.lorrevo.request.SubmitRefundFormRequest;
import com.lorrevo.android.rest.lorrevo.request.WriteOrderProductReviewRequest;
import com.lorrevo.android.rest.lorrevo.request.WriteProductReviewRequest;
import com.lorrevo.android.rest.lorrevo.response.CartPostBody;
import com.lorrevo.android.rest.lorrevo.response.CouponVoucherListResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.ForgotPwdForm;
import com.lorrevo.android.rest.lorrevo.response.GetAddressBookResponse;
import com.lorrevo.android.rest.lorrevo.response.IMemberCardForm;
import com.lorrevo.android.rest.lorrevo.response.MiniEntry;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsListResponse;
import com.lorrevo.android.rest.lorrevo.response.RegisterForm;
import com.lorrevo.android.rest.lorrevo.response.ResetPwdByCardForm;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.rest.lorrevo.response.UpdateMyProfileForm;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.RootDetector;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The request methods are instance methods, but they lean on static state: the context, the OkHttp
 * builder and the singleton reference. Two instances created in turn therefore share the most
 * recent context and the same builder, and only the Retrofit services differ between them.
 */
public class WebServiceModel {
    public static final String CLASSTAG = "WebServiceModel";
    /**
     * Held until getInstance sees AppState.featureEnabled set. At that point it is discarded and
     * replaced, never patched in place, so code that cached an older instance keeps using that
     * instance's services and client.
     */
    static WebServiceModel sWebServiceModel;
    /**
     * Static and overwritten by every constructor run. isNetworkConnected and the DeviceIdHelper
     * calls that use mContext therefore read the context of the most recently built instance, not
     * necessarily the one the method was called on.
     */
    static Context mContext;
    /**
     * Bound to the REST base URL with the scalar and Gson converters. Cart, checkout, account,
     * wish-list and product-list calls go through this service.
     */
    LorrevoMYAPIService mLorrevoAPIService;
    /**
     * Bound to the internal base URL with Gson only. Inbox, m-coupon, config, push registration,
     * static-content and profile-picture calls go through this service.
     */
    InternalAPIService mInternalAPIService;
    /**
     * Obtained once when the class loads and then mutated by getInstance (interceptor) and the
     * constructor (cookie jar). An OkHttpClient built from it copies the builder's settings at
     * build time, so later mutations reach only clients built afterwards.
     */
    static OkHttpClient.Builder okHttpBuilder = OKHttpClientBuilderHelper.getBuilder();

    /**
     * Fixed language code used by getStoreByDistance and getStoresByCountry. Nothing in this class
     * reassigns it, so unlike AppState.languageCode it does not follow the language the user
     * picks.
     */
    private String apiLang = "VN";

    /**
     * Builds the Retrofit services for the REST API and the internal API.
     */
    public WebServiceModel(Context context) {
        // Assigned to the static field, so building a new instance changes the context that every
        // existing instance uses for connectivity checks and device ids.
        mContext = context;
        GsonBuilder builder = new GsonBuilder();
        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings, instead of failing the conversion of a response.
        builder.setLenient();
        Gson gson = builder.create();

        // A fresh cookie manager is created on every construction. cookieJar replaces whatever jar
        // the previous construction put on the shared builder, so a rebuilt instance starts from
        // this new manager; JavaNetCookieJar adapts the java.net cookie handler to OkHttp, so
        // storing and accepting cookies follow CustomCookieManager and CustomCookiePolicy.
        CustomCookieManager cookieManager = new CustomCookieManager();
        cookieManager.setCookiePolicy(new CustomCookiePolicy());
        okHttpBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
        // Built after the interceptor (added in getInstance) and the cookie jar are on the
        // builder. Both Retrofit services below receive this same client, so they share its cookie
        // jar, interceptor, timeouts and connection pool.
        OkHttpClient okHttpClient = okHttpBuilder.build();

        Retrofit.Builder builderLorrevo = new Retrofit.Builder();
        builderLorrevo.baseUrl(ServerSetting.apply("https://www.shop.example/rest2/at2/hybris/"));
        builderLorrevo.client(okHttpClient);
        // ScalarsConverterFactory is registered only on the REST builder. The internal service is
        // built without it.
        builderLorrevo.addConverterFactory(ScalarsConverterFactory.create());
        // Retrofit asks converter factories in the order they were added and uses the first that
        // accepts a type. With scalars first, String and primitive bodies and results are treated
        // as plain text, while every other type falls through to the lenient Gson converter.
        builderLorrevo.addConverterFactory(GsonConverterFactory.create(gson));
        mLorrevoAPIService = builderLorrevo.build().create(LorrevoMYAPIService.class);

        Retrofit.Builder builderInternal = new Retrofit.Builder();
        builderInternal.baseUrl(ServerSetting.apply("https://mshare.shop.example/shop_api/"));
        builderInternal.client(okHttpClient);
        builderInternal.addConverterFactory(GsonConverterFactory.create(gson));
        mInternalAPIService = builderInternal.build().create(InternalAPIService.class);
    }

    /**
     * Kept as one static instance so that getInstance can find it in the builder's interceptor
     * list and avoid adding it a second time. It is registered with addInterceptor, making it an
     * application interceptor, and all of its work happens in onIntercept.
     */
    static final Interceptor HEADER_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            return onIntercept(chain);
        }
    };

    /**
     * Returns the shared instance, creating it again when AppState.featureEnabled is set.
     *
     * @param context App's Context.
     * @return The shared WebServiceModel.
     */
    public static WebServiceModel getInstance(Context context) {

        // The header interceptor goes onto the shared static builder once. It only affects a
        // client built after it is added, which means a client made by the constructor.
        if (!okHttpBuilder.interceptors().contains(HEADER_INTERCEPTOR)) {
            okHttpBuilder.addInterceptor(HEADER_INTERCEPTOR);
        }

        // AppState.featureEnabled acts as a one-shot rebuild request. When it is set, the current
        // instance is dropped and a new one, with a new cookie manager and a newly built client,
        // is created just below.
        if (AppState.featureEnabled) {
            sWebServiceModel = null;
        }

        if (sWebServiceModel == null) {
            // The flag is cleared before construction, so the next call reuses the new instance
            // instead of rebuilding again. The context argument matters only on calls that
            // actually construct; on every other call it is ignored.
            AppState.featureEnabled = false;
            sWebServiceModel = new WebServiceModel(context);
        }

        return sWebServiceModel;
    }

    /**
     * Rewrites the request URL and headers, reports expired logins and retries once on timeout.
     *
     * @param chain
     * @return
     */
    private static Response onIntercept(Interceptor.Chain chain) throws IOException {
        // Starts as the untouched request so the timeout handler still has something to re-send
        // when the exception fires before the rewritten request has been built.
        Request sent = chain.request();
        try {
            String sessionToken = "";
            Request originalRequest = chain.request();
            String url = originalRequest.url().toString();
            // Encoded characters are turned back into literals across the whole URL. A value
            // carrying an encoded ampersand therefore becomes a query separator: a=x%26b=y is sent
            // as a=x&b=y, and %2B becomes a literal plus sign.
            url = url.replace("%26", "&");
            url = url.replace("%2B", "+");
            // The question-mark decode applies only to URLs containing bestSeller. Everywhere else
            // %3F stays encoded and reaches the server as part of the value.
            if (url.contains("bestSeller")) {
                url = url.replace("%3F", "?");
            }

            // Records the rewritten URL rather than the original, so a crash report shows the last
            // address actually requested, with the decoded characters.
            FirebaseCrashlytics.getInstance().setCustomKey("last_API_call", url);

            Request.Builder builder = originalRequest.newBuilder();
            builder.url(url);
            Request request = builder.build();

            // header() replaces any value already present under the same name. These interceptor
            // values therefore win over headers set by an endpoint's own annotations.
            Request.Builder h = request.newBuilder();
            h.header("User-Agent", "Android");
            // For requests with a body, OkHttp's bridge step later sets Content-Type from the
            // body's own media type when it declares one. Multipart uploads such as the profile
            // picture still go out as multipart; this JSON value stays only for bodies without a
            // declared type.
            h.header("Content-Type", "application/json");
            //Consider user selected language code in Hader
            h.header("Accept-Language", AppState.languageCode);
            try {
                // Hawk.get can still return null despite the empty default, and the first branch
                // covers that. A stored value may carry a JSESSIONID= prefix, which is stripped so
                // only the bare id goes into the header.
                if (Hawk.get(AppState.defaultSuffix, "") == null) {
                    sessionToken = "";
                } else {
                    sessionToken = Hawk.get(AppState.defaultSuffix, "");
                }
                sessionToken = sessionToken.replace("JSESSIONID=", "");
            } catch (NullPointerException e) {
            }
            // A null or empty token, including one left behind when a NullPointerException was
            // caught above, means no JSESSIONID header is sent at all rather than an empty one.
            if (!TextUtils.isEmpty(sessionToken)) {
                h.header("JSESSIONID", sessionToken);
            }
            // These three headers share one try block, so a throw skips every header after the
            // failing one and leaves only a debug log. If getMemberProfile() returns null,
            // X-Device-ID is already set but X-Session-Identical and X-App-Build-Date are not.
            // OkHttp's header() also throws on a null value, so a null uid ends up in the same
            // catch.
            try {
                h.header("X-Device-ID", DeviceIdHelper.getInstance(MyApplication.getInstance()).getDeviceId());
                h.header("X-Session-Identical", AppPreferences.getMemberProfile().getUid());
                String buildDate = CommonUtils.dateFormat.format(BuildInfo.buildDate);
                buildDate+="_1";
                h.header("X-App-Build-Date", buildDate);
            } catch (Exception e) {
                LogUtil.logDebug("WebService", "error:" + e.toString());
            }

            h.header("X-App-Platform", "ANDROID");
            h.header("X-Session-Token", AppState.sessionToken);
            h.header("X-App-Platform-Ver", Build.VERSION.RELEASE);
            h.header("X-App-Version", "1.8.0");
            h.method(request.method(), request.body());
            sent = h.build();
            Response response = chain.proceed(sent);

            ResponseBody responseBody = response.body();
            MediaType mediaType = responseBody.contentType();
            // string() reads the whole body into memory and closes the source. That gives the text
            // needed for the 401 event, but it also means the original body can no longer be read
            // by Retrofit's converter.
            String content = responseBody.string();
            // A 401 posts BaseLoginExpiredEvent carrying the response text. The exceptions are the
            // two site-root URLs and URLs ending in .jpg or .png in any letter case; for example,
            // a 401 on .../logo.PNG posts nothing. In every case the 401 response itself still
            // goes back to the caller.
            if (response.code() == 401 && (!response.request().url().toString().equals(ServerSetting.apply("https://www.shop.example//"))) && (!response.request().url().toString().equals(ServerSetting.apply("https://www.shop.example/")))
                    && (!response.request().url().toString().toLowerCase().endsWith(".jpg")) && (!response.request().url().toString().toLowerCase().endsWith(".png"))) {
                BaseLoginExpiredEvent mUnauthorisedEvent = new BaseLoginExpiredEvent();
                mUnauthorisedEvent.setResponseStr(content);
                MyApplication.getInstance().eventBus.post(mUnauthorisedEvent);
            }
            Response.Builder builder1 = response.newBuilder();
            // The replacement body has the same media type and the text already read, so
            // Retrofit's converters see the same content they would have read from the original
            // body.
            ResponseBody wrapperResponceBody = ResponseBody.create(mediaType, content);
            builder1.body(wrapperResponceBody);

            return builder1.build();
        } catch (SocketTimeoutException scktime1) {
            // Only a socket timeout is retried, and only once. If the second proceed also times
            // out, or if any other IOException occurs, it propagates to the call's failure path.
            // The timeout can come from proceed or from reading the body; an application
            // interceptor is allowed to call proceed more than once.
            MyApplication.getInstance().eventBus.post(new TimeOutEvent());
            // The retry re-sends the request as rewritten above, headers included.
            return chain.proceed(sent);
        }
    }

    /**
     * Activates an iMember card for the logged-in user.
     *
     * @param form,
     */
    public void activateIMemberCard(IMemberCardForm form) {
        // Like most methods below, this returns silently when offline. isNetworkConnected has
        // already posted a NoNetworkErrorEvent, so the screen learns of it through the event bus
        // and the callback is never created.
        if (!isNetworkConnected())
            return;
        // The login token is read at call time, so a login or logout between two calls changes
        // what is sent. enqueue returns at once; the response is handled later on OkHttp's threads
        // by the wrapped callback.
        mLorrevoAPIService.activateIMemberCard(AppPreferences.getToken(), form).enqueue(
                new ErrorHandleCallback(new MemberActivateCallBack())
        );
    }

    /**
     * Adding Address for the current user
     *
     * @param requestMap
     */
    public void addAddressForm(JsonObject requestMap) {
        if (!isNetworkConnected())
            return;
        // The JSON object is sent unchanged. AddAddressCallBack also handles editAddressForm, so
        // adding and editing an address report through the same callback type.
        mLorrevoAPIService.addAddress(AppPreferences.getToken(), requestMap).enqueue(
                new ErrorHandleCallback(new AddAddressCallBack())
        );
    }

    /**
     * Add all proudct in the WishList by WishList code
     *
     * @param wishListPk
     */
    public void addAllProductToWishList(String wishListPk, int qty) {
        if (!isNetworkConnected()) {
            return;
        }
        // qty is not part of the request. It only goes into the callback's event as the product
        // count, alongside the ADD_TO_CART type, so the count shown afterwards is whatever the
        // caller passed.
        Call call = mLorrevoAPIService.addAllProductToWishList(wishListPk, AppPreferences.getToken());
        WishListActionCallBack callBack = new WishListActionCallBack();
        callBack.event.setType("ADD_TO_CART");
        callBack.event.setNumberOfProduct(qty);
        call.enqueue(new ErrorHandleCallback(callBack));
    }

    /**
     * Send multiple entries in Cart Post Body to batch Add to Cart
     *
     * @param entryList
     */
    public void addBatchProductToCart(ArrayList<MiniEntry> entryList) {
        if (!isNetworkConnected())
            return;

        CartPostBody addProductRequest = new CartPostBody();

        CartPostBody.IwaWsCartUpdateForm iwaWsCartUpdateForm = new CartPostBody.IwaWsCartUpdateForm();
        iwaWsCartUpdateForm.entries = entryList;

        addProductRequest.iwaWsCartUpdateForm = iwaWsCartUpdateForm;
        // The count given to the callback is the list size, or 1 when the list is null; an empty
        // list gives 0. A null list is still placed in the form as its entries.
        int numberOfItems = entryList == null ? 1 : entryList.size();

        // Uses the same addProductToCart endpoint as single-item adds. Only the entries list and
        // the count handed to AddProductToCartCallBack differ.
        mLorrevoAPIService.addProductToCart(AppPreferences.getToken(), addProductRequest).enqueue(
                new ErrorHandleCallback(new AddProductToCartCallBack(numberOfItems))
        );

    }

    /**
     * Send multiple entries in Cart Post Body to batch Add to Cart by Entry
     *
     * @param productEntryList
     * @param qtyList
     */
    public void addBatchProductToCartByEntry(ArrayList<Entry> productEntryList, ArrayList<Integer> qtyList) {
        if (!isNetworkConnected())
            return;

        ArrayList<MiniEntry> entryList = new ArrayList<>();
        // productEntryList and qtyList are read together by index, so qtyList needs at least as
        // many items as productEntryList. Entries with a quantity of zero or less are dropped; for
        // example, quantities [2, 0, 1] send two entries, with quantities 2 and 1.
        for (int i = 0; i < productEntryList.size(); i++) {
            if (Integer.valueOf(qtyList.get(i)) > 0)
                entryList.add(new MiniEntry(null, productEntryList.get(i).getProduct().getCode(false), "" + String.valueOf(qtyList.get(i))));
        }

        CartPostBody addProductRequest = new CartPostBody();

        CartPostBody.IwaWsCartUpdateForm iwaWsCartUpdateForm = new CartPostBody.IwaWsCartUpdateForm();
        iwaWsCartUpdateForm.entries = entryList;

        addProductRequest.iwaWsCartUpdateForm = iwaWsCartUpdateForm;

        // Sent through the batch-add endpoint rather than addProductToCart. The callback is given
        // the number of entries that survived the quantity filter, not the size of the input list.
        mLorrevoAPIService.entryBatchAdd(AppPreferences.getToken(), addProductRequest).enqueue(
                new ErrorHandleCallback(new AddMultipleProductsFromCartCallBack(entryList.size()))
        );

    }

    /**
     * Uploads invoice data to the server.
     */
    public void addInvoiceData(InvoiceDataRequest addressInfo) {
        if (!isNetworkConnected())
            return;
        // CartCallBack is used by many checkout steps in this class, and they differ only in the
        // tag string, here INVOICE_TAG. A listener must check that tag to know which step
        // answered.
        mLorrevoAPIService.addInvoiceData(AppPreferences.getToken(), addressInfo).enqueue(
                new ErrorHandleCallback(new CartCallBack("INVOICE_TAG"))
        );
    }

    /**
     * Submits an order query.
     *
     * @param orderNo
     * @param email
     * @param phoneNo
     * @param nameOnCard
     * @param cardNo
     * @param comments
     */
    public void addOrderQuery(String orderNo, String email, String phoneNo, String nameOnCard, String cardNo, String comments, String cardExpDate) {
        if (!isNetworkConnected())
            return;

        // All seven values go into one request object in constructor order. Swapping two arguments
        // of the same type, such as email and phoneNo, swaps the fields without any error.
        OrderQueryFormRequest orderQueryFormRequest = new OrderQueryFormRequest(orderNo, email, phoneNo, nameOnCard, cardNo, comments, cardExpDate);
        mLorrevoAPIService.addOrderQuery(AppPreferences.getToken(), orderQueryFormRequest).enqueue(new ErrorHandleCallback(new AddOrderQueryCallBack()));
    }

    /**
     * By this API, user can rate product(s) which are included
     * in an order with star rating.
     *
     * @param orderCode
     * @param writeOrderProductReviewRequest
     */
    public void addProductRatingInOrder(String orderCode, WriteOrderProductReviewRequest writeOrderProductReviewRequest) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.addProductRatingInOrder(AppPreferences.getToken(), orderCode, writeOrderProductReviewRequest).enqueue(
                new ErrorHandleCallback(new AddProductRatingInOrderCallBack())
        );
    }

    /**
     * Send a single entry in Cart Post Body to Add to Cart
     *
     * @param productCode
     * @param qty
     */
    public void addProductToCart(String productCode, String qty, MutableLiveData<CartModel> liveData, boolean... flag) {
        if (!isNetworkConnected())
            return;

        ArrayList<MiniEntry> entryList = new ArrayList<>();
        // replace is literal and removes every BP_ occurrence, not just a leading one. BP_12345
        // becomes 12345, and codes without the prefix pass through unchanged.
        entryList.add(new MiniEntry(null, productCode.replace("BP_", ""), qty));

        CartPostBody addProductRequest = new CartPostBody();
        addProductRequest.clpe = false;
        // clpe is false unless the first optional flag is true. Flags after the first are ignored,
        // and a call with no flags at all leaves clpe false.
        if (flag.length > 0 && flag[0]) {
            addProductRequest.clpe = true;
        }


        CartPostBody.IwaWsCartUpdateForm iwaWsCartUpdateForm = new CartPostBody.IwaWsCartUpdateForm();
        iwaWsCartUpdateForm.entries = entryList;

        addProductRequest.iwaWsCartUpdateForm = iwaWsCartUpdateForm;

        // A caller's cart LiveData gets the refreshed cart; without one the result is posted as
        // AddProductToCartEvent. Integer.parseInt runs while that callback is built, before the
        // request is queued: a non-numeric or empty qty throws NumberFormatException, and nothing
        // is sent.
        mLorrevoAPIService.addProductToCart(AppPreferences.getToken(), addProductRequest).enqueue(
                new ErrorHandleCallback(liveData != null ? new CartCallBack(liveData) : new AddProductToCartCallBack(Integer.parseInt(qty)))
        );

    }

    /**
     * The entry/quantity string is sent as given, with no parsing here. The result is handed to
     * CartCallBack together with the caller's cart LiveData.
     */
    public void addRedeemPointSP(String entryNumbersQTYString, MutableLiveData<CartModel> liveData) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.addRedeemPointSP(AppPreferences.getToken(), entryNumbersQTYString).enqueue(
                new ErrorHandleCallback(new CartCallBack(liveData))
        );
    }

    //start add to wishlist
    public void addToWishList(String name, String pk, String productCode, ImageView imageView, TextView textView, MutableLiveData<WishListActionModel> wishListLiveData) {
        if (!isNetworkConnected())
            return;
        // An existing list is chosen by pk first, and name is used only when pk is empty. When
        // both are empty nothing is sent and no callback or event follows. Both must be non-null,
        // since isEmpty is called on them.
        if (!pk.isEmpty()) {
            Call call = mLorrevoAPIService.addToWishListWithPk(productCode, pk, AppPreferences.getToken());
            // The model and the event are both typed ADD. The ImageView and the LiveData are
            // handed to the callback before enqueue, so they are in place when the response
            // arrives; the name branch below sets up the same callback.
            WishListActionCallBack con = new WishListActionCallBack();
            con.model.setType("ADD");
            con.event.setType("ADD");
            con.setImageView(imageView);
            con.setResponseLiveData(wishListLiveData);
            call.enqueue(new ErrorHandleCallback(con));
        } else if (!name.isEmpty()) {
            Call call = mLorrevoAPIService.addToWishListWithName(name, productCode, AppPreferences.getToken());
            WishListActionCallBack con = new WishListActionCallBack();
            con.model.setType("ADD");
            con.event.setType("ADD");
            con.setImageView(imageView);
            con.setResponseLiveData(wishListLiveData);
            call.enqueue(new ErrorHandleCallback(con));
        }
    }
    //end add to wishlist

    public void addUserAccount() {
        if (!isNetworkConnected())
            return;

        // Both parts are plain-text multipart values. The flag is always the string false, whereas
        // updateUserProfilePic sends true in the same position. A stored member profile is needed,
        // since getUid() is called on it directly.
        RequestBody unFlagContentWrapper = RequestBody.create(MediaType.parse("text/plain"), "false");
        RequestBody uidContentWrapper = RequestBody.create(MediaType.parse("text/plain"), AppPreferences.getMemberProfile().getUid());

        // Reuses UpdateUserProfilePicCallBack, so this response is handled by the same code path
        // as a profile-picture upload.
        mInternalAPIService.addUserAccount(AppState.languageCode, uidContentWrapper, unFlagContentWrapper, DeviceIdHelper.getInstance(mContext).getDeviceId()).enqueue(
                new ErrorHandleCallback(new UpdateUserProfilePicCallBack())
        );

    }

    /**
     * Adjust Product in Entry in Cart. Change quantity
     *
     * @param entryNumber
     * @param qty
     */
    public void adjustQuantityInCart(int entryNumber, String qty) {
        if (!isNetworkConnected())
            return;
        // qty goes into the map exactly as given, so any validation must happen before this call.
        // The entry number is sent as its decimal text, for example 3 becomes "3".
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("qty", qty);
        mLorrevoAPIService.adjustQuantityInCart(AppPreferences.getToken(), entryNumber + "", requestMap).enqueue(
                new ErrorHandleCallback(new AdjustQuantityInCartCallBack())
        );
    }

    public void adjustQuantityInCartSP(int entryNumber, String qty, MutableLiveData<CartModel> cartLivedata) {
        if (!isNetworkConnected())
            return;
        // Unlike adjustQuantityInCart, qty is passed as a bare value rather than in a map. The
        // result goes to CartCallBack with the caller's LiveData instead of
        // AdjustQuantityInCartCallBack.
        mLorrevoAPIService.adjustQuantityInCartSP(AppPreferences.getToken(), entryNumber + "", qty).enqueue(
                new ErrorHandleCallback(new CartCallBack(cartLivedata))
        );
    }

    /**
     * Sends an alternative code.
     *
     * @param cinema_code
     */
    public void alternativeCode(String cinema_code) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.alternativeCode(AppPreferences.getToken(), cinema_code).enqueue(
                new ErrorHandleCallback(new AlternativeCodeCallBack())
        );
    }

    public void applyCouponVoucherSP(String totalDiscount,String voucherCode,String removeVoucherCode, MutableLiveData<CartModel> liveData ) {
        if (!isNetworkConnected())
            return;
        // Only non-empty codes are added, so one call can apply a code, remove one, or do both.
        // With both codes empty, an empty map is still sent.
        Map<String, String> emailIPIRequest = new HashMap<>();
        if (!TextUtils.isEmpty(voucherCode)) {
            emailIPIRequest.put("voucherCode", voucherCode);
        }
        if (!TextUtils.isEmpty(removeVoucherCode)) {
            emailIPIRequest.put("removeVoucherCode", removeVoucherCode);
        }
        // totalDiscount never reaches the server. It is handed to CartCallBack together with the
        // LiveData, so the callback has the pre-change discount when the new cart arrives.
        mLorrevoAPIService.applyCouponVoucherSP(AppPreferences.getToken(),emailIPIRequest).enqueue(
                new ErrorHandleCallback(new CartCallBack( totalDiscount,liveData))
        );
    }

    /**
     * applyIMemberCard
     * REST request for applying an iMember card with the given profile form.
     */
    public void applyIMemberCard(UpdateMyProfileForm applyIMemberCard) {
        // The service receives the form first and the token second, the reverse of most calls
        // here. The two-argument overload near the end puts a place string where this one puts the
        // token.
        if (!isNetworkConnected())
            return;
        /**
         * Getting Logined user token
         */
        mLorrevoAPIService.applyIMemberCard(applyIMemberCard, AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new ApplyIMemberCardCallBack())
        );
    }

    public void bindCard(PayloadRequest request) {
        if (!isNetworkConnected())
            return;

        // Bind, charge, remove, resend OTP, verify OTP, sync and init all use
        // CathayBankOneClickCallBack. They differ only in the type string given to it, which is
        // type_bind_card here.
        mLorrevoAPIService.bindCard(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new CathayBankOneClickCallBack("type_bind_card"))
        );
    }

    public void cancelOrder(String orderCode) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.cancelOrder(AppPreferences.getToken(), orderCode).enqueue(new ErrorHandleCallback(new CancelOrderCallBack()));
    }

    public void changePwd(String currentPswd, String newPassword) {
        if (!isNetworkConnected())
            return;
        // Both passwords are sent exactly as typed, under the keys old and new, with no trimming
        // or equality check in this method.
        Map<String, String> emailIPIRequest = new HashMap<>();
        emailIPIRequest.put("old", currentPswd);
        emailIPIRequest.put("new", newPassword);
        mLorrevoAPIService.changePwd(AppPreferences.getToken(), emailIPIRequest).enqueue(
                new ErrorHandleCallback(new ChangePasswordCallBack())
        );
    }

    public void chargeApp(PayloadRequest request) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.chargeApp(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new CathayBankOneClickCallBack("type_charge_app"))
        );
    }

    public void checkoutSP(JsonObject ccMap, MutableLiveData<PaymentGatewayResponse> paymentGatewayResponseLiveData) {
        if (!isNetworkConnected()) {
            return;
        }
        // The checkout JSON is sent untouched. The payment response reaches the caller only
        // through the LiveData set on the callback, which is attached before enqueue so it is
        // ready when the response arrives.
        Call call = mLorrevoAPIService.checkoutSP(AppPreferences.getToken(), ccMap);
        PaymentGatewayCallBack callBack = new PaymentGatewayCallBack();
        callBack.setPaymentGatewayResponseLiveData(paymentGatewayResponseLiveData);
        call.enqueue(new ErrorHandleCallback(callBack));

    }

    public void delProductFromWishList(String wishListPk, String productCode) {
        if (!isNetworkConnected()) {
            return;
        }
        // The product code is passed through CommonUtils.normalizeCode before sending, the same
        // treatment setProductReviews applies. The list pk is passed unchanged.
        String pk = CommonUtils.normalizeCode(productCode);
        Call call = mLorrevoAPIService.delProductFromWishList(wishListPk, pk, AppPreferences.getToken());
        WishListActionCallBack callBack = new WishListActionCallBack();
        callBack.event.setType("REMOVE");
        call.enqueue(new ErrorHandleCallback(callBack));
    }

    //delete wishlist
    public void delWishList(String pk) {
        if (!isNetworkConnected()) {
            return;
        }
        // Reports with the REMOVE type, the same type used when a single product is taken out of a
        // list.
        Call call = mLorrevoAPIService.delWishList(pk, AppPreferences.getToken());
        WishListActionCallBack callBack = new WishListActionCallBack();
        callBack.event.setType("REMOVE");
        call.enqueue(new ErrorHandleCallback(callBack));
    }
    //end delete wishlist

    /**
     * This api is used to delete an address of specified customer.
     *
     * @param addressId
     */
    public void deleteAddress(String addressId) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.deleteAddress(AppPreferences.getToken(), addressId).enqueue(
                new ErrorHandleCallback(new DeleteAddressCallBack())
        );
    }

    /**
     * Editing an address of the current user
     *
     * @param requestMap
     */
    public void editAddressForm(JsonObject requestMap, String addressId) {
        if (!isNetworkConnected())
            return;
        // A null or empty addressId is sent as an empty string rather than null.
        mLorrevoAPIService.editAddress(AppPreferences.getToken(), requestMap, TextUtils.isEmpty(addressId) ? "" : addressId).enqueue(
                new ErrorHandleCallback(new AddAddressCallBack())
        );
    }

    //edit wishlist
    public void editWishList(String pk, String name) {
        if (!isNetworkConnected()) {
            return;
        }
        // Both the pk and the new name are sent. The callback carries only the EDIT type and has
        // no view or LiveData attached.
        Call call = mLorrevoAPIService.editWishList(pk, name, AppPreferences.getToken());
        WishListActionCallBack con = new WishListActionCallBack();
        con.event.setType("EDIT");
        call.enqueue(new ErrorHandleCallback(con));
    }
    //end edit wishlist

    /**
     * Requests a forgotten transaction password
     *
     * @param newEmail
     */
    public void forgotTransactionPassword(String newEmail) {
        if (!isNetworkConnected())
            return;
        // Sent without a login token, so only the email identifies the account. The same callback
        // serves the set, reset and validate password calls, which are told apart by their type
        // strings.
        mLorrevoAPIService.forgetTransactionPassword(newEmail).enqueue(
                new ErrorHandleCallback(new TransactionPasswordCallBack())
        );
    }

    public void getAddressBook() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getAddressBook(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetAddressBookCallBack())
        );
    }

    /**
     * This api is used to retrieve the address book of the customer, filtered by "addressType".
     */
    public void getAddressByAddressType(String addressType) {
        if (!isNetworkConnected())
            return;
        // The address type is both sent and kept by the callback. getAddressBook builds its
        // callback without a type.
        mLorrevoAPIService.getAddressByAddressType(AppPreferences.getToken(), addressType).enqueue(
                new ErrorHandleCallback(new GetAddressBookCallBack(addressType))
        );
    }

    public void getAdvertisement() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getAdvertisement().enqueue(
                new ErrorHandleCallback(new AdvertisementCallBack())
        );

    }

    /**
     * Get all product list count
     */
    public void getAllProductListCount(String query) {
        if (!isNetworkConnected())
            return;

        // 1007 is the code given to ProductListResultCallBack. Each product-list method in this
        // class passes its own code, and callers sharing that callback are told apart by it.
        mLorrevoAPIService.getAllProductListCount(query).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(1007))
        );

    }

    public void getAllPromotionResponse() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getAllPromotionResponse(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new AllPromotionCallBack())
        );
    }

    public void getAppIcon() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getAppIcon("ANDROID").enqueue(
                new ErrorHandleCallback(new AppIconCallBack())
        );
    }

    public void getBankDayPromotion() {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getBankDayPromotions().enqueue(
                new ErrorHandleCallback(new GetBankDayPromotionCallBack())
        );
    }

    public void getBranchBanksByBankCode(String bankCode) {
        if (!isNetworkConnected())
            return;

        // The language code goes first, so the bank branches come back in whatever language is
        // current when the call is made.
        mLorrevoAPIService.getBranchBanksByBankCode(AppState.languageCode, bankCode).enqueue(
                new ErrorHandleCallback(new GetBranchBanksByBankCodeCallBack())
        );
    }

    public void getBrandDetail(String pk) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getBrandDetail(pk).enqueue(
                new ErrorHandleCallback(new BrandDetailCallBack())
        );
    }

    public void getBrandLanding(String pageCode, String exponeaTag) {
        if (!isNetworkConnected())
            return;

        // Only pageCode reaches the server, and exponeaTag goes to HomePageCallBack. The home,
        // category and promotion landings use the same callback with their own fixed tag strings.
        mLorrevoAPIService.getBrandLanding(pageCode).enqueue(
                new ErrorHandleCallback(new HomePageCallBack(exponeaTag))
        );
    }

    public void getBrandList(String tagName) {
        if (!isNetworkConnected()) {
            return;
        }

        // tagName is not sent; it only goes into BrandListCallBack to travel with the result.
        mLorrevoAPIService.getBrandList().enqueue(new ErrorHandleCallback(new BrandListCallBack(tagName)));
    }

    /**
     * Get you may also like for a brand
     */
    public void getBrandYouMayAlsoLike(String pk, String apiKey, String itemPK, String situation, int tickNumber) {
        if (!isNetworkConnected())
            return;

        // The scene string search_app and a result count of 100 are fixed here, and situation goes
        // last. tickNumber is not sent; it travels only with the callback, alongside code 103.
        mLorrevoAPIService.getBrandYouMayAlsoLike(pk, apiKey, itemPK, "search_app", String.valueOf(100), situation).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(103, tickNumber))
        );
    }

    public void getCalculateDeliveryFee() {
        if (!isNetworkConnected())
            return;
        // Reuses StaticContentCallBack without a type. The overload near the end sets a screen
        // name on the same callback.
        Call call = mInternalAPIService.getCalculateDeliveryFee(AppState.languageCode);
        StaticContentCallBack con = new StaticContentCallBack();
        call.enqueue(new ErrorHandleCallback(con));
    }

    public void getCards() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getCards(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetCardsCallBack())
        );
    }

    public void getCart(boolean isMyBadyScreen) {
        if (!isNetworkConnected())
            return;
        // Both branches use the same callback. The only difference is whether the extra true
        // argument goes to the service's getCart.
        if (isMyBadyScreen)
            mLorrevoAPIService.getCart(AppPreferences.getToken(), AppState.languageCode, true).enqueue(
                    new ErrorHandleCallback(new CartCallBack())
            );
        else
            mLorrevoAPIService.getCart(AppPreferences.getToken(), AppState.languageCode).enqueue(
                    new ErrorHandleCallback(new CartCallBack())
            );
    }

    public void getCartRedemptionProducts() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getCartRedemptionProducts(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetCartRedemptionProductsCallBack())
        );
    }

    /**
     * Get the cart's toatl unit counts when Cart API is not needed.
     */
    public void getCartTotalUnitCount() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getCartTotalUnitCount(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new CartTotalUnitCountCallBack())
        );
    }

    public void getCategoryLanding(String pageCode) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getCategoryLanding(pageCode).enqueue(
                new ErrorHandleCallback(new HomePageCallBack("HomePageCallBack_Category"))
        );
    }

    /**
     * Get you may also like for a category
     */
    public void getCategoryYouMayAlsoLike(String pk, String apiKey, String itemPK, String situation) {
        if (!isNetworkConnected())
            return;

        // Scene string cart2_app and count 100 are fixed. This overload gives the callback no tick
        // number, unlike the five-argument version near the end, which sends an identical request.
        mLorrevoAPIService.getCategoryYouMayAlsoLike(pk, apiKey, itemPK, "cart2_app", String.valueOf(100), situation).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(103))
        );
    }

    public void getChatRoomConfigList() {
        if (!isNetworkConnected())
            return;

        // This internal-host call sends the login token, where most internal calls send the
        // language code.
        mInternalAPIService.getChatRoomConfig(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new ChatRoomConfigCallBack())
        );
    }

    public void getCheckoutStore(String cartId, CheckoutSetStoreRequest setStoreRequest) {
        if (!isNetworkConnected())
            return;
        // Calls the service's setCheckoutStore, posting the chosen store for cartId. The result
        // goes to CartCallBack tagged PaymentSetStoreCallBack.
        mLorrevoAPIService.setCheckoutStore(AppPreferences.getToken(), cartId, setStoreRequest).enqueue(
                new ErrorHandleCallback(new CartCallBack("PaymentSetStoreCallBack"))
        );
    }

    /**
     * Get the CMS product component content
     *
     * @param componentId
     */
    public void getCmsProductComponent(String componentId, int pageNumber) {
        if (!isNetworkConnected())
            return;

        // Pages are fixed at 20 items and pageNumber is passed as given. The component id is also
        // kept by the callback, so results can be matched to the component that asked for them.
        mLorrevoAPIService.getCmsProductComponent(componentId, pageNumber, String.valueOf(20)).enqueue(
                new ErrorHandleCallback(new CMSProductComponentCallBack(componentId))
        );
    }

    public void getContactUs() {
        if (!isNetworkConnected())
            return;
        Call call = mInternalAPIService.getContactUs(AppState.languageCode);
        ContactUsCallBack con = new ContactUsCallBack();
        call.enqueue(new ErrorHandleCallback(con));
    }

    public void getCouponVoucherList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getCouponVoucherList(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new CounponVoucherListCallBack())
        );
    }

    public void getDefaultClickCollectStore(MutableLiveData<StoreListModel> storeLiveData) {
        if (!isNetworkConnected()) return;
        mLorrevoAPIService.getDefaultClickCollectStore(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetDefaultClickCollectStoreCallBack(storeLiveData))
        );
    }

    public void getDeliveryOptions() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getDeliveryOptions(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new DeliveryOptionsCallBack())
        );
    }

    public void getDeviceID(String date,String checsum,String deviceId) {
        if(!isNetworkConnected()) {
            return;
        }
        // date, checksum and deviceId pass through unchanged, while platform and mode are fixed. A
        // caller must compute the checksum to match the date it sends.
        Map<String, String> request = new HashMap<>();
        request.put("date",date);
        request.put("checksum",checsum);
        request.put("platform","ANDROID");
        request.put("deviceId",deviceId);
        request.put("mode","MODE_2");
        mInternalAPIService.getDeviceID(AppState.languageCode,request).enqueue(
                new ErrorHandleCallback(new DeviceIDCallBack())
        );
    }

    public void getDirectEcoupon(String ecouponNum) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getDirectEcoupon(AppPreferences.getToken(), ecouponNum).enqueue(
                new ErrorHandleCallback(new DirectEcouponCallBack())
        );
    }

    public void getDistrictsList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getDistrictsList().enqueue(
                new ErrorHandleCallback(new DistrictsListCallBack())
        );
    }

    public void getFAQ() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getFAQ(AppState.languageCode, "faq").enqueue(
                new ErrorHandleCallback(new FAQCallBack())
        );

    }

    /**
     * This api is used to retrieve list of filtered stores by given query params.
     * Empty town and district are not sent.
     */
    public void getFilteredClickCollectStores(String town, String district, boolean clickCollectExpressStores, MutableLiveData<StoreListModel> storeLiveData) {
        if (!isNetworkConnected())
            return;
        Map<String, String> emailIPIRequest = new HashMap<>();
        if (!TextUtils.isEmpty(town)) {
            emailIPIRequest.put("Town", town);
        }
        if (!TextUtils.isEmpty(district)) {
            emailIPIRequest.put("district", district);
        }
        // clickCollectExpressStores is sent only when true, so false and absent look the same to
        // the server. For example, ("", "D1", false) sends only district=D1, while ("X", "", true)
        // sends Town=X and clickCollectExpressStores=true.
        if (clickCollectExpressStores) {
            emailIPIRequest.put("clickCollectExpressStores", "true");
        }
        mLorrevoAPIService.getFilteredClickCollectStores(AppPreferences.getToken(), emailIPIRequest).enqueue(
                new ErrorHandleCallback(new GetFilteredClickCollectStoresCallBack(storeLiveData))
        );
    }

    public void getForgotPwdByCard(ForgotPwdForm forgotPwdForm) {
        if (!isNetworkConnected())
            return;

        // The password-reset calls here, by card, email or SMS and the reset steps, all report to
        // ForgotPasswordCallBack and send no stored login token.
        mLorrevoAPIService.getForgotPwdByCard(forgotPwdForm).enqueue(
                new ErrorHandleCallback(new ForgotPasswordCallBack())
        );
    }

    public void getForgotPwdByEmail(String emailId) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getForgotPwdByEmail(emailId).enqueue(
                new ErrorHandleCallback(new ForgotPasswordCallBack())
        );
    }

    public void getForgotPwdBySMS(String cellphone) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getForgotPwdBySMS(cellphone).enqueue(
                new ErrorHandleCallback(new ForgotPasswordCallBack())
        );
    }

    public void getHomePage() {
        if (!isNetworkConnected()) {
            return;
        }


        // An empty stored token is turned into null, so the service call receives null rather than
        // an empty string when nobody is logged in.
        String authToken = null;
        if (!TextUtils.isEmpty(AppPreferences.getToken())) {
            authToken = AppPreferences.getToken();
        }

        mLorrevoAPIService.getHomePage(authToken).enqueue(
                new ErrorHandleCallback(new HomePageCallBack("HomePageCallBack_Home"))
        );

    }

    /**
     * Get you may also like for the home page
     */
    public void getHomeYouMayAlsoLike(String pk, String apiKey, String itemPK) {
        if (!isNetworkConnected())
            return;

        // Scene home_app, count 100 and callback code 101. getMyBagYouMayAlsoLike uses the same
        // endpoint and differs only in scene other_app and code 102.
        mLorrevoAPIService.getBasicYouMayAlsoLike(pk, apiKey, itemPK, "home_app", String.valueOf(100)).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(101))
        );
    }

    public void getHotSearchList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.hotSearchList().enqueue(
                new ErrorHandleCallback(new HotSearchListCallBack())
        );
    }

    public void getInboxCount(String email) {
        if (!isNetworkConnected())
            return;

        // email is added only when non-empty. A logged-out user also sends the device id and the
        // stored installDate, which is empty if none was stored; a logged-in user with an empty
        // email sends an empty map.
        Map<String, String> mParams = new HashMap<>();
        if (!TextUtils.isEmpty(email)) {
            mParams.put("email", email);
        }
        if (!AppPreferences.isLoggedIn()) {
            mParams.put("deviceId", DeviceIdHelper.getInstance(MyApplication.getInstance()).getDeviceId());
            mParams.put("installDate", Hawk.get("installDate", ""));
        }
        mInternalAPIService.getInboxCount(AppState.languageCode, mParams).enqueue(
                new ErrorHandleCallback(new InboxCountCallBack())
        );

    }

    public void getInboxMsg(String email, int pageNumber, int pageSize) {
        if (!isNetworkConnected())
            return;

        Map<String, String> mParams = new HashMap<>();
        // email is always present, as an empty string when missing, unlike getInboxCount, which
        // leaves it out. page and size are sent as decimal text, for example 0 and 20.
        if (!TextUtils.isEmpty(email)) {
            mParams.put("email", email);
        } else {
            mParams.put("email", "");
        }
        mParams.put("page", "" + pageNumber);
        mParams.put("size", "" + pageSize);


        mInternalAPIService.getInboxMsg(AppState.languageCode, mParams).enqueue(
                new ErrorHandleCallback(new InboxListCallBack())
        );


    }

    public void getInboxMsgBroadcast(int pageNumber, int pageSize) {
        if (!isNetworkConnected())
            return;

        Map<String, String> mParams = new HashMap<>();
        // Scoped to the device: no email, always the device id and install date, and the same
        // InboxListCallBack as the personal inbox.
        mParams.put("deviceId", DeviceIdHelper.getInstance(MyApplication.getInstance()).getDeviceId());
        mParams.put("installDate", Hawk.get("installDate", ""));
        mParams.put("page", "" + pageNumber);
        mParams.put("size", "" + pageSize);

        mInternalAPIService.getInboxMsgBroadcast(AppState.languageCode, mParams).enqueue(
                new ErrorHandleCallback(new InboxListCallBack())
        );


    }

    /**
     * Retrieve default stored invoice details, if exists.
     */
    public void getInvoiceRegistration() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getInvoiceRegistration(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetInvoiceRegistrationCallBack())
        );
    }

    public void getListFaqResponse() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getListFaqResponse(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new ListFaqCallBack())
        );
    }

    /**
     * Logs in with user name and password
     *
     * @param userId
     * @param passWord
     */
    public void getLogin(String userId, String passWord) {
        if (!isNetworkConnected())
            return;
        Map<String, String> request = new HashMap<>();
        // Only the user name is trimmed. The password is sent exactly as typed, so leading or
        // trailing spaces in it are significant.
        request.put("userName", userId.trim());
        request.put("password", passWord);
        mLorrevoAPIService.getLogin(request).enqueue(
                new ErrorHandleCallback(new LoginCallBack())
        );

    }

    public void getLogout() {
        // There is no connectivity check, so the call is queued even offline and no
        // NoNetworkErrorEvent is posted. The outcome, success or failure, goes through
        // ErrorHandleCallback to LogoutCallBack.
        mLorrevoAPIService.getLogout(AppPreferences.getToken()).enqueue(new ErrorHandleCallback(new LogoutCallBack()));
    }

    /**
     * get m-coupon detail
     *
     * @param maEmail
     */
    public void getMCouponDetail(String maEmail, String maMCouponId, String deviceId) {
        if (!isNetworkConnected()) {
            return;
        }

        // Uses the same three keys as redeemedMCoupon and redeemingMCoupon; only the endpoint and
        // the callback differ. Values go in as given.
        Map<String, String> request = new HashMap<>();
        request.put("email", maEmail);
        request.put("mcouponId", maMCouponId);
        request.put("deviceId", deviceId);

        MCouponDetailCallBack callBack = new MCouponDetailCallBack();
        mInternalAPIService.getMCouponDetail(AppState.languageCode, request).enqueue(new ErrorHandleCallback(callBack));

    }

    /**
     * @param email. for a logined user, or empty for ANONYMOUS user
     * @param mCouponType
     */
    public void getMCouponList(String email, String deviceId, String mCouponType, String exponeaTag) {
        if (!isNetworkConnected()) {
            return;
        }

        Map<String, String> request = new HashMap<>();
        request.put("email", email);
        request.put("deviceId", deviceId);
        request.put("type", mCouponType);

        GetMCouponCallBack callBack = new GetMCouponCallBack();
        Call call = mInternalAPIService.getMCouponList(AppState.languageCode, request);
        // tap and type are set on the callback before enqueue, so they are in place when the
        // response arrives. mCouponType is both sent and kept, while exponeaTag is only kept.
        callBack.tap = exponeaTag;
        callBack.type = mCouponType;
        call.enqueue(new ErrorHandleCallback(callBack));

    }

    /**
     * Master Brand List
     */
    public void getMasterBrandFilter() {
        if (!isNetworkConnected())
            return;

        Call call = mLorrevoAPIService.getMasterBrand();
        MasterBrandCallBack con = new MasterBrandCallBack();
        call.enqueue(new ErrorHandleCallback(con));

    }

    public void getMemberBenefitResponse() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getMemberBenefitResponse(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new MemberBenefitCallBack())
        );
    }

    public void getMemberPoint() {
        if (!isNetworkConnected())
            return;
        // Same endpoint and callback as getMemberPointBalance, so either method gives the same
        // result.
        mLorrevoAPIService.getMemberPointBalance(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new MemberPointBalanceCallBack())
        );
    }

    /**
     * Retrieves the member's point balance.
     */
    public void getMemberPointBalance() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getMemberPointBalance(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new MemberPointBalanceCallBack())
        );
    }

    /**
     * Get Merged Product Detail
     *
     * @param productCode
     */
    public void getMergedProductDetail(String productCode) {
        if (!isNetworkConnected())
            return;

        // The code is passed three times: as given, with BP_ removed, and as given again, followed
        // by the fixed LIKE. BP_123 goes out as BP_123, 123, BP_123.
        mLorrevoAPIService.getMergedProductDetail(productCode, productCode.replace("BP_", ""), productCode, "LIKE").enqueue(
                new ErrorHandleCallback(new MergedProductDetailCallback())
        );

    }

    /**
     * get mester brand by store name
     *
     * @param storeName
     */
    public void getMesterBrandByStoreName(String storeName) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getMasterBrandByStoreName(storeName).enqueue(
                new ErrorHandleCallback(new MasterBrandByStoreCallBack())
        );

    }

    public void getMoreCatalog() {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getMoreCatalog().enqueue(new ErrorHandleCallback(new GetCatalogCallBack()));

    }

    public void getMoreVideo() {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getMoreVideo().enqueue(new ErrorHandleCallback(new GetVideoCallBack()));

    }

    /**
     * Get you may also like for the bag
     */
    public void getMyBagYouMayAlsoLike(String pk, String apiKey, String itemPK) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getBasicYouMayAlsoLike(pk, apiKey, itemPK, "other_app", String.valueOf(100)).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(102))
        );

    }

    /**
     * Get you may also like when there is no result
     */
    public void getNoResultYouMayAlsoLike(String pk, String apiKey, String itemPK) {
        if (!isNetworkConnected())
            return;

        // Uses scene other_app like the bag variant, but a separate endpoint and callback code
        // 103.
        mLorrevoAPIService.getNoResultYouMayAlsoLike(pk, apiKey, itemPK, "other_app", String.valueOf(100)).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(103))
        );

    }

    /**
     * Get you may also like when a search has no result
     */
    public void getNoSearchResultYouMayAlsoLike(String pk, String apiKey,String query, String type,String itemPK) {
        if (!isNetworkConnected())
            return;

        // The query and type travel with scene search_app. Code 104 appears only in this
        // you-may-also-like method.
        mLorrevoAPIService.getNoSearchResultYouMayAlsoLike(pk, apiKey, query, "search_app", String.valueOf(100),type,itemPK).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(104))
        );

    }

    public void getNotifyMeList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getNotifyMeList(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetNotifyMeListCallBack())
        );
    }

    public void getOrderHistory(String currentPage) {
        if (!isNetworkConnected())
            return;

        Map<String, String> requestData = new HashMap<>();
        // The window is fixed at Day=365 and 10 orders per page. Only currentPage varies, and it
        // is passed as text.
        requestData.put("Day", "365");
        requestData.put("currentPage", currentPage);
        requestData.put("pageSize", "10");

        mLorrevoAPIService.getOrderHistory(AppState.languageCode, AppPreferences.getToken(), requestData).enqueue(
                new ErrorHandleCallback(new OrderHistoryCallBack())
        );
    }

    public void getOrderHistoryDetails(String orderCode, String screenInfo) {
        if (!isNetworkConnected())
            return;

        // screenInfo is not sent; it only goes to the callback so the result can be routed to the
        // right screen.
        mLorrevoAPIService.getOrderHistoryDetails(AppState.languageCode, AppPreferences.getToken(), orderCode).enqueue(
                new ErrorHandleCallback(new OrderHistoryDetailsCallBack(screenInfo))
        );
    }

    public void getOwnBrandProduct(String screenName) {
        if (!isNetworkConnected())
            return;
        Call call = mInternalAPIService.getOwnBrandProduct(AppState.languageCode);
        StaticContentCallBack con = new StaticContentCallBack();
        // Reuses StaticContentCallBack, typed with screenName, for a different internal endpoint.
        con.setType(screenName);
        call.enqueue(new ErrorHandleCallback(con));

    }

    public void getPartialReturn(String querySignature) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getPartialReturn(AppState.languageCode, AppPreferences.getToken(), querySignature).enqueue(
                new ErrorHandleCallback(new PartialReturnCallBack())
        );
    }

    /**
     * payment list
     */
    public void getPaymentList(boolean isBankday) {
        if (!isNetworkConnected())
            return;

        Map<String, String> mParams = new HashMap<>();
        // The boolean becomes the text true or false, and the platform is fixed to ANDROID.
        mParams.put("isBankDay", "" + isBankday);
        mParams.put("platform", "ANDROID");

        mInternalAPIService.getPaymentList(AppState.languageCode, mParams).enqueue(
                new ErrorHandleCallback(new PaymentListCallBack())
        );

    }

    public void getPersonalizedData() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getPersonalizedData(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new PersonalizedDataCallBack())
        );
    }

    public void getPointTransaction(String pageSize, String currentPage) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getPointTransaction(AppPreferences.getToken(), pageSize, currentPage).enqueue(
                new ErrorHandleCallback(new PointTransactionCallBack())
        );
    }

    /**
     * Get Product List by barcode or camera
     *
     * @param barcode
     */
    public void getProductByKeyword(String barcode) {
        if (!isNetworkConnected())
            return;

        // The value goes to the camera search endpoint with code 1005, the same code used by
        // keyword search.
        mLorrevoAPIService.getProductByCamera(barcode).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(1005))
        );

    }


    /**
     * Get Product Category List
     */
    public void getProductCatList(String listType) {
        if (!isNetworkConnected())
            return;
        // listType only goes to the callback; the request itself carries just the language.
        mLorrevoAPIService.getProductCatList(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new ProductCatListCallBack(listType))
        );
    }

    /**
     * Get Product Detail by product code
     *
     * @param productCode
     */
    public void getProductDetail(String productCode) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getProductDetail(productCode).enqueue(
                new ErrorHandleCallback(new ProductDetailCallBack())
        );

    }

    public void getProductDetailPaymentRefunds() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getProductDetailPaymentRefund().enqueue(
                new ErrorHandleCallback(new ProductDetailPaymentRefundCallBack())
        );
    }

    public void getProductDetailShippingWeight() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getProductDetailShippingWeight(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new ProductDetailShippingWeightCallBack())
        );
    }

    /**
     * Get you may also like for a product detail page
     *
     * @param productCode
     */
    public void getProductDetailYouMayAlsoLike(String pk, String apiKey, String itemPK, String cartId, String productCode) {
        if (!isNetworkConnected())
            return;

        // Fixed scene item_app, count 100 and a trailing 0. cartId and productCode are passed
        // through unchanged.
        mLorrevoAPIService.getProductDetailYouMayAlsoLike(pk, apiKey, itemPK, "item_app", String.valueOf(100), cartId, productCode, String.valueOf(0)).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(103))
        );

    }

    /**
     * Get Product Detail by product Barcode
     *
     * @param barCode
     */
    public void getProductListByBarCode(String barCode) {
        if (!isNetworkConnected())
            return;

        // Reports through ProductDetailCallBack, so a barcode result is handled the same way as a
        // product-detail lookup.
        mLorrevoAPIService.getBarCodeSearch(barCode).enqueue(
                new ErrorHandleCallback(new ProductDetailCallBack())
        );

    }

    /**
     * Get Product List by Brand
     *
     * @param brandId
     */
    public void getProductListByBrand(String brandId, String customerPersonalizedHashTags, String pageSize, int currentPage, String fields, String filters) {
        if (!isNetworkConnected())
            return;

        // The sort is :mostRelevant followed by the tags when tags exist, otherwise
        // :igcBestSeller. For example, tags #a give :mostRelevant#a.
        String sortBuilder = "";
        if (!TextUtils.isEmpty(customerPersonalizedHashTags)) {
            sortBuilder = ":mostRelevant" + customerPersonalizedHashTags;
        } else {
            sortBuilder = ":igcBestSeller";
        }

        // Empty filters become null, so the service call receives null rather than an empty
        // string; the same rule is repeated in the list methods below.
        if (TextUtils.isEmpty(filters)) {
            filters = null;
        }

        mLorrevoAPIService.getProductListFullApi(AppState.languageCode, brandId, fields, sortBuilder, pageSize, "Brand", filters).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(1008))
        );

    }

    /**
     * This is special 'List Page Search' Method for Custom Query
     *
     * @param customQuery
     * @param filters
     */
    public void getProductListByCustomQuery(String categoryId, String customQuery, String pageSize, String fields, String filters) {
        if (!isNetworkConnected())
            return;

        if (customQuery != null) {
            customQuery = customQuery.replace("%26", "&");
        }

        if (TextUtils.isEmpty(filters)) {
            filters = null;
        }

        // The query type is fixed to Cat and the callback code is 1009, which is shared with the
        // two promotion list calls.
        mLorrevoAPIService.getProductListFullApi(AppState.languageCode, categoryId, fields, customQuery, pageSize, "Cat", filters).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(1009))
        );

    }

    public void getProductListByIds(String productIds) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getProductListByIds(productIds).enqueue(
                new ErrorHandleCallback(new ProductListArrayCallBack())
        );

    }

    /**
     * This is special 'List Page Search' Method for Keyword Search
     *
     * @param keyword
     * @param currentPage
     * @param customerPersonalized
     * @param categoryCode
     * @param filters
     */
    public void getProductListByKeyword(String keyword, String currentPage, String customerPersonalized, String fields, String categoryCode, String filters) {
        if (!isNetworkConnected())
            return;

        if (TextUtils.isEmpty(categoryCode)) {
            categoryCode = null;
        }
        // Any non-empty keyword gets :mostRelevant appended, and then the tags. lipstick with tags
        // #x becomes lipstick:mostRelevant#x, while an empty keyword with tags becomes just #x.
        // keyword must not be null.
        if (!(keyword.equalsIgnoreCase("") || keyword.isEmpty()))
            keyword = keyword + ":mostRelevant";

        if (!TextUtils.isEmpty(customerPersonalized)) {
            keyword += customerPersonalized;
        }

        if (TextUtils.isEmpty(fields)) {
            fields = null;
        }

        if (TextUtils.isEmpty(filters)) {
            filters = null;
        }

        // categoryCode was already set to null when empty, so this test only asks whether a
        // category was given. Both branches report with code 1005.
        if (TextUtils.isEmpty(categoryCode)) {
            //Treate as a global one
            mLorrevoAPIService.getKeywordSearch(keyword, currentPage, fields, filters).enqueue(
                    new ErrorHandleCallback(new ProductListResultCallBack(1005))
            );
        } else {
            //Treate as a Category one
            mLorrevoAPIService.getKeywordSearchCat(categoryCode, keyword, "Cat", currentPage, fields, filters).enqueue(
                    new ErrorHandleCallback(new ProductListResultCallBack(1005))
            );
        }

    }

    /**
     * Get Product List by Promotion
     *
     * @param promotionId
     * @param customQuery
     * @param filters
     */
    public void getProductListByPromotionCode(String promotionId, String customQuery, String customerPersonalizedHashTags, String filters) {
        if (!isNetworkConnected())
            return;

        if (customQuery != null) {
            customQuery = customQuery.replace("%26", "&");
        }

        if (TextUtils.isEmpty(filters)) {
            filters = null;
        }

        // Page size is fixed at 50, and the tags are sent as given, without the :mostRelevant
        // prefix that other list calls add.
        mLorrevoAPIService.getProductListByPromotionCode(AppState.languageCode, promotionId, customerPersonalizedHashTags, "50", filters).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(1009))
        );

    }

    /**
     * Get Product List by Promotion Tag Code
     *
     * @param promotionTagCode
     * @param customQuery
     * @param filters
     */
    public void getProductListByPromotionTagCode(String promotionTagCode, String customQuery, String customerPersonalizedHashTags, String filters) {
        if (!isNetworkConnected())
            return;

        if (customQuery != null) {
            customQuery = customQuery.replace("%26", "&");
        }

        if (TextUtils.isEmpty(filters)) {
            filters = null;
        }

        // Same shape as getProductListByPromotionCode, with the tag code in place of the promotion
        // id and the same callback code 1009.
        mLorrevoAPIService.getProductListByPromotionTagCode(AppState.languageCode, promotionTagCode, customerPersonalizedHashTags, "50", filters).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(1009))
        );

    }

    /**
     * Get Product List by availability
     *
     * @param customerPersonalizedHashTags
     * @param filters
     */
    public void getProductListOnlyAtLorrevo(String customerPersonalizedHashTags, String eShopperCategory, String productIDs, String filters) {
        if (!isNetworkConnected())
            return;

        // Tags get the :mostRelevant prefix when present; otherwise the empty value becomes null.
        // An empty category and empty filters are turned into null the same way.
        if (!TextUtils.isEmpty(customerPersonalizedHashTags)) {
            customerPersonalizedHashTags = ":mostRelevant" + customerPersonalizedHashTags;
        }
        if (TextUtils.isEmpty(customerPersonalizedHashTags)) {
            customerPersonalizedHashTags = null;
        }
        if (TextUtils.isEmpty(eShopperCategory)) {
            eShopperCategory = null;
        }

        if (TextUtils.isEmpty(filters)) {
            filters = null;
        }

        // The query type is fixed to Exclusive, productIDs is passed as given, and the callback
        // code is 1002.
        mLorrevoAPIService.getProductListOnlyAtLorrevo(customerPersonalizedHashTags, eShopperCategory, "Exclusive", productIDs, filters).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(1002))
        );

    }

    public void getProductRatingList() {
        if (!isNetworkConnected())
            return;
        // Asks for page 0 with up to 1000 rows, so a list longer than 1000 is cut at the first
        // page; getRatedProductList uses the same paging.
        Map<String, String> emailIPIRequest = new HashMap<>();
        emailIPIRequest.put("currentPage", "0");
        emailIPIRequest.put("pageSize", "1000");
        mLorrevoAPIService.getProductRatingList(AppPreferences.getToken(), emailIPIRequest).enqueue(
                new ErrorHandleCallback(new ProductRatingListCallBack())
        );
    }

    public void getProductReviews(String prodCode) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getProductReviews(prodCode).enqueue(
                new ErrorHandleCallback(new ProductReviewsListCallBack())
        );
    }

    public void getProfile() {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getProfile(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new ProfileCallBack())
        );
    }

    public void getPromotionHotFunctionTabList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getPromotionHotFunctionTabList().enqueue(
                new ErrorHandleCallback(new GetCMSPromotionHotFunctionCallBack())
        );
    }

    public void getPromotionLanding(String pageCode) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getPromotionLanding(pageCode).enqueue(
                new ErrorHandleCallback(new HomePageCallBack("HomePageCallBack_Promotion"))
        );

    }

    /**
     * basic promotion list
     */
    public void getPromotionList() {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.getPromotionList().enqueue(
                new ErrorHandleCallback(new GetPromotionListCallBack())
        );
    }

    public void getPromotionListTW() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getPromotionListTW().enqueue(
                new ErrorHandleCallback(new GetTWPromotionListCallBack())
        );
    }

    public void getPromotionVipTabList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getPromotionVipTabList().enqueue(
                new ErrorHandleCallback(new GetCMSPromotionVipFunctionCallBack())
        );
    }

    /**
     * Get you may also like for a promotion
     */
    public void getPromotionYouMayAlsoLike(String pk, String apiKey, String situation) {
        if (!isNetworkConnected())
            return;

        // Here situation comes before the count, whereas the brand and category variants pass it
        // last.
        mLorrevoAPIService.getPromotionYouMayAlsoLike(pk, apiKey, "search_app", situation, String.valueOf(100)).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(103))
        );

    }


    public void getRatedProductList() {
        if (!isNetworkConnected())
            return;
        Map<String, String> emailIPIRequest = new HashMap<>();
        emailIPIRequest.put("currentPage", "0");
        emailIPIRequest.put("pageSize", "1000");
        mLorrevoAPIService.getRatedProductList(AppPreferences.getToken(), emailIPIRequest).enqueue(
                new ErrorHandleCallback(new RatedProductListCallBack())
        );
    }

    public void getReferStore(String productPK, String sskey, Stores stores) {
        if (!isNetworkConnected())
            return;
        // The device id comes from the static context. stores is not sent; it only goes to the
        // callback.
        mInternalAPIService.getReferStore(AppState.languageCode, DeviceIdHelper.getInstance(mContext).getDeviceId(), productPK, sskey).enqueue(
                new ErrorHandleCallback(new ReferStoreCallBack(stores))
        );
    }

    public void getRegionsDistrictsList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getRegionsDistrictsList(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new RegionsDistrictsListCallBack())
        );
    }

    /**
     * This API will register a new eShopper account
     *
     * @param registerForm
     */
    public void getRegisterEshopper(RegisterForm registerForm) {
        if (!isNetworkConnected())
            return;

        // The form is serialized with a plain Gson, not the lenient one built for Retrofit, and
        // nested under a registerForm key, giving a body shaped {"registerForm": {...}}. The
        // resend and SMS-verify calls wrap their forms the same way.
        JsonObject registerFormJsonBody = new JsonObject();
        JsonParser jsonElementGson = new JsonParser();
        registerFormJsonBody.add("registerForm", jsonElementGson.parse(new Gson().toJson(registerForm)).getAsJsonObject());

        Map<String, String> emailIPIRequest = new HashMap<>();
        // The map carries Accept-Language with the current language code. getRegisterIMember adds
        // X-Token to the same kind of map when logged in.
        emailIPIRequest.put("Accept-Language", AppState.languageCode);

        mLorrevoAPIService.getRegister(emailIPIRequest, registerFormJsonBody).enqueue(
                new ErrorHandleCallback(new RegisterCallBack())
        );
    }

    public void getRegisterIMember(RegisterForm registerForm) {
        if (!isNetworkConnected())
            return;

        JsonObject registerFormJsonBody = new JsonObject();
        JsonParser jsonElementGson = new JsonParser();
        registerFormJsonBody.add("registerForm", jsonElementGson.parse(new Gson().toJson(registerForm)).getAsJsonObject());

        Map<String, String> emailIPIRequest = new HashMap<>();
        emailIPIRequest.put("Accept-Language", AppState.languageCode);

        // X-Token is added only when a token is stored, so a guest registration has no X-Token key
        // at all; otherwise the request matches getRegisterEshopper.
        if (!TextUtils.isEmpty(AppPreferences.getToken()))
            emailIPIRequest.put("X-Token", AppPreferences.getToken());

        mLorrevoAPIService.getRegister(emailIPIRequest, registerFormJsonBody).enqueue(
                new ErrorHandleCallback(new RegisterCallBack())
        );
    }

    public void getResendSms(RegisterForm registerForm) {
        if (!isNetworkConnected())
            return;

        JsonObject registerFormJsonBody = new JsonObject();
        JsonParser jsonElementGson = new JsonParser();
        registerFormJsonBody.add("registerForm", jsonElementGson.parse(new Gson().toJson(registerForm)).getAsJsonObject());

        // Same wrapped form body as registration, with no extra map.
        mLorrevoAPIService.getResendSms(registerFormJsonBody).enqueue(
                new ErrorHandleCallback(new ResendSmsCallBack())
        );
    }

    public void getResetPwd(String token, String loginId, String checkNewPwd) {
        if (!isNetworkConnected())
            return;
        // Uses the token argument, not the stored login token from AppPreferences.
        mLorrevoAPIService.getResetPwd(token, loginId, checkNewPwd).enqueue(
                new ErrorHandleCallback(new ForgotPasswordCallBack())
        );

    }

    public void getResetPwdByCard(String cardCode, String token, String pwd, String checkPwd) {
        if (!isNetworkConnected())
            return;
        // getForgottenPwdForm() is called once per field, so it must return the same nested form
        // every time for all four values to end up in one form.
        ResetPwdByCardForm resetPwd = new ResetPwdByCardForm();
        resetPwd.getForgottenPwdForm().setCardCode(cardCode);
        resetPwd.getForgottenPwdForm().setCheckPwd(checkPwd);
        resetPwd.getForgottenPwdForm().setPwd(pwd);
        resetPwd.getForgottenPwdForm().setToken(token);

        mLorrevoAPIService.getResetPwdByCard(resetPwd).enqueue(
                new ErrorHandleCallback(new ForgotPasswordCallBack())
        );
    }

    public void getResetPwdBySms(String action, String checkNewPwd, String newPwd, String token) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getResetPwdBySms(action, checkNewPwd, newPwd, token).enqueue(
                new ErrorHandleCallback(new ForgotPasswordCallBack())
        );
    }

    /**
     * get stores information for sf-express
     */
    public void getSFExpressStoreList(String storeType) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getSFExpressStoreList("SF", storeType).enqueue(
                new ErrorHandleCallback(new GetSFExpressStoreListCallBack())
        );

    }

    public void getSampleProduct(OneShotLiveData<CartSampleProductModel> cartSampleProductLiveData) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getSampleProduct().enqueue(
                new ErrorHandleCallback(new GetCartSampleProductsCallBack(cartSampleProductLiveData))
        );
    }

    public void getSaveForLaterList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getSaveForLaterList(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetSavedForLaterListCallBack())
        );
    }

    /**
     * Get Search List
     *
     * @param termKeyword
     */
    public void getSearchProductList(String termKeyword) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.searchProductList(termKeyword, AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new SearchProductListCallBack())
        );
    }

    public void getServerTime(OneShotLiveData<GetServerTimeModel> serverTimeLiveData, String tag) {
        if (!isNetworkConnected())
            return;
        // The request has no parameters. Both the LiveData and the tag go to the callback, so one
        // LiveData can serve several callers told apart by tag.
        mLorrevoAPIService.getServerTime().enqueue(
                new ErrorHandleCallback(new GetServerTimeResponseCallBack(serverTimeLiveData, tag))
        );
    }

    /**
     * Requests a session token for this device.
     */
    public void getSessionToken() {
        LogUtil.logDebug("WebServiceModel", "getSessionToken 1");
        if (!isNetworkConnected()) {
            LogUtil.logDebug("WebServiceModel", "getSessionToken 2");
            return;
        }
        LogUtil.logDebug("WebServiceModel", "getSessionToken 3");
        Map<String, String> mParams = new HashMap<>();
        LogUtil.logDebug("WebServiceModel", "getSessionToken 4");
        mParams.put("platform", "ANDROID");
        // The checksum comes from buildApiToken and the device id from the same helper, both built
        // on the application instance rather than mContext.
        mParams.put("checksum", DeviceIdHelper.getInstance(MyApplication.getInstance()).buildApiToken());
        mParams.put("deviceId", DeviceIdHelper.getInstance(MyApplication.getInstance()).getDeviceId());
        // email is the member uid only when logged in with a profile that has a uid; otherwise it
        // is an empty string, so the key is always present.
        if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile()!=null && AppPreferences.getMemberProfile().getUid()!=null) {
            mParams.put("email", AppPreferences.getMemberProfile().getUid());
        } else {
            mParams.put("email", "");
        }
        // SessionTokenCallBack is enqueued bare, without the ErrorHandleCallback wrapper that most
        // calls here use.
        mInternalAPIService.getSessionToken(AppState.languageCode, mParams).enqueue(
                new SessionTokenCallBack()
        );
    }

    /**
     * Retrieve site level config list
     */
    public void getSiteLevelParametersList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getSiteLevelParametersList().enqueue(
                new ErrorHandleCallback(new SiteLevelParametersListCallBack())
        );
    }

    public void getSmsVerify(String action, String userToken, String checkNewPwd, RegisterForm registerForm) {
        if (!isNetworkConnected())
            return;

        JsonObject registerFormJsonBody = new JsonObject();
        JsonParser jsonElementGson = new JsonParser();
        registerFormJsonBody.add("registerForm", jsonElementGson.parse(new Gson().toJson(registerForm)).getAsJsonObject());

        Map<String, String> requestData = new HashMap<>();
        // X-Token is added only when a login token exists.
        if (!TextUtils.isEmpty(AppPreferences.getToken()))
            requestData.put("X-Token", AppPreferences.getToken());

        // An empty checkNewPwd, including null, is sent as an empty string.
        if (TextUtils.isEmpty(checkNewPwd)) {
            checkNewPwd = "";
        }

        mLorrevoAPIService.getSmsVerify(requestData, action, userToken, checkNewPwd, registerFormJsonBody).enqueue(
                new ErrorHandleCallback(new RegisterCallBack())
        );

    }

    /**
     * apply sorting and filtering in product list
     *
     * @param eShopperCategory
     * @param customerPersonalized
     * @param filters
     * @param apiType
     * @param fields
     * @param queryParams
     * @param categoryCode
     */
    public void getSortingAndFilterProductList(String eShopperCategory, String customerPersonalized, String filters, int apiType, String fields, String queryParams, String categoryCode) {
        if (!isNetworkConnected())
            return;

        // Only non-empty tags get the :mostRelevant prefix. An empty string stays empty and is
        // passed as is, whereas getProductListOnlyAtLorrevo turns it into null.
        if (!TextUtils.isEmpty(customerPersonalized)) {
            customerPersonalized = ":mostRelevant" + customerPersonalized;
        }

        if (TextUtils.isEmpty(categoryCode)) {
            categoryCode = null;
        }

        // The argument order differs from the other getProductListFullApi calls. filters and
        // queryParams fill the positions where those calls pass pageSize and a fixed query type,
        // and categoryCode goes last. apiType is the caller's own callback code.
        mLorrevoAPIService.getProductListFullApi(AppState.languageCode, eShopperCategory, fields, customerPersonalized, filters, queryParams, categoryCode).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(apiType))
        );

    }

    public void getStateList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getStateList().enqueue(
                new ErrorHandleCallback(new StateListCallBack())
        );
    }

    public void getStatementList() {
        if (!isNetworkConnected())
            return;
        Call call = mInternalAPIService.getStatementList(AppState.languageCode);
        StatementCallBack con = new StatementCallBack();
        call.enqueue(new ErrorHandleCallback(con));
    }

    public void getStaticContent(String screenName, int footerTab) {
        if (!isNetworkConnected())
            return;

        Map<String, String> requestData = new HashMap<>();
        // screenName is both the type that is sent and the callback's type, while footerTab is
        // kept by the callback only.
        requestData.put("type", screenName);

        Call call = mInternalAPIService.getStaticContent(AppState.languageCode, requestData);
        StaticContentCallBack con = new StaticContentCallBack();
        con.setType(screenName);
        con.setFooterTab(footerTab);
        call.enqueue(new ErrorHandleCallback(con));
    }


    /**
     * Get Stores by distance of given location coordinate (latitude,longitude).
     *
     * @param cllatitude
     * @param cllongitude
     */
    public void getStoreByDistance(String cllatitude, String cllongitude, String maxDistance) {
        if (!isNetworkConnected())
            return;
        // Coordinates and distance are strings passed as given. The language is the fixed apiLang,
        // not the user's language.
        mLorrevoAPIService.getStore(cllatitude, cllongitude, maxDistance, apiLang).enqueue(
                new ErrorHandleCallback(new GetStoreByDistanceCallBack())
        );
    }

    public void getStoreList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getStoreList().enqueue(
                new ErrorHandleCallback(new GetStoreListCallBack())
        );
    }

    public void getStoreOrdersHistory() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getStoreOrdersHistory(AppState.languageCode, AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new StoreOrderHistoryCallBack())
        );
    }

    /**
     * Get Stores list by country.
     */
    public void getStoresByCountry() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getStoresByCountry(apiLang).enqueue(
                new ErrorHandleCallback(new GetStoresByCountryCallBack())
        );
    }

    /**
     * Get Stores list by country.
     */
    public void getStoresByCountryRaw() {
        if (!isNetworkConnected())
            return;
        // Passes the literal vi rather than apiLang.
        mLorrevoAPIService.getStoresByCountryRaw("vi").enqueue(
                new ErrorHandleCallback(new GetStoresByCountryRawCallBack())
        );
    }


    /**
     * This api is used to retrieve list of current logged in customer's all subscriptions followed by stores.
     */
    public void getSubscribeList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getSubscribeList(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new StoreSubscribeListCallBack())
        );
    }

    public void getTouchIdLogin(String deviceId, String touchIdToken) {
        if (!isNetworkConnected())
            return;

        Map<String, String> emailIPIRequest = new HashMap<>();
        // No login token is sent; the device id and the touch-id token are the only credentials.
        emailIPIRequest.put("deviceId", deviceId);
        emailIPIRequest.put("touchIdToken", touchIdToken);
        mLorrevoAPIService.getTouchIdLogin(emailIPIRequest).enqueue(
                new ErrorHandleCallback(new TouchIDLoginCallBack())
        );
    }

    public void getTutorialPageList() {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getTutorialPageList(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new TutorialPageListCallBack())
        );
    }

    public void getUserProfilePic(String email) {
        if (!isNetworkConnected())
            return;

        mInternalAPIService.getUserProfilePic(AppState.languageCode, email).enqueue(
                new ErrorHandleCallback(new GetUserProfilePicCallBack())
        );
    }

    /**
     * This API will get wire card list
     */
    public void getWireCardList() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getWireCardList(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new getWireCardListCallBack())
        );
    }

    ///Start Wishlist
    public void getWishList() {
        if (!isNetworkConnected()) {
            return;
        }
        mLorrevoAPIService.getWishList(AppPreferences.getToken(), AppState.languageCode).enqueue(new ErrorHandleCallback(new GetWishListCallBack()));
    }
    //End Wishlist

    /**
     * get wishlist by wishlist pk
     *
     * @param pk
     * @param currentPage
     * @param pageSize
     */
    public void getWishListByPk(String pk, int currentPage, int pageSize) {
        if (!isNetworkConnected())
            return;

        Map<String, String> request = new HashMap<>();

        // An empty pk leaves the pk key out entirely. Page and size go as text, for example 0 and
        // 20.
        if (!TextUtils.isEmpty(pk)) {
            request.put("pk", pk);
        }
        request.put("currentPage", "" + currentPage);
        request.put("pageSize", "" + pageSize);


        mLorrevoAPIService.getWishListByPk(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new GetWishListByPKCallBack())
        );

    }

    /**
     * Get all wish list names if logined
     */
    public void getWishListNames() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getWishListNames(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetWishListNamesCallBack())
        );
    }

    /**
     * Get all product Codes in the WishList
     */
    public void getWishListProductCodes() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getWishListProductCodes(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetWishListProductCodesCallBack())
        );
    }

    /**
     * Get you may also like products
     *
     * @param productCode,or null
     */
    public void getYouMayAlsoLike(String productCode) {
        if (!isNetworkConnected())
            return;

        // Callback code 1000 is used only here.
        mLorrevoAPIService.getYouMayAlsoLike(productCode).enqueue(
                new ErrorHandleCallback(new ProductListResultCallBack(1000))
        );

    }

    public void initOneClickPay(PayloadRequest request, String payType) {
        if (!isNetworkConnected()) {
            return;
        }

        // payType is the caller's choice of callback type, whereas the other one-click calls fix
        // it.
        mLorrevoAPIService.initOneClickPay(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new CathayBankOneClickCallBack(payType))
        );
    }

    /**
     * Check whther Network Connected.
     * Posts a {@link NoNetworkErrorEvent} when it is not.
     *
     * @return true-Connected; false;
     */
    public boolean isNetworkConnected() {
        LogUtil.logDebug("WebServiceModel", "isNetworkConnected:" + AndroidUtils.isNetworkConnected(mContext));
        // Uses the static context of the latest instance. Offline, each call posts its own
        // NoNetworkErrorEvent, so a screen that fires three requests at once receives three
        // events.
        if (!AndroidUtils.isNetworkConnected(mContext)) {
            LogUtil.logDebug("WebServiceModel", "isNetworkConnected2");
            NoNetworkErrorEvent noNetworkErrorEvent = new NoNetworkErrorEvent();
            MyApplication.getInstance().eventBus.post(noNetworkErrorEvent);
            return false;
        }
        return true;
    }


    public void isTransactionPasswordSet() {
        if (!isNetworkConnected())
            return;
        // The TransactionPasswordCallBack users differ by type string: none for set, reset and
        // forgot, type_is_password_set here, and type_validate_password for validation.
        mLorrevoAPIService.isTransactionPasswordSet(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new TransactionPasswordCallBack("type_is_password_set"))
        );
    }

    public void moveSaveForLaterToBag(String codeVariant) {
        if (!isNetworkConnected())
            return;
        Map<String, String> saveForLaterRequest = new HashMap<>();
        // Items are named by codeVariant alone, and the LiveData overload near the end sends the
        // same map.
        saveForLaterRequest.put("codeVariant", codeVariant);
        mLorrevoAPIService.moveSaveForLaterToBag(AppPreferences.getToken(), saveForLaterRequest).enqueue(new ErrorHandleCallback(new MoveSaveForLaterToBagCallBack()));
    }

    public void notifyMeAdd(String code) {
        if (!isNetworkConnected())
            return;

        Map<String, String> notifyMeAddRequest = new HashMap<>();
        // code is the only key; notifyMeRemove uses the same map shape against its own endpoint.
        notifyMeAddRequest.put("code", code);
        mLorrevoAPIService.notifyMeAdd(AppPreferences.getToken(), notifyMeAddRequest).enqueue(new ErrorHandleCallback(new NotifyMeAddCallBack()));
    }

    public void notifyMeRemove(String code) {
        if (!isNetworkConnected())
            return;

        Map<String, String> notifyMeRemoveRequest = new HashMap<>();
        notifyMeRemoveRequest.put("code", code);
        mLorrevoAPIService.notifyMeRemove(AppPreferences.getToken(), notifyMeRemoveRequest).enqueue(new ErrorHandleCallback(new NotifyMeRemoveCallBack()));
    }

    /**
     * @param accountHolderName
     * @param cardNumber
     * @param phoneNumber
     */
    public void purchaseCardSmsResend(String accountHolderName, String cardNumber, String phoneNumber) {
        if (!isNetworkConnected())
            return;
        // No login token is sent; the holder name, card number and phone go straight to the
        // service. SmsVerificationCallBack is shared with smsVerification.
        mLorrevoAPIService.purchaseCardSmsResend(accountHolderName, cardNumber, phoneNumber).enqueue(
                new ErrorHandleCallback(new SmsVerificationCallBack())
        );
    }

    /**
     * Re-name credit or debit card.
     *
     * @param cardCredit
     */
    public void reNameCard(CreditCardRequest cardCredit) {
        if (!isNetworkConnected())
            return;
        // Renaming goes through updateCard, the same endpoint and callback as updateCard below;
        // only the request contents differ.
        mLorrevoAPIService.updateCard(AppPreferences.getToken(), cardCredit).enqueue(
                new ErrorHandleCallback(new CreditCardCallBack())
        );

    }

    public void redeemedMCoupon(String maEmail, String maMCouponId, String deviceId) {
        if (!isNetworkConnected()) {
            return;
        }
        // Same map as getMCouponDetail; redeemingMCoupon below differs only in endpoint and
        // callback.
        Map<String, String> request = new HashMap<>();
        request.put("email", maEmail);
        request.put("mcouponId", maMCouponId);
        request.put("deviceId", deviceId);

        mInternalAPIService.redeemedMCoupon(AppState.languageCode, request).enqueue(new ErrorHandleCallback(new RedeemMCouponCallBack()));

    }

    public void redeemingMCoupon(String maEmail, String maMCouponId, String deviceId) {
        if (!isNetworkConnected()) {
            return;
        }

        Map<String, String> request = new HashMap<>();
        request.put("email", maEmail);
        request.put("mcouponId", maMCouponId);
        request.put("deviceId", deviceId);

        mInternalAPIService.redeemingMCoupon(AppState.languageCode, request).enqueue(new ErrorHandleCallback(new RedeemingMCouponCallBack()));
    }

    /**
     * This api is used to submit a refund form.
     *
     * @param refundFormRequest
     */
    public void refund(SubmitRefundFormRequest refundFormRequest) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.refund(
                AppState.languageCode,
                AppPreferences.getToken(),
                refundFormRequest
        ).enqueue(
                new ErrorHandleCallback(new RefundCallBack())
        );
    }

    /**
     * Registers a new account to be linked with Facebook
     *
     * @param loginName
     * @param securePassword
     */
    public void registerNewAccountForLinkFacebook(String loginName, String securePassword) {
        // No connectivity check. The third argument is fixed to true, and the result goes to
        // LoginCallBack like the other sign-in calls.
        mLorrevoAPIService.registerNewAccountForLinkFacebook(loginName, securePassword, true).enqueue(
                new ErrorHandleCallback(new LoginCallBack())
        );

    }

    public void registerTouchId(String deviceId, String touchIdToken, String securePassword) {
        if (!isNetworkConnected())
            return;
        Map<String, String> emailIPIRequest = new HashMap<>();
        emailIPIRequest.put("deviceId", deviceId);
        // The touch-id token is sent under the key uid, and the password travels separately as the
        // first argument.
        emailIPIRequest.put("uid", touchIdToken);
        mLorrevoAPIService.registerTouchId(securePassword, emailIPIRequest).enqueue(
                new ErrorHandleCallback(new RegisterTouchIdCallBack())
        );
    }

    public void removeCard(PayloadRequest request) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.removeCard(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new CathayBankOneClickCallBack("type_remove_card"))
        );
    }

    /**
     * Remove an already added ECoupon
     */
    public void removeEcoupon(String couponCode) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.removeECoupon(AppPreferences.getToken(), couponCode).enqueue(
                new ErrorHandleCallback(new CartCallBack("REMOVE_ECOUPON"))
        );
    }

    /**
     * Remove an already added Evoucher
     */
    public void removeEvoucher(String couponCode) {
        if (!isNetworkConnected())
            return;
        // Both this method and removeEcoupon call removeECoupon; only the CartCallBack tag,
        // REMOVE_ECOUPON or REMOVE_EVOUCHER, tells them apart.
        mLorrevoAPIService.removeECoupon(AppPreferences.getToken(), couponCode).enqueue(
                new ErrorHandleCallback(new CartCallBack("REMOVE_EVOUCHER"))
        );
    }

    /**
     * Remove a product in the Cart. Product's EntryNumber must be provided
     *
     * @param entryNumber
     */
    public void removeProductFromCart(int entryNumber) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.removeProductFromCart(AppPreferences.getToken(), entryNumber + "").enqueue(
                new ErrorHandleCallback(new RemoveProductFromCartCallBack())
        );
    }

    public void removeProductFromCartSP(int entryNumber, MutableLiveData<CartModel> cartLivedata) {
        if (!isNetworkConnected())
            return;
        // Tagged REMOVE_PRODUCT, so the result lands in the caller's cart LiveData with that tag.
        mLorrevoAPIService.removeProductFromCartSP(AppPreferences.getToken(), entryNumber + "").enqueue(
                new ErrorHandleCallback(new CartCallBack("REMOVE_PRODUCT", cartLivedata))
        );
    }

    public void removeSaveForLaterItem(String codeVariant) {
        if (!isNetworkConnected())
            return;
        Map<String, String> removeSaveForLaterRequest = new HashMap<>();
        removeSaveForLaterRequest.put("codeVariant", codeVariant);
        mLorrevoAPIService.removeSaveForLaterItem(AppPreferences.getToken(), removeSaveForLaterRequest).enqueue(new ErrorHandleCallback(new RemoveSaveForLaterCallBack()));
    }

    /**
     * Remove selected product list from cart by setting their quantity to 0
     *
     * @param productList
     */
    public void removeSelectedProductsFromCart(ArrayList<Entry> productList) {
        if (!isNetworkConnected())
            return;

        ArrayList<MiniEntry> entryList = new ArrayList<>();
        // Removal is a batch update that sets each entry's quantity to 0, keyed by entry number
        // with no product code; an empty list sends an empty batch. Entries 1 and 4 give the items
        // ("1", null, "0") and ("4", null, "0").
        for (int i = 0; i < productList.size(); i++) {
            entryList.add(new MiniEntry("" + productList.get(i).getEntryNumber(), null, "0"));
        }

        CartPostBody updateCartResquest = new CartPostBody();

        CartPostBody.IwaWsCartUpdateForm iwaWsCartUpdateForm = new CartPostBody.IwaWsCartUpdateForm();
        iwaWsCartUpdateForm.entries = entryList;

        updateCartResquest.iwaWsCartUpdateForm = iwaWsCartUpdateForm;

        mLorrevoAPIService.entryUpdateBatch(AppPreferences.getToken(), updateCartResquest).enqueue(
                new ErrorHandleCallback(new RemoveSelectedProductFromCartCallBack())
        );

    }

    public void removeWireCardList(String cardNumber) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.removeWireCardList(AppPreferences.getToken(), cardNumber).enqueue(
                new ErrorHandleCallback(new RemoveCreditCardCallBack())
        );
    }


    public void requestAppConfigList() {
        // No connectivity check. This overload passes QueueItAction.NULL, while the one near the
        // end lets the caller choose the action.
        mInternalAPIService.getAppConfig().enqueue(
                new ErrorHandleCallback(new AppConfigCallBack(QueueItState.QueueItAction.NULL))
        );

    }

    /**
     * No connectivity check. The association check, association and disassociation calls all
     * report to FBAssociationCallBack.
     */
    public void requestCheckFBAssociation() {

        /**
         * Getting Logined user token
         */
        mLorrevoAPIService.getCheckFBAssociation(AppPreferences.getToken()).enqueue(new ErrorHandleCallback(new FBAssociationCallBack()));

    }

    public void requestConfig() {
        // Like requestGetForceUpdate, this runs even offline, since there is no connectivity
        // check.
        mInternalAPIService.getConfig().enqueue(
                new ErrorHandleCallback(new ConfigCallBack())
        );
    }

    /**
     * Associates the logged-in account with Facebook
     *
     * @param email
     * @param fbid
     */
    public void requestFBAssociation(String email, String fbid) {

        mLorrevoAPIService.getFBAssociation(email, fbid, AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new FBAssociationCallBack())
        );

    }

    public void requestFBDisassociation() {

        mLorrevoAPIService.getFBDisAssociation(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new FBAssociationCallBack())
        );

    }

    /**
     * Logs in with Facebook
     *
     * @param userName
     * @param fbLoginToken
     * @param fbId
     * @param isFBLogin
     */
    public void requestFBLoginUser(String userName, String fbLoginToken, String fbId, boolean isFBLogin) {
        // All four values are passed unchanged, and there is no connectivity check.
        mLorrevoAPIService.getFBLogin(userName, fbLoginToken, fbId, isFBLogin).enqueue(
                new ErrorHandleCallback(new LoginCallBack())
        );
    }

    /**
     * Registers with Facebook
     *
     * @param email
     * @param fbRegisterToken
     * @param fbId
     * @param hasMobile
     * @param stalloondataCardNumber
     * @param stalloondataCollectorNo
     */
    public void requestFBRegisterUser(String email, String fbRegisterToken, String fbId, boolean hasMobile, String stalloondataCardNumber, String stalloondataCollectorNo) {
        mLorrevoAPIService.getFBRegister(email, fbRegisterToken, fbId, hasMobile, stalloondataCardNumber, stalloondataCollectorNo).enqueue(
                new ErrorHandleCallback(new LoginCallBack())
        );

    }

    public void requestFriendGetFriendTemplate() {
        if (!isNetworkConnected())
            return;
        Call call = mInternalAPIService.getFriendGetFriendTemplate(AppState.languageCode);
        FriendGetFriendTemplateCallBack con = new FriendGetFriendTemplateCallBack();
        call.enqueue(new ErrorHandleCallback(con));
    }

    /**
     * Requests an extended mobile token
     */
    public void requestGetExtendMobileToken() {

        // Runs even offline and sends whatever token is currently stored.
        mLorrevoAPIService.getExtendMobileToken(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new ExtendMobileTokenCallBack())
        );
    }

    public void requestGetForceUpdate() {
        mInternalAPIService.getForceUpdate("ANDROID").enqueue(
                new ErrorHandleCallback(new ForceUpdateResponseCallBack())
        );
    }

    /**
     * Sends the first app install tracking event
     *
     * @param applicationKey
     * @param mid
     * @param pid
     * @param appId
     * @param sskey
     * @param googleAdvertisingId
     * @param deviceIp
     * @param androidId
     */
    public void requestOptimiseFirstAppInstallEvent(String applicationKey, String mid, String pid, String appId, String sskey, String googleAdvertisingId, String deviceIp, String androidId, String appVersionName) {

        if (!isNetworkConnected())
            return;

        Map<String, String> emailIPIRequest = new HashMap<>();
        // googleAdvertisingId goes under EX1 and androidId under GoogleId. requestOptimiseTracking
        // uses the key GoogleID, with a different letter case, for the same kind of value.
        emailIPIRequest.put("ApplicationKey", applicationKey);
        emailIPIRequest.put("MID", mid);
        emailIPIRequest.put("PID", pid);
        emailIPIRequest.put("APPID", appId);
        emailIPIRequest.put("SSKEY", sskey);
        emailIPIRequest.put("EX1", googleAdvertisingId);
        emailIPIRequest.put("EX2", "ANDROID");
        emailIPIRequest.put("DEVICEIP", deviceIp);
        emailIPIRequest.put("GoogleId", androidId);
        emailIPIRequest.put("APPVERSION", appVersionName);

        // The target URL is passed into the service call together with the map, and
        // OptimiseTrackingCallback is used without the ErrorHandleCallback wrapper.
        mLorrevoAPIService.requestOptimiseTracking(ServerSetting.apply("https://track.omguk.com/mobileapptracking/TrackingService.svc/track/"), emailIPIRequest).enqueue(new OptimiseTrackingCallback());
    }

    /**
     * Sends a tracking event
     *
     * @param action
     * @param mid
     * @param pid
     * @param androidId
     * @param orderId
     */
    public void requestOptimiseTracking(String action, String mid, String pid, String androidId, String orderId) {

        if (!isNetworkConnected())
            return;

        Map<String, String> emailIPIRequest = new HashMap<>();
        emailIPIRequest.put("action", action);
        emailIPIRequest.put("MID", mid);
        emailIPIRequest.put("PID", pid);
        emailIPIRequest.put("GoogleID", androidId);
        emailIPIRequest.put("ex1", "MobileApp");
        // ex2 carries the order id only when one is given, while ex1 is fixed to MobileApp.
        if (!TextUtils.isEmpty(orderId)) {
            emailIPIRequest.put("ex2", orderId);
        }

        mLorrevoAPIService.requestOptimiseTracking(ServerSetting.apply("https://track.omguk.com/e/qi/"), emailIPIRequest).enqueue(new OptimiseTrackingCallback());
    }

    /**
     * register push
     *
     * @param fcmToken FireBase cloud message Token
     */
    public void requestRegisterPush(String fcmToken, boolean shouldReposneEvent) {

        // Skipped both offline and on a device RootDetector reports as rooted. The offline test
        // runs first, so an offline rooted device still posts the no-network event; an online
        // rooted device returns with no event at all.
        if (!isNetworkConnected() || RootDetector.isRooted())
            return;

        // The stored GCM_RECEIVE value defaults to true and is sent as the text true or false
        // under the key recieve.
        boolean shouldReceivePush = Hawk.get("GCM_RECEIVE", true);
        Map<String, String> emailIPIRequest = new HashMap<>();
        emailIPIRequest.put("tokenType", "gcm");
        emailIPIRequest.put("pushToken", fcmToken);
        emailIPIRequest.put("recieve", "" + shouldReceivePush);
        // email is added only when logged in with a profile uid; guests register the token without
        // it.
        if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
            emailIPIRequest.put("email", AppPreferences.getMemberProfile().getUid());
        }
        // shouldReposneEvent goes only to the callback.
        mInternalAPIService.requestRegisterPush(AppState.languageCode, emailIPIRequest).enqueue(
                new ErrorHandleCallback(new RegisterPushResponseCallBack(shouldReposneEvent))
        );

    }

    public void requestUploadImageForSearching(String imageName, Map<String, RequestBody> stringRequestBodyMap, File file, Bitmap bitmap) {
        LogUtil.logWithTag("test jpg","jpg"+file);
        // No connectivity check. Only the map's parts are uploaded; file and bitmap go to the
        // callback.
        mInternalAPIService.uploadImageForSearching(imageName, stringRequestBodyMap).enqueue(
                new ErrorHandleCallback(new UploadImageForSearchingCallBack(file, bitmap))
        );
    }

    public void requestVerifyPayment(String id) {
        if (!isNetworkConnected())
            return;
        // Only the id is sent, with no token, and the callback receives a fixed type string.
        mLorrevoAPIService.verifyPayment(id)
                .enqueue(new ErrorHandleCallback(new VerifyPaymentCallBack("LinePay")));
    }

    public void resendOtp(PayloadRequest request) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.resendOtp(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new CathayBankOneClickCallBack("type_resend_otp"))
        );
    }

    /**
     * Reset Transaction Password
     */
    public void resetTransactionPassword(String oldTxtPWd, String newTxtPWd) {
        if (!isNetworkConnected())
            return;

        JsonObject passwordResetRequestBody = new JsonObject();
        // The body is {password: old, newPassword: new}. setTransactionPassword sends only
        // newPassword, and validateTransactionPassword sends only password.
        passwordResetRequestBody.addProperty("password", oldTxtPWd);
        passwordResetRequestBody.addProperty("newPassword", newTxtPWd);

        mLorrevoAPIService.resetTransactionPassword(AppPreferences.getToken(), passwordResetRequestBody).enqueue(
                new ErrorHandleCallback(new TransactionPasswordCallBack())
        );
    }

    /**
     * Save a product for later.
     *
     * @param entryNumber
     * @param codeVariant
     * @param qtyy
     */
    public void saveForLater(String entryNumber, String codeVariant, String qtyy) {
        if (!isNetworkConnected())
            return;

        Map<String, String> saveForLaterRequest = new HashMap<>();
        // entryNumber and codeVariant are each optional, so an item can be named by either or
        // both; quantity is always put in.
        if (!TextUtils.isEmpty(entryNumber)) {
            saveForLaterRequest.put("entryNumber", entryNumber);
        }

        if (!TextUtils.isEmpty(codeVariant)) {
            saveForLaterRequest.put("codeVariant", codeVariant);
        }

        saveForLaterRequest.put("quantity", qtyy);
        mLorrevoAPIService.saveForLater(AppPreferences.getToken(), saveForLaterRequest).enqueue(new ErrorHandleCallback(new SaveForLaterCallBack()));

    }

    /**
     * set bank day promotion
     */
    public void setBankDayPromotion(Map<String, String> request) {
        if (!isNetworkConnected())
            return;

        // The caller's map is sent untouched, and the result is tagged bankday_prmotion.
        mLorrevoAPIService.setBankDayPromotions(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new CartCallBack("bankday_prmotion"))
        );
    }

    /**
     * setBillingAddress
     *
     * @param billingaddressId
     */
    public void setBillingAddress(String billingaddressId) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.setBillingAddress(AppPreferences.getToken(), billingaddressId).enqueue(
                new ErrorHandleCallback(new CartCallBack("billing_address"))
        );
    }

    /**
     * Sets the default card.
     *
     * @param cardTokenId
     */
    public void setDefaultCard(String cardTokenId) {
        if (!isNetworkConnected())
            return;
        // The one-argument addInvoiceData near the end calls the same service method with the same
        // callback.
        mLorrevoAPIService.setDefaultCard(AppPreferences.getToken(), cardTokenId).enqueue(
                new ErrorHandleCallback(new CreditCardCallBack())
        );
    }

    public void setDefaultDeliveryAddress(String addressId, boolean isDefaultDeliveryAddress, boolean isSalesServiceAddress) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.setDefaultDeliveryAddress(AppPreferences.getToken(), addressId, isDefaultDeliveryAddress, isSalesServiceAddress).enqueue(
                new ErrorHandleCallback(new DefaultDeliveryAddressCallBack())
        );
    }

    public void setDeliveryAddress(String addressId) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.setDeliveryAddress(AppPreferences.getToken(), addressId).enqueue(
                new ErrorHandleCallback(new CartCallBack("delivery_address"))
        );
    }

    /**
     * get delivery mode and delivery fee
     *
     * @param deliveryMode
     * @param selectedState
     * @param isEligibleForFreeDelivery
     */
    public void setDeliveryModes(String deliveryMode, String selectedState, String isEligibleForFreeDelivery) {
        if (!isNetworkConnected())
            return;
        // The mode is appended to a relative path: mode standard gives
        // cart/deliverymodes/standard, and an empty mode sends cart/deliverymodes/ with the
        // trailing slash.
        String codeParam = "cart/deliverymodes/";
        if (!TextUtils.isEmpty(deliveryMode)) {
            codeParam = codeParam + deliveryMode;
        }


        Map<String, String> deliveryRequest = new HashMap<>();
        // selectedState is sent under the key region, and isEligibleForFreeDelivery is sent under
        // the key selectedState.
        if (!TextUtils.isEmpty(selectedState)) {
            deliveryRequest.put("region", selectedState);
        }
        if (!TextUtils.isEmpty(isEligibleForFreeDelivery)) {
            deliveryRequest.put("selectedState", isEligibleForFreeDelivery);
        }

        mLorrevoAPIService.setDeliveryModes(AppPreferences.getToken(), codeParam, deliveryRequest).enqueue(new ErrorHandleCallback(new SetDeliveryModesCallBack()));

    }

    /**
     * get delivery mode and delivery fee
     *
     * @param deliveryMode
     */
    public void setDeliveryModesSP(String deliveryMode, Boolean inBagPage, MutableLiveData<CartModel> cartLiveData) {
        if (!isNetworkConnected())
            return;
        String codeParam = "cart/deliverymodesSP/";
        if (!TextUtils.isEmpty(deliveryMode)) {
            codeParam = codeParam + deliveryMode;
        }

        // inBagPage picks the CartCallBack tag. It is a Boolean, so a null value throws when it is
        // unboxed, before anything is sent.
        mLorrevoAPIService.setDeliveryModesSP(AppPreferences.getToken(), codeParam).enqueue(
                new ErrorHandleCallback(new CartCallBack(inBagPage ? "set_delivery_mode_in_bag" : "set_delivery_mode", cartLiveData))
        );
    }

    public void setEcoupon(String couponCode) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.setEcoupon(AppPreferences.getToken(), couponCode).enqueue(
                new ErrorHandleCallback(new CartCallBack("SETECOUPON"))
        );
    }

    public void setEvoucher(String couponCode) {
        if (!isNetworkConnected())
            return;
        // Unlike removal, setting uses separate endpoints for e-coupons and e-vouchers, tagged
        // SETECOUPON and SETEVOUCHER.
        mLorrevoAPIService.setEvoucher(AppPreferences.getToken(), couponCode).enqueue(
                new ErrorHandleCallback(new CartCallBack("SETEVOUCHER"))
        );
    }

    /**
     * Setting the first time sign in app date.
     */
    public void setFirstTimeSignInAppDate() {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.setFirstTimeSignInAppDate(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new SetFirstTimeSignInAppDateCallBack())
        );
    }

    /**
     * payment gateway; the stored SSKEY and advertising id are sent only when an SSKEY is stored
     *
     * @param paymentGateway
     */
    public void setPaymentGateway(String paymentGateway) {

        if (!isNetworkConnected())
            return;

        String sskey;
        String deviceId;
        String strSSKey = Hawk.get("SSKEY", "");
        if (!TextUtils.isEmpty(strSSKey)) {
            // Both values are read again with a null default, so a
            // stored value of another type throws ClassCastException.
            sskey = Hawk.get("SSKEY", (String) null);
            deviceId = Hawk.get("GOOGLE_ADVERTISING_ID", (String) null);
        } else {
            sskey = null;
            deviceId = null;
        }

        mLorrevoAPIService.setPaymentGateway(AppPreferences.getToken(), paymentGateway, sskey, deviceId).enqueue(
                new ErrorHandleCallback(new PaymentGatewayCallBack())
        );

    }

    /**
     * payment gateway - add local pay
     *
     * @param orderData
     */
    public void setPaymentGatewayAndroidPay(PaymentGatewayAndroidPayRequest orderData) {

        if (!isNetworkConnected())
            return;

        // Same rule as setPaymentGateway: both values are sent only when an SSKEY is stored. The
        // empty-string start for deviceId is overwritten in both branches.
        String sskey = Hawk.get("SSKEY", "");
        String deviceId = "";
        if (!TextUtils.isEmpty(sskey)) {
            sskey = Hawk.get("SSKEY", (String) null);
            deviceId = Hawk.get("GOOGLE_ADVERTISING_ID", (String) null);
        } else {
            sskey = null;
            deviceId = null;
        }


        // The gateway name is fixed to AndroidPay, and the order data goes between it and the two
        // stored values.
        mLorrevoAPIService.setPaymentGatewayAndroidPay(AppPreferences.getToken(), "AndroidPay", orderData, sskey, deviceId).enqueue(
                new ErrorHandleCallback(new PaymentGatewayAndroidPayCallBack())
        );
    }

    /**
     * payment gateway
     *
     * @param paymentGateway
     * @param ccMap
     */
    public void setPaymentGatewayWithForm(String paymentGateway, CheckoutFormRequest ccMap) {
        if (!isNetworkConnected())
            return;
        // This service overload takes a checkout form in place of the SSKEY values; both overloads
        // report to PaymentGatewayCallBack without LiveData.
        mLorrevoAPIService.setPaymentGateway(AppPreferences.getToken(), paymentGateway, ccMap).enqueue(
                new ErrorHandleCallback(new PaymentGatewayCallBack())
        );

    }

    /**
     * setPaymentMethod
     *
     * @param paymentKey
     */
    public void setPaymentMethod(String paymentKey) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.setPaymentMethod(AppPreferences.getToken(), paymentKey).enqueue(
                new ErrorHandleCallback(new CartCallBack("PaymentMethodCallBack"))
        );
    }

    /**
     * setPaymentPointRedemption
     *
     * @param redeemPoint
     */
    public void setPaymentPointRedemption(String redeemPoint) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.setPaymentPointRedemption(AppPreferences.getToken(), redeemPoint).enqueue(
                new ErrorHandleCallback(new CartCallBack("PointRedemptionCallBack"))
        );

    }

    public void setProductReviews(String productPK, String ratingVal, String header, String comment) {
        if (!isNetworkConnected())
            return;

        WriteProductReviewRequest writeProductReviewRequest = new WriteProductReviewRequest();
        // The product pk is normalized as for wish-list deletion, while rating, header and comment
        // pass as given.
        writeProductReviewRequest.setIwaProductRatingForm(CommonUtils.normalizeCode(productPK), ratingVal, header, comment);

        mLorrevoAPIService.setProductReviews(AppPreferences.getToken(), writeProductReviewRequest).enqueue(
                new ErrorHandleCallback(new WriteProductReviewCallBack())
        );
    }

    public void setReferralStore(String productPK, String sskey, String referrerStoreCode) {
        if (!isNetworkConnected())
            return;
        // The request carries productPK and referrerStoreCode, and no login token is sent.
        ReferralStoreRequest referralStoreRequest = new ReferralStoreRequest(productPK, referrerStoreCode);
        mLorrevoAPIService.setReferralStore(referralStoreRequest).enqueue(new ErrorHandleCallback(new SetReferralStoreCallBack()));
    }

    /**
     * Sets a new transaction password
     *
     * @param newTxtPWd
     */
    public void setTransactionPassword(String newTxtPWd) {
        if (!isNetworkConnected())
            return;

        JsonObject passwordResetRequestBody = new JsonObject();
        passwordResetRequestBody.addProperty("newPassword", newTxtPWd);

        mLorrevoAPIService.setTransactionPassword(AppPreferences.getToken(), passwordResetRequestBody).enqueue(
                new ErrorHandleCallback(new TransactionPasswordCallBack())
        );

    }

    public void showBrandList(String exponeaTag, String filter) {
        if (!isNetworkConnected())
            return;
        // filter goes to the server, and exponeaTag only to the callback.
        mLorrevoAPIService.showBrandList(filter).enqueue(
                new ErrorHandleCallback(new MergedBrandLandingCallback(exponeaTag))
        );
    }

    /**
     * Requests SMS verification for the profile form.
     *
     * @param updateMyProfileForm
     * @param smsCode
     */
    public void smsVerification(UpdateMyProfileForm updateMyProfileForm, String smsCode) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.smsVerification(updateMyProfileForm, smsCode, AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new SmsVerificationCallBack())
        );
    }

    /**
     * This api is used to post subscribe to store.
     *
     * @param storePk
     */

    public void storeSubscribe(String storePk) {
        if (!isNetworkConnected()) {
            return;
        }
        Call call = mLorrevoAPIService.storeSubscribe(
                AppPreferences.getToken(),
                storePk
        );
        StoreSubscribeReturnStringCallBack back = new StoreSubscribeReturnStringCallBack();
        // type 0 marks a subscribe for the shared callback; storeUnSubscribe sets 1.
        back.type = 0;
        call.enqueue(new ErrorHandleCallback(back));
    }

    /**
     * This api is used to post unsubscribe from store.
     *
     * @param storePk
     */
    public void storeUnSubscribe(String storePk) {
        if (!isNetworkConnected()) {
            return;
        }
        Call call = mLorrevoAPIService.storeUnSubscribe(
                AppPreferences.getToken(),
                storePk
        );
        StoreSubscribeReturnStringCallBack back = new StoreSubscribeReturnStringCallBack();
        // type 1 distinguishes this unsubscribe from storeSubscribe's type 0 inside the same
        // callback class.
        back.type = 1;
        call.enqueue(new ErrorHandleCallback(back));
    }

    /**
     * Submits the contact-us form.
     *
     * @param submitContactUsFormRequest
     */
    public void submitContactUsForm(SubmitContactUsFormRequest submitContactUsFormRequest) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.submitContactUsForm(AppPreferences.getToken(), submitContactUsFormRequest).enqueue(
                new ErrorHandleCallback(new SubmitContactUsFormCallBack())
        );
    }

    public void syncData(PayloadRequest request) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.syncData(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new CathayBankOneClickCallBack("type_sync_data"))
        );
    }

    /**
     * Update for credit card API data to server
     */
    public void updateCard(CreditCardRequest creditCard) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.updateCard(AppPreferences.getToken(), creditCard).enqueue(
                new ErrorHandleCallback(new CreditCardCallBack())
        );
    }

    public void updateInboxStatus(String msgIds, String status, String email) {
        if (!isNetworkConnected())
            return;

        Map<String, String> mParams = new HashMap<>();
        mParams.put("msgIds", msgIds);
        mParams.put("status", status);
        // Logged-out users also send the device id and the BROADCAST inbox type. email is added
        // whenever non-empty, so a guest that passes an email sends both.
        if (!AppPreferences.isLoggedIn()) {
            mParams.put("deviceId", DeviceIdHelper.getInstance(MyApplication.getInstance()).getDeviceId());
            mParams.put("inboxType", "BROADCAST");
        }
        if (!TextUtils.isEmpty(email)) {
            mParams.put("email", email);
        }
        // status is both sent and given to the callback, so the callback knows which state was
        // applied.
        mInternalAPIService.updateInboxStatus(AppState.languageCode, mParams).enqueue(
                new ErrorHandleCallback(new UpdateInboxStatusResponseCallBack(status))
        );
    }

    /**
     * update next purchase entry
     *
     * @param retailSelectedproductCodeVariant
     * @param qtyy
     */
    public void updateNextTimePurchaseEntry(String retailSelectedproductCodeVariant, String qtyy) {
        if (!isNetworkConnected())
            return;
        Map<String, String> saveForLaterRequest = new HashMap<>();
        // Same map shape as saveForLater without entryNumber, and the same SaveForLaterCallBack.
        if (!TextUtils.isEmpty(retailSelectedproductCodeVariant)) {
            saveForLaterRequest.put("codeVariant", retailSelectedproductCodeVariant);
        }
        saveForLaterRequest.put("quantity", qtyy);
        mLorrevoAPIService.updateNextTimePurchaseEntry(AppPreferences.getToken(), saveForLaterRequest).enqueue(new ErrorHandleCallback(new SaveForLaterCallBack()));
    }

    public void updateProfile(UpdateMyProfileForm updateMyProfileForm) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.updateProfile(AppPreferences.getToken(), updateMyProfileForm).enqueue(
                new ErrorHandleCallback(new UpdateProfileCallBack())
        );
    }

    /**
     * Requests SMS verification when updating the profile.
     *
     * @param updateMyProfileForm
     * @param smsCode
     */
    public void updateProfileSmsVerification(UpdateMyProfileForm updateMyProfileForm, String smsCode) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.updateProfileSmsVerification(updateMyProfileForm, smsCode, AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new UpdateProfileSmsVerificationCallBack())
        );
    }

    public void updateUserProfilePic(String uid, Uri picuri) {
        if (!isNetworkConnected())
            return;

        LogUtil.logDebug("WebServiceModel", "picUri:" + picuri.toString());

        // Only the URI's path is used, so the URI must name a file on disk for the upload body to
        // read it.
        File file = new File(picuri.getPath());

        Map<String, RequestBody> paramMap = new HashMap<String, RequestBody>();

        // the file name is carried inside the part name of the multipart body
        RequestBody bigBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // For avatar.jpg the key becomes profilePic"; filename="avatar.jpg, which the multipart
        // name quoting turns into name="profilePic"; filename="avatar.jpg".
        paramMap.put("profilePic\"; filename=\"" + file.getName().trim(), bigBody);

        LogUtil.logDebug("WebServiceModel", "file:" + file.getAbsolutePath());

        // The flag is true here, whereas addUserAccount sends false in the same position.
        RequestBody isLocalPicFlagContentWrapper = RequestBody.create(MediaType.parse("text/plain"), "true");
        RequestBody uidWrapper = RequestBody.create(MediaType.parse("text/plain"), uid);
        RequestBody deviceIdWrapper = RequestBody.create(MediaType.parse("text/plain"), DeviceIdHelper.getInstance(mContext).getDeviceId());

        mInternalAPIService.updateUserProfilePic(AppState.languageCode, uidWrapper, isLocalPicFlagContentWrapper, paramMap, deviceIdWrapper).enqueue(
                new ErrorHandleCallback(new UpdateUserProfilePicCallBack())
        );
    }

    public void validateTransactionPassword(String oldTxtPWd) {
        if (!isNetworkConnected())
            return;
        JsonObject passwordResetRequestBody = new JsonObject();
        // An empty password leaves the body as {}, and no login token is sent for validation.
        if (!TextUtils.isEmpty(oldTxtPWd))
            passwordResetRequestBody.addProperty("password", oldTxtPWd);
        mLorrevoAPIService.validateTransactionPassword(passwordResetRequestBody).enqueue(
                new ErrorHandleCallback(new TransactionPasswordCallBack("type_validate_password"))
        );
    }

    /**
     * Verify code from client when get the cellPhone number
     *
     * @param cellPhone
     * @param smsCode
     */
    public void verifyCodeBySMS(String cellPhone, String smsCode) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.verifyCodeBySMS(cellPhone, smsCode).enqueue(
                new ErrorHandleCallback(new VerifyCodeBySmsCallBack())
        );
    }

    public void verifyOtp(PayloadRequest request) {
        if (!isNetworkConnected())
            return;

        mLorrevoAPIService.verifyOtp(AppPreferences.getToken(), request).enqueue(
                new ErrorHandleCallback(new CathayBankOneClickCallBack("type_verify_otp"))
        );
    }

    public void requestAppConfigList(QueueItState.QueueItAction queueItAction) {
        mInternalAPIService.getAppConfig().enqueue(
                new ErrorHandleCallback(new AppConfigCallBack(queueItAction))
        );
    }

    public void requestFBRegisterUser(String email, String fbRegisterToken, String fbId, boolean hasMobile, JsonObject body) {
        // Variant that takes a ready JSON body in place of the two card strings; like the other
        // one, it has no connectivity check.
        mLorrevoAPIService.getFBRegister(email, fbRegisterToken, fbId, hasMobile, body).enqueue(
                new ErrorHandleCallback(new LoginCallBack())
        );

    }

    public void addInvoiceData(String cardTokenId) {
        if (!isNetworkConnected())
            return;
        // This overload calls setDefaultCard with the token id and reports to CreditCardCallBack,
        // exactly like setDefaultCard.
        mLorrevoAPIService.setDefaultCard(AppPreferences.getToken(), cardTokenId).enqueue(
                new ErrorHandleCallback(new CreditCardCallBack())
        );
    }

    /**
     * This is based on ApplyIMemberCard API
     *
     * @param applyIMemberCard
     */
    public void applyIMemberCard(UpdateMyProfileForm applyIMemberCard, String place) {
        if (!isNetworkConnected())
            return;
        // place is sent in the position where the one-argument version sends the login token, so
        // no stored token goes with this call.
        mLorrevoAPIService.applyIMemberCard(applyIMemberCard, place).enqueue(
                new ErrorHandleCallback(new ApplyIMemberCardCallBack())
        );
    }

    public void getAddressBook(MutableLiveData<GetAddressBookResponse> getAddressBookLiveData) {
        if (!isNetworkConnected())
            return;
        Call call = mLorrevoAPIService.getAddressBook(AppPreferences.getToken());
        GetAddressBookCallBack callBack = new GetAddressBookCallBack();
        // The LiveData is set on the callback before enqueue, and no address type is passed.
        callBack.setLiveData(getAddressBookLiveData);
        call.enqueue(new ErrorHandleCallback(callBack));
    }

    public void getBankDayPromotion(OneShotLiveData<BankDayPromotionModel> bankDayPromotionLivedata) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getBankDayPromotions().enqueue(
                new ErrorHandleCallback(new GetBankDayPromotionCallBack(bankDayPromotionLivedata))
        );
    }

    public void getCartRedemptionProducts(OneShotLiveData<CartRedemptionModel> cartRedemptionLivedata) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getCartRedemptionProducts(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetCartRedemptionProductsCallBack(cartRedemptionLivedata))
        );
    }

    /**
     * Get you may also like for a category
     */
    public void getCategoryYouMayAlsoLike(String pk, String apiKey, String itemPK, String situation, int tickNumber) {
        if (!isNetworkConnected())
            return;

        // Sends the same request as the four-argument version; only the tick number added to the
        // callback differs.
        mLorrevoAPIService.getCategoryYouMayAlsoLike(pk, apiKey, itemPK, "cart2_app", String.valueOf(100), situation).enqueue(
                new ErrorHandleCallback(new GetYouMayAlsoLikeProductsCallBack(103, tickNumber))
        );
    }

    public void getCheckoutStore(String cartId, CheckoutSetStoreRequest setStoreRequest,MutableLiveData<CartModel> cartLiveData) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.setCheckoutStore(AppPreferences.getToken(), cartId, setStoreRequest).enqueue(
                new ErrorHandleCallback(new CartCallBack("PaymentSetStoreCallBack",cartLiveData))
        );
    }

    public void getCouponVoucherList(MutableLiveData<CouponVoucherListResponse> couponCitypaignLiveData) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getCouponVoucherList(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new CounponVoucherListCallBack(couponCitypaignLiveData))
        );
    }

    /**
     * Get Product List by productIds
     *
     * @param productIds
     */
    public void getProductListByIds(String productIds, MutableLiveData<ProductListResultResponse> productListResultResponseLiveData, String moment) {
        if (!isNetworkConnected())
            return;

        Call call = mLorrevoAPIService.getProductListByIds(productIds);
        ProductListArrayCallBack callBack = new ProductListArrayCallBack();
        // moment becomes the callback's type and the LiveData its target, both set before enqueue.
        callBack.setType(moment);
        callBack.setResponseLiveData(productListResultResponseLiveData);
        call.enqueue(new ErrorHandleCallback(callBack));
    }

    public void getRegionsDistrictsList(OneShotLiveData<RegionsDistrictsListResponse> liveData) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getRegionsDistrictsList(AppState.languageCode).enqueue(
                new ErrorHandleCallback(new RegionsDistrictsListCallBack(liveData))
        );
    }

    public void getSaveForLaterList(MutableLiveData<SaveForLaterModel> liveData) {
        if (!isNetworkConnected())
            return;
        mLorrevoAPIService.getSaveForLaterList(AppPreferences.getToken()).enqueue(
                new ErrorHandleCallback(new GetSavedForLaterListCallBack(liveData))
        );
    }

    public void getStoreList(String pickupType) {
        if (!isNetworkConnected())
            return;
        // Sends pickupType and the language, unlike the no-argument getStoreList.
        mLorrevoAPIService.getStoreList(pickupType, AppState.languageCode).enqueue(
                new ErrorHandleCallback(new GetStoreListCallBack())
        );
    }

    public void setBankDayPromotion(Map<String, String> promotionMap, MutableLiveData<CartModel> cartLivedata) {
        if (!isNetworkConnected()) return;

        mLorrevoAPIService.setBankDayPromotions(AppPreferences.getToken(), promotionMap).enqueue(
                new ErrorHandleCallback(new CartCallBack("bankday_prmotion", cartLivedata))
        );
    }

    public void setDeliveryAddress(String addressId,MutableLiveData<CartModel> cartLiveData) {
        if (!isNetworkConnected()) return;

        mLorrevoAPIService.setDeliveryAddress(AppPreferences.getToken(), addressId).enqueue(
                new ErrorHandleCallback(new CartCallBack("delivery_address", cartLiveData))
        );
    }

    public void getCalculateDeliveryFee(String screenName) {
        if (!isNetworkConnected())
            return;
        Call call = mInternalAPIService.getCalculateDeliveryFee(AppState.languageCode);
        StaticContentCallBack con = new StaticContentCallBack();
        con.setType(screenName);
        call.enqueue(new ErrorHandleCallback(con));

    }

    /**
     * Adjust Product in Entry in Cart. Change quantity
     *
     * @param entryNumber
     * @param qty
     */
    public void adjustQuantityInCart(int entryNumber, String qty, OneShotLiveData<CartModel> cartLivedata) {
        if (!isNetworkConnected())
            return;
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("qty", qty);
        // Same map request as the two-argument version; the one-shot LiveData goes to
        // AdjustQuantityInCartCallBack.
        mLorrevoAPIService.adjustQuantityInCart(AppPreferences.getToken(), entryNumber + "", requestMap).enqueue(
                new ErrorHandleCallback(new AdjustQuantityInCartCallBack(cartLivedata))
        );
    }

    public void moveSaveForLaterToBag(String codeVariant, OneShotLiveData<SaveForLaterModel> cartLivedata) {
        if (!isNetworkConnected())
            return;
        Map<String, String> saveForLaterRequest = new HashMap<>();
        saveForLaterRequest.put("codeVariant", codeVariant);
        mLorrevoAPIService.moveSaveForLaterToBag(AppPreferences.getToken(), saveForLaterRequest).enqueue(new ErrorHandleCallback(new MoveSaveForLaterToBagCallBack(cartLivedata)));

    }

    public void notifyMeAdd(String code, MutableLiveData<ReturnStringResponse> liveData) {
        if (!isNetworkConnected())
            return;

        Map<String, String> notifyMeAddRequest = new HashMap<>();
        notifyMeAddRequest.put("code", code);
        Call call = mLorrevoAPIService.notifyMeAdd(AppPreferences.getToken(), notifyMeAddRequest);
        NotifyMeAddCallBack con = new NotifyMeAddCallBack();
        con.setResponseLiveData(liveData);
        call.enqueue(new ErrorHandleCallback(con));
    }

    public void delProductFromWishList(String wishListPk, String pk, boolean isContinueActionAfterRemove) {
        if (!isNetworkConnected()) {
            return;
        }
        String productCode = CommonUtils.normalizeCode(pk);
        Call call =  mLorrevoAPIService.delProductFromWishList(wishListPk, productCode, AppPreferences.getToken()) ;
        WishListActionCallBack callBack = new WishListActionCallBack();
        callBack.event.setType("REMOVE");
        // isContinueAction is set on the callback before enqueue, and the request is the same as
        // in the two-argument version.
        callBack.isContinueAction = isContinueActionAfterRemove;
        call.enqueue(new ErrorHandleCallback(callBack));
    }

    /**
     * Get a complete detailed list of Cart.
     */
    public void getCart(MutableLiveData<CartModel> liveData, boolean isMyBadyScreen) {
        if (!isNetworkConnected())
            return;
        // isMyBadyScreen is true inside this branch, so passing it equals passing true, as the
        // other getCart does.
        if (isMyBadyScreen)
            mLorrevoAPIService.getCart(AppPreferences.getToken(), AppState.languageCode, isMyBadyScreen).enqueue(
                    new ErrorHandleCallback(new CartCallBack(liveData))
            );
        else
            mLorrevoAPIService.getCart(AppPreferences.getToken(), AppState.languageCode).enqueue(
                    new ErrorHandleCallback(new CartCallBack(liveData))
            );
    }

    /**
     * payment list
     */
    public void getPaymentList(boolean isBankday, MutableLiveData<PaymentListModel> paymentListLiveData) {
        if (!isNetworkConnected())
            return;
        Map<String, String> mParams = new HashMap<>();
        mParams.put("isBankDay", "" + isBankday);
        mParams.put("platform", "ANDROID");
        mInternalAPIService.getPaymentList(AppState.languageCode, mParams).enqueue(
                new ErrorHandleCallback(new PaymentListCallBack(paymentListLiveData))
        );
    }

    public void validateTransactionPassword(String action, String oldTxtPWd) {
        if (!isNetworkConnected())
            return;
        JsonObject passwordResetRequestBody = new JsonObject();
        // action is sent under deviceId and oldTxtPWd under touchIdToken. Empty values are left
        // out, so both empty sends {}.
        if (!TextUtils.isEmpty(action))
            passwordResetRequestBody.addProperty("deviceId", action);
        if (!TextUtils.isEmpty(oldTxtPWd))
            passwordResetRequestBody.addProperty("touchIdToken", oldTxtPWd);
        mLorrevoAPIService.validateTransactionPassword(passwordResetRequestBody).enqueue(
                new ErrorHandleCallback(new TransactionPasswordCallBack("type_validate_password"))
        );
    }

    public void getStoreList(String pickupType, MutableLiveData<StoreListModel> liveData) {
        if (!isNetworkConnected())
            return;
        Call call = mLorrevoAPIService.getStoreList(pickupType, AppState.languageCode);
        GetStoreListCallBack con = new GetStoreListCallBack();
        con.setLiveData(liveData);
        call.enqueue(new ErrorHandleCallback(con));
    }

    public void saveForLater(String entryNumber, String codeVariant, String qtyy, OneShotLiveData<SaveForLaterModel> cartLivedata) {
        if (!isNetworkConnected())
            return;

        Map<String, String> saveForLaterRequest = new HashMap<>();
        if (!TextUtils.isEmpty(entryNumber)) {
            saveForLaterRequest.put("entryNumber", entryNumber);
        }

        if (!TextUtils.isEmpty(codeVariant)) {
            saveForLaterRequest.put("codeVariant", codeVariant);
        }
        saveForLaterRequest.put("quantity", qtyy);

        mLorrevoAPIService.saveForLater(AppPreferences.getToken(), saveForLaterRequest).enqueue(new ErrorHandleCallback(new SaveForLaterCallBack(cartLivedata)));

    }

    public void setDeliveryModes(String deliveryMode) {
        if (!isNetworkConnected())
            return;
        String codeParam = "cart/deliverymodes/";
        if (!TextUtils.isEmpty(deliveryMode)) {
            codeParam = codeParam + deliveryMode;
        }

        // No region or selectedState map here; this service overload takes only the token and the
        // path.
        mLorrevoAPIService.setDeliveryModes(AppPreferences.getToken(), codeParam).enqueue(new ErrorHandleCallback(new SetDeliveryModesCallBack()));
    }

    public void getStaticContent(String screenName, int footerTab, MutableLiveData<StaticContentModel> staticContentLivedata) {
        if (!isNetworkConnected())
            return;

        Map<String, String> requestData = new HashMap<>();
        requestData.put("type", screenName);

        Call call = mInternalAPIService.getStaticContent(AppState.languageCode, requestData);
        // The LiveData goes into the callback's constructor, and type and footer tab are then set
        // as in the two-argument version.
        StaticContentCallBack con = new StaticContentCallBack(staticContentLivedata);
        con.setType(screenName);
        con.setFooterTab(footerTab);
        call.enqueue(new ErrorHandleCallback(con));
    }

    public void removeSelectedProductsFromCart(ArrayList<Entry> productList, MutableLiveData<BaseStatus> baseStatusLivedata) {
        if (!isNetworkConnected())
            return;

        ArrayList<MiniEntry> entryList = new ArrayList<>();
        for (int i = 0; i < productList.size(); i++) {
            entryList.add(new MiniEntry("" + productList.get(i).getEntryNumber(), null, "0"));
        }

        CartPostBody updateCartResquest = new CartPostBody();

        CartPostBody.IwaWsCartUpdateForm iwaWsCartUpdateForm = new CartPostBody.IwaWsCartUpdateForm();
        iwaWsCartUpdateForm.entries = entryList;

        updateCartResquest.iwaWsCartUpdateForm = iwaWsCartUpdateForm;

        // Same batch as the list-only version; the outcome goes to the BaseStatus LiveData.
        mLorrevoAPIService.entryUpdateBatch(AppPreferences.getToken(), updateCartResquest).enqueue(
                new ErrorHandleCallback(new RemoveSelectedProductFromCartCallBack(baseStatusLivedata))
        );

    }

    public void addProductToCart(String productCode, String qty, MutableLiveData<AddProductToCartModel> addProductToCartLiveData) {
        if (!isNetworkConnected())
            return;


        ArrayList<MiniEntry> entryList = new ArrayList<>();
        // Unlike the varargs overload, clpe is never set here and stays at CartPostBody's default.
        entryList.add(new MiniEntry(null, productCode.replace("BP_", ""), qty));

        CartPostBody addProductRequest = new CartPostBody();

        CartPostBody.IwaWsCartUpdateForm iwaWsCartUpdateForm = new CartPostBody.IwaWsCartUpdateForm();
        iwaWsCartUpdateForm.entries = entryList;

        addProductRequest.iwaWsCartUpdateForm = iwaWsCartUpdateForm;

        // The count is entryList.size(), always 1 here, so qty is never parsed, and a non-numeric
        // qty is sent without throwing.
        mLorrevoAPIService.addProductToCart(AppPreferences.getToken(), addProductRequest).enqueue(
                new ErrorHandleCallback(new AddProductToCartCallBack(entryList.size(), addProductToCartLiveData))
        );
    }

    public void setDeliveryModes(String deliveryMode, OneShotLiveData<CartModel> cartLiveData) {
        if (!isNetworkConnected())
            return;
        String codeParam = "cart/deliverymodes/";
        if (!TextUtils.isEmpty(deliveryMode)) {
            codeParam = codeParam + deliveryMode;
        }

        // Same path rule as the other setDeliveryModes overloads; the one-shot cart LiveData goes
        // to SetDeliveryModesCallBack.
        mLorrevoAPIService.setDeliveryModes(AppPreferences.getToken(), codeParam).enqueue(new ErrorHandleCallback(new SetDeliveryModesCallBack(cartLiveData)));
    }
}
