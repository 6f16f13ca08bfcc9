/*
 * Declares the Retrofit endpoints the app calls on its own backend, covering configuration, inbox,
 * device and session registration, profile pictures, mCoupons, payment, delivery and static
 * content. Each method only describes an HTTP request. The Call it returns sends nothing until it
 * is executed or enqueued, and its type argument names the class the response body is parsed into.
 * The Callback classes in the callback package take these same response types, turn each result
 * into an event and post it on the application's event bus.
 */
package com.lorrevo.android.rest;

import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;
import com.lorrevo.android.rest.internal.response.AppConfig;
import com.lorrevo.android.rest.internal.response.AppIconResponse;
import com.lorrevo.android.rest.internal.response.ChatRoomConfigResponse;
import com.lorrevo.android.rest.internal.response.Config;
import com.lorrevo.android.rest.internal.response.ContactUsResponse;
import com.lorrevo.android.rest.internal.response.DeliveryOptionsResponse;
import com.lorrevo.android.rest.internal.response.DeviceIDResponse;
import com.lorrevo.android.rest.internal.response.FAQResponse;
import com.lorrevo.android.rest.internal.response.GetMCouponResponse;
import com.lorrevo.android.rest.internal.response.GetUserProfilePicResponse;
import com.lorrevo.android.rest.internal.response.InboxCountResponse;
import com.lorrevo.android.rest.internal.response.InboxListResponse;
import com.lorrevo.android.rest.internal.response.MCouponDetailResponse;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.internal.response.ProductDetailShippingWeightResponse;
import com.lorrevo.android.rest.internal.response.RedeemingResponse;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;
import com.lorrevo.android.rest.internal.response.TutorialPageListResponse;
import com.lorrevo.android.rest.internal.response.UpdateUserProfilePicResponse;
import com.lorrevo.android.rest.internal.response.UploadImageForSearchingResponse;
import com.lorrevo.android.rest.lorrevo.request.PayloadRequest;
import com.lorrevo.android.rest.lorrevo.response.AllPromotionResponse;
import com.lorrevo.android.rest.lorrevo.response.CathayBankOneClickPayResponse;
import com.lorrevo.android.rest.lorrevo.response.ForceUpdateResponse;
import com.lorrevo.android.rest.lorrevo.response.ListFaqResponse;
import com.lorrevo.android.rest.lorrevo.response.MemberBenefitResponse;
import com.lorrevo.android.rest.lorrevo.response.SessionTokenResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the base URL of the
 * Retrofit instance that creates this interface.
 */
public interface InternalAPIService {

    /**
     * This method and getConfig take no arguments, so they send no Accept-Language header and no
     * parameters.
     */
    @GET("advertisement/list")
    Call<AdvertisementResponse> getAdvertisement();

    @GET("configMsg/list") Call<Config> getConfig();


    @FormUrlEncoded
    @POST("device/add") Call<DeviceIDResponse> getDeviceID(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("inbox/list") Call<InboxListResponse> getInboxMsg(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    /**
     * Multipart: type goes into the URL query string, and each map entry becomes a part named by
     * its key, with the RequestBody giving that part's content and media type.
     */
    @Multipart
    @POST("productImage/search")
    Call<UploadImageForSearchingResponse> uploadImageForSearching(@Query("type") String type, @PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("notify/regToken")
    Call<BaseStatus> requestRegisterPush(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    /**
     * Sends only the email, as a single form field named email.
     */
    @FormUrlEncoded
    @POST("appUser/getProfile")
    Call<GetUserProfilePicResponse> getUserProfilePic(@Header("Accept-Language") String acceptLanguage, @Field("email") String email);

    /**
     * Shares the appUser/update endpoint with addUserAccount, but this variant also sends every
     * part in the map, between updateImage and deviceId.
     */
    @Multipart
    @POST("appUser/update")
    Call<UpdateUserProfilePicResponse> updateUserProfilePic(@Header("Accept-Language") String acceptLanguage, @Part("email") RequestBody email, @Part("updateImage") RequestBody updateImage, @PartMap Map<String, RequestBody> map, @Part("deviceId") RequestBody deviceId);

    /**
     * Same endpoint as updateUserProfilePic without the extra map. deviceId is a String rather
     * than a RequestBody, so Retrofit turns it into a part body through its configured converter.
     */
    @Multipart
    @POST("appUser/update")
    Call<UpdateUserProfilePicResponse> addUserAccount(@Header("Accept-Language") String acceptLanguage, @Part("email") RequestBody email, @Part("updateImage") RequestBody updateImage, @Part("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("device/register")
    Call<SessionTokenResponse> getSessionToken(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    /**
     * The query type is fixed in the path string. getFAQ and getStaticContent call the same
     * setting/staticContent/list endpoint with a type the caller chooses.
     */
    @GET("setting/staticContent/list?type=productShippingWeight")
    Call<ProductDetailShippingWeightResponse> getProductDetailShippingWeight(@Header("Accept-Language") String acceptLanguage);

    /**
     * For example, getFAQ(lang, "faq") sends the same request as this method but parses the body
     * as FAQResponse instead of ListFaqResponse.
     */
    @GET("setting/staticContent/list?type=faq")
    Call<ListFaqResponse> getListFaqResponse(@Header("Accept-Language") String acceptLanguage);

    @FormUrlEncoded
    @POST("inbox/update")
    Call<BaseStatus> updateInboxStatus(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    /**
     * Same appConfig/list endpoint as getAppConfig, narrowed by a fixed category query and sent
     * with a language header.
     */
    @GET("appConfig/list?category=FRIEND_GET_FRIEND")
    Call<AppConfig> getFriendGetFriendTemplate(@Header("Accept-Language") String acceptLanguage);

    @FormUrlEncoded
    @POST("mCoupon/list") Call<GetMCouponResponse> getMCouponList(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    @GET("setting/statement/list")
    Call<StatementResponse> getStatementList(@Header("Accept-Language") String acceptLanguage);

    @GET("setting/staticContent/list?type=memberBenefit")
    Call<MemberBenefitResponse> getMemberBenefitResponse(@Header("Accept-Language") String acceptLanguage);

    @GET("setting/staticContent/list?type=promotionUrl")
    Call<AllPromotionResponse> getAllPromotionResponse(@Header("Accept-Language") String acceptLanguage);

    @GET("setting/contactUs")
    Call<ContactUsResponse> getContactUs(@Header("Accept-Language") String acceptLanguage);

    /**
     * type is appended as ?type=value, and Retrofit leaves out a query parameter whose value is
     * null.
     */
    @GET("setting/staticContent/list")
    Call<FAQResponse> getFAQ(@Header("Accept-Language") String acceptLanguage, @Query("type") String type);

    /**
     * Each map entry becomes one query parameter, so a map of {type=faq} produces
     * setting/staticContent/list?type=faq.
     */
    @GET("setting/staticContent/list")
    Call<StaticContentResponse> getStaticContent(@Header("Accept-Language") String acceptLanguage, @QueryMap Map<String, String> map);

    /**
     * Parsed as StaticContentResponse, the same type used by getStaticContent and
     * getOwnBrandProduct.
     */
    @GET("setting/pdp/paymentDelivery")
    Call<StaticContentResponse> getCalculateDeliveryFee(@Header("Accept-Language") String acceptLanguage);

    @GET("setting/pdp/deliveryOptions")
    Call<DeliveryOptionsResponse> getDeliveryOptions(@Header("Accept-Language") String acceptLanguage);

    /**
     * platform is sent as a query parameter with no language header. getForceUpdate has the same
     * shape.
     */
    @GET("appIcon/list") Call<AppIconResponse> getAppIcon(@Query("platform") String platform);

    @GET("setting/pdp/ownBrandProduct")
    Call<StaticContentResponse> getOwnBrandProduct(@Header("Accept-Language") String acceptLanguage);

    @GET("tutorialPage/list") Call<TutorialPageListResponse> getTutorialPageList(@Header("Accept-Language") String acceptLanguage);
    @GET("appVersion") Call<ForceUpdateResponse> getForceUpdate(@Query("platform") String platform);
    @GET("chatroomConfig/list") Call<ChatRoomConfigResponse> getChatRoomConfig(@Header("Accept-Language") String acceptLanguage);

    /**
     * Called with no category query and no header, unlike getFriendGetFriendTemplate on the same
     * path.
     */
    @GET("appConfig/list") Call<AppConfig> getAppConfig();

    /**
     * Not form-encoded: the Retrofit converter serializes the PayloadRequest as the whole request
     * body, and the X-token header is sent in place of Accept-Language.
     */
    @POST("sync_data")
    Call<CathayBankOneClickPayResponse> syncData(@Header("X-token") String xtoken, @Body PayloadRequest m_payloadRequest);

    @FormUrlEncoded
    @POST("mCoupon/detail")
    Call<MCouponDetailResponse> getMCouponDetail(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("payment/list")
    Call<PaymentListResponse> getPaymentList(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    /**
     * redeemedMCoupon and redeemingMCoupon post the same kind of form map; only the path and the
     * parsed response type differ.
     */
    @FormUrlEncoded
    @POST("mCoupon/redeemed")
    Call<BaseStatus> redeemedMCoupon(@Header("Accept-Language") String acceptLanguage,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mCoupon/redeeming")
    Call<RedeemingResponse> redeemingMCoupon(@Header("Accept-Language") String acceptLanguage,@FieldMap Map<String, String> map);

    /**
     * Returns the same InboxListResponse type as getInboxMsg, so both lists are parsed by one
     * model.
     */
    @FormUrlEncoded
    @POST("inbox/broadcast/list")
    Call<InboxListResponse> getInboxMsgBroadcast(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("inbox/count") Call<InboxCountResponse> getInboxCount(@Header("Accept-Language") String acceptLanguage, @FieldMap Map<String, String> map);

    /**
     * A POST whose values go into the URL query string rather than form fields. With no body
     * annotation, Retrofit sends an empty body.
     */
    @POST("mCoupon/referStore") Call<BaseStatus> getReferStore(@Header("Accept-Language") String acceptLanguage, @Query("deviceId") String deviceId, @Query("storeName") String storeName, @Query("email") String email);

}
