/*
 * Declares the Retrofit contract for the app's REST backend, covering account login and
 * registration, profile, addresses, cart and checkout, products and search, wish lists, orders,
 * stores, card payments and recommendations. Retrofit turns every method into a Call that the
 * caller must execute or enqueue, and nothing is sent before that. Relative paths resolve against
 * the base URL the Retrofit instance is built with. Session state is not held here: the caller
 * passes its token string into the X-Token or X-token header on each call. Several server routes
 * are declared more than once with different parameters or response types, so one route can be
 * called in several shapes.
 */
package com.lorrevo.android.rest;

import com.google.gson.JsonObject;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.model.ProductReview;
import com.lorrevo.android.model.WireCardItem;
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
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.rest.lorrevo.response.AlternativeCodeResponse;
import com.lorrevo.android.rest.lorrevo.response.BankDayResponse;
import com.lorrevo.android.rest.lorrevo.response.BrandDetailResponse;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionDataResponse;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionHotFunctionResponse;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;
import com.lorrevo.android.rest.lorrevo.response.CartPostBody;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.CartTotalUnitCountResponse;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.android.rest.lorrevo.response.CathayBankOneClickPayResponse;
import com.lorrevo.android.rest.lorrevo.response.CouponVoucherListResponse;
import com.lorrevo.android.rest.lorrevo.response.CreditCardResponse;
import com.lorrevo.android.rest.lorrevo.response.DefaultDeliveryAddressResponse;
import com.lorrevo.android.rest.lorrevo.response.DistrictsListResponse;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.ExtendMobileTokenResponse;
import com.lorrevo.android.rest.lorrevo.response.FBAssociationResponse;
import com.lorrevo.android.rest.lorrevo.response.ForgotPasswordResponse;
import com.lorrevo.android.rest.lorrevo.response.ForgotPwdForm;
import com.lorrevo.android.rest.lorrevo.response.GetAddressBookResponse;
import com.lorrevo.android.rest.lorrevo.response.GetBranchBanksByBankCodeResponse;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;
import com.lorrevo.android.rest.lorrevo.response.GetStoresByCountryResponse;
import com.lorrevo.android.rest.lorrevo.response.GetWishListProductCodesResponse;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;
import com.lorrevo.android.rest.lorrevo.response.HotSearchListResponse;
import com.lorrevo.android.rest.lorrevo.response.IMemberCardForm;
import com.lorrevo.android.rest.lorrevo.response.InvoiceRegistrationResponse;
import com.lorrevo.android.rest.lorrevo.response.IwaSingleProductCarousel;
import com.lorrevo.android.rest.lorrevo.response.LoginResponse;
import com.lorrevo.android.rest.lorrevo.response.LogoutResponse;
import com.lorrevo.android.rest.lorrevo.response.MasterBrandByStoreResponse;
import com.lorrevo.android.rest.lorrevo.response.MemberActivateResponse;
import com.lorrevo.android.rest.lorrevo.response.MemberPointBalanceResponse;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.rest.lorrevo.response.MergedBrandLandingResponse;
import com.lorrevo.android.rest.lorrevo.response.MergedProductDetailResponse;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryStoreOrderResponse;
import com.lorrevo.android.rest.lorrevo.response.PartialReturnResponse;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayAndroidPayResponse;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;
import com.lorrevo.android.rest.lorrevo.response.PersonalizedDataResponse;
import com.lorrevo.android.rest.lorrevo.response.PointTransactionResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ProductCatListResponse;
import com.lorrevo.android.rest.lorrevo.response.ProductDetailPaymentRefundResponse;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.rest.lorrevo.response.ProfileResponse;
import com.lorrevo.android.rest.lorrevo.response.RatedProductListResponse;
import com.lorrevo.android.rest.lorrevo.response.RefundResponse;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsListResponse;
import com.lorrevo.android.rest.lorrevo.response.ResetPwdByCardForm;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.rest.lorrevo.response.SearchProductResponse;
import com.lorrevo.android.rest.lorrevo.response.ServerTimeResponse;
import com.lorrevo.android.rest.lorrevo.response.SiteLevelParametersListResponse;
import com.lorrevo.android.rest.lorrevo.response.StateResponse;
import com.lorrevo.android.rest.lorrevo.response.StoreListResponse;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.rest.lorrevo.response.TWCMSPromotionDataResponse;
import com.lorrevo.android.rest.lorrevo.response.TouchIDRegisterResponse;
import com.lorrevo.android.rest.lorrevo.response.TransactionPasswordResponse;
import com.lorrevo.android.rest.lorrevo.response.UpdateMyProfileForm;
import com.lorrevo.android.rest.lorrevo.response.VerifyPaymentResponse;
import com.lorrevo.android.rest.lorrevo.response.VideoResponse;
import com.lorrevo.android.rest.lorrevo.response.WishListActionResponse;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LorrevoMYAPIService {


    /**
     * Retrofit leaves out a header whose value is null, so a null token sends the homepage request
     * without X-Token rather than failing.
     */
    @GET("cms/homepage")
    Call<DynamicLandingComponentResponse> getHomePage(@Header("X-Token") String xToken);

    @FormUrlEncoded
    @POST("customers/current/login")
    Call<LoginResponse> getLogin(@FieldMap Map<String, String> fields);

    /**
     * This is the first of four methods on the login-facebook route. This overload sends the
     * JsonObject through the configured converter as the body, and adds four query parameters.
     * Retrofit renders the boolean isLogin as "true" or "false", and it drops any null String
     * query value from the URL.
     */
    @POST("customers/current/login-facebook")
    Call<LoginResponse> getFBRegister(@Query("facebookUserId") String facebookUserId,
                                      @Query("accessToken") String accessToken,
                                      @Query("facebookEmail") String facebookEmail,
                                      @Query("isLogin") boolean isLogin,
                                      @Body JsonObject body);

    /**
     * This overload is told apart from the one above only by its Java parameter list. It sends no
     * body, and it carries userName and password as query parameters on the POST URL.
     */
    @POST("customers/current/login-facebook")
    Call<LoginResponse> getFBRegister(@Query("facebookUserId") String facebookUserId,
                                      @Query("accessToken") String accessToken,
                                      @Query("facebookEmail") String facebookEmail,
                                      @Query("isLogin") boolean isLogin,
                                      @Query("userName") String username,
                                      @Query("password") String password);

    /**
     * Only accessToken, facebookEmail and isCreateAccount go out here. Neither facebookUserId nor
     * isLogin is sent, so the request differs from the other login-facebook calls by which query
     * keys it has.
     */
    @POST("customers/current/login-facebook")
    Call<LoginResponse> registerNewAccountForLinkFacebook(
            @Query("accessToken") String accessToken,
            @Query("facebookEmail") String facebookEmail,
            @Query("isCreateAccount") boolean isCreateAccount);

    /**
     * This is the bare form of the route: four query parameters, no body and no token header.
     */
    @POST("customers/current/login-facebook")
    Call<LoginResponse> getFBLogin(@Query("facebookUserId") String facebookUserId,
                                   @Query("accessToken") String accessToken,
                                   @Query("facebookEmail") String facebookEmail,
                                   @Query("isLogin") boolean isLogin);

    /**
     * The header is written X-token here and X-Token elsewhere. HTTP header names are
     * case-insensitive, so both spellings reach the server as the same header.
     */
    @GET("customers/current/checkFacebookAssociation")
    Call<FBAssociationResponse> getCheckFBAssociation(@Header("X-token") String xToken);

    /**
     * The POST has no body. The two social identifiers go in the query string and the session
     * token goes in the header.
     */
    @POST("customers/current/associateFacebook")
    Call<FBAssociationResponse> getFBAssociation(@Query("facebookUserId") String facebookUserId,
                                                 @Query("accessToken") String accessToken,
                                                 @Header("X-token") String xToken);

    @POST("customers/current/disassociateFacebook")
    Call<FBAssociationResponse> getFBDisAssociation(@Header("X-token") String xToken);

    @POST("customers/current/login-touchId")
    Call<LoginResponse> getTouchIdLogin(@QueryMap Map<String, String> fields);

    /**
     * The call combines three channels: the profile form is converted into the body, the SMS code
     * goes out as activationCode, and the token goes in the header.
     */
    @POST("customers/checkSMSCode")
    Call<ReturnStringResponse> smsVerification(@Body UpdateMyProfileForm updateMyProfileForm,
                                               @Query("activationCode") String smsCode, @Header("X-token") String xToken);

    /**
     * The language is chosen through the Accept-Language header. The two-argument getStoreList
     * passes it as a lang query parameter instead.
     */
    @GET("regionsdistrictslist")
    Call<RegionsDistrictsListResponse> getRegionsDistrictsList(@Header("Accept-Language") String lang);

    @GET("customers/get/profileid")
    Call<ProfileResponse> getProfile(@Header("X-Token") String xToken);

    /**
     * This has the same argument shape as smsVerification but a different route. The caller must
     * pick the route that matches the profile-update flow.
     */
    @POST("customers/current/profileid/smsActivate")
    Call<ReturnStringResponse> updateProfileSmsVerification(@Body UpdateMyProfileForm updateMyProfileForm,
                                                            @Query("activationCode") String smsCode, @Header("X-token") String xToken);

    @POST("customers/current/profileid")
    Call<ProfileResponse> updateProfile(@Header("X-Token") String xToken, @Body UpdateMyProfileForm updateMyProfileForm);

    @POST("customers/register")
    Call<MemberProfile> getRegister(@HeaderMap Map<String, String> fields, @Body JsonObject body);

    /**
     * Headers come from the map, three query parameters carry the code, register type and member
     * number, and the JsonObject is sent as the body. A null query value is left out, not sent
     * empty.
     */
    @POST("customers/register/smsActivate")
    Call<MemberProfile> getSmsVerify(@HeaderMap Map<String, String> fields,
                                     @Query("activationCode") String smsCode, @Query("registerType") String registerType,
                                     @Query("memberNumber") String memberNumber, @Body JsonObject body);

    /**
     * The result is a raw ResponseBody with no converter applied. The caller has to read and close
     * it to release the underlying OkHttp connection.
     */
    @POST("customers/register/resendsms")
    Call<ResponseBody> getResendSms(@Body JsonObject body);

    /**
     * The header carries the token and the map's entries become query parameters. The map has the
     * same null rules as getTouchIdLogin.
     */
    @POST("customers/current/register-touchId")
    Call<TouchIDRegisterResponse> registerTouchId(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    @GET("customers/current/logout")
    Call<LogoutResponse> getLogout(@Header("X-token") String xToken);

    /**
     * The password-change fields are sent as query parameters from the map, not as a body.
     */
    @POST("customers/current/password")
    Call<ReturnStringResponse> changePwd(@Header("X-Token") String xToken,
                                         @QueryMap Map<String, String> fields);

    @POST("customers/current/forgotpwdbycard")
    Call<ForgotPasswordResponse> getForgotPwdByCard(@Body ForgotPwdForm forgotPwdForm);

    @POST("customers/current/forgotpwd")
    Call<ForgotPasswordResponse> getForgotPwdByEmail(@Query("email") String email);

    /**
     * The Java parameter is named email, but the annotation value decides the key, so the value is
     * sent as the mobile query parameter.
     */
    @POST("customers/current/forgotpwdbysms")
    Call<ForgotPasswordResponse> getForgotPwdBySMS(@Query("mobile") String email);

    /**
     * The mobile number and the received code go out as mobile and token, without a session
     * header.
     */
    @POST("customers/current/forgotpwdbysms/forgotpwdverifytoken")
    Call<ForgotPasswordResponse> verifyCodeBySMS(@Query("mobile") String mobile,@Query("token") String code);

    /**
     * This is the first of two methods on resetpwd. This one sends email with the new password
     * pair. The other sends mobile and token instead of email.
     */
    @POST("customers/current/resetpwd")
    Call<ForgotPasswordResponse> getResetPwd(@Query("email") String email, @Query("pwd") String pwd,
                                             @Query("checkPwd") String checkPwd);

    /**
     * The same resetpwd route is used here. Passing token in place of email is what separates this
     * request from getResetPwd.
     */
    @POST("customers/current/resetpwd")
    Call<ForgotPasswordResponse> getResetPwdBySms(@Query("mobile") String mobile,
                                                  @Query("token") String token,
                                                  @Query("pwd") String pwd,
                                                  @Query("checkPwd") String checkPwd);

    @POST("customers/current/resetpwdbycard")
    Call<ForgotPasswordResponse> getResetPwdByCard(@Body ResetPwdByCardForm resetPwd);

    /**
     * The card form is converted into the JSON body and the token goes in X-Token.
     */
    @POST("customers/activateIMemberCard")
    Call<MemberActivateResponse> activateIMemberCard(
            @Header("X-Token") String token, @Body IMemberCardForm iMemberCardForm);

    /**
     * Three query parameters are sent on the POST, with no body and no token header.
     */
    @POST("customers/resendSMS")
    Call<ReturnStringResponse> purchaseCardSmsResend(
            @Query("mobile") String mobile,
            @Query("iwaPhonePrefix") String countryCode,
            @Query("cardNumber") String cardNumber
    );

    @GET("cart")
    Call<CartResponse> getCart(@Header("X-token") String xToken, @Header("Accept-Language") String lang);

    /**
     * This overload adds the clpe boolean as a query parameter. The two-argument getCart sends the
     * same request without it.
     */
    @GET("cart")
    Call<CartResponse> getCart(@Header("X-token") String xToken,
                               @Header("Accept-Language") String lang,
                               @Query("clpe") boolean clpe);

    @GET("cms/promotionLanding/{promotion_id}")
    Call<DynamicLandingComponentResponse> getPromotionLanding(@Path("promotion_id") String promotion_id);

    @GET("cms/brandLanding/{brand_name}")
    Call<DynamicLandingComponentResponse> getBrandLanding(@Path("brand_name") String brand_name);

    @GET("cms/categoryLanding/{cat_id}")
    Call<DynamicLandingComponentResponse> getCategoryLanding(@Path("cat_id") String cat_id);

    /**
     * This takes no arguments and sends no headers beyond what the client adds, so it can be
     * called before login.
     */
    @GET("serverTime")
    Call<ServerTimeResponse> getServerTime();

    @GET("stores")
    Call<StoreListResponse> getStoreList(@Query("type") String type,
                                         @Query("lang") String lang);

    /**
     * This overload of stores sends neither type nor lang.
     */
    @GET("stores")
    Call<StoreListResponse> getStoreList();

    /**
     * Coordinates and distance are passed as strings and copied as-is into the query. Any argument
     * left null is omitted from the URL.
     */
    @GET("storesLocation")
    Call<ArrayList<Stores>> getStore(@Query("latitude") String latitude, @Query("longitude") String longitude
            , @Query("distance") String distance, @Query("countryIso") String countryIso);

    /**
     * The response is a JSON array, read into a list of the nested Stores.BrandData type.
     */
    @GET("getMasterBrandByCategoryID")
    Call<ArrayList<Stores.BrandData>> getMasterBrand();

    @GET("getMasterBrandByStore/{storeName}")
    Call<MasterBrandByStoreResponse> getMasterBrandByStoreName(@Path("storeName") String storeName);

    @GET("brand/brandlist")
    Call<BrandListResponse> getBrandList();

    @GET("brand/details/{cat_id}")
    Call<BrandDetailResponse> getBrandDetail(@Path("cat_id") String cat_id);

    /**
     * Both this method and showBrandList call the same brand-landing route. The converter maps the
     * same JSON into BrandListResponse here, and into MergedBrandLandingResponse there.
     */
    @GET("brand/showBrandLanding/{brandCode}")
    Call<BrandListResponse> showBrandLanding(@Path("brandCode") String brandCode);

    /**
     * The route and argument match showBrandLanding. Only the target type differs, and Gson skips
     * JSON fields that the chosen type lacks.
     */
    @GET("brand/showBrandLanding/{brandCode}")
    Call<MergedBrandLandingResponse> showBrandList(@Path("brandCode") String brandCode);

    @GET("districts")
    Call<DistrictsListResponse> getDistrictsList();

    @GET("countryStateList")
    Call<ArrayList<StateResponse>> getStateList();

    @GET("cart/total-unit-count")
    Call<CartTotalUnitCountResponse> getCartTotalUnitCount(@Header("X-token") String xToken);

    @GET("customers/current/addresses")
    Call<GetAddressBookResponse> getAddressBook(@Header("X-token") String xToken);

    /**
     * The address is sent as a free-form JsonObject, so its field names are not checked at compile
     * time.
     */
    @POST("customers/current/addresses")
    Call<AddressForm> addAddress(@Header("X-token") String xToken, @Body JsonObject addressForm);

    /**
     * Retrofit binds parameters by annotation, not by position, so the body coming before the path
     * id is harmless. The id fills the {id} segment.
     */
    @POST("customers/current/addresses/{id}")
    Call<AddressForm> editAddress(@Header("X-token") String xToken, @Body JsonObject addressForm, @Path("id") String id);

    /**
     * The address type fills the path segment, so its value picks which cart address list comes
     * back.
     */
    @GET("cart/address/{address_type}")
    Call<GetAddressBookResponse> getAddressByAddressType(@Header("X-token") String xToken, @Path("address_type") String address_type);

    @DELETE("customers/current/addresses/{id}")
    Call<ReturnStringResponse> deleteAddress(@Header("X-token") String xToken, @Path("id") String id);

    /**
     * Both flags are sent as "true" or "false" query values. A primitive boolean cannot be null,
     * so both are always present.
     */
    @POST("customers/current/addresses/default/{id}")
    Call<DefaultDeliveryAddressResponse> setDefaultDeliveryAddress(@Header("X-token") String xToken, @Path("id") String id,
                                                                   @Query("isDefaultShippingAddress") boolean isDefaultShippingAddress,
                                                                   @Query("isDefaultBillingAddress") boolean isDefaultBillingAddress);

    /**
     * The Java parameter is named entryNumber, but it fills the {id} slot of the delivery-address
     * path.
     */
    @POST("cart/address/delivery/{id}")
    Call<CartResponse> setDeliveryAddress(@Header("X-token") String xToken, @Path("id") String entryNumber);

    /**
     * As with setDeliveryAddress, the value passed as entryNumber becomes the billing address id
     * in the path.
     */
    @POST("cart/address/billing/{id}")
    Call<CartResponse> setBillingAddress(@Header("X-token") String xToken, @Path("id") String entryNumber);

    /**
     * The entry number fills the path, and the map's entries, such as a quantity, are added as
     * query parameters.
     */
    @POST("cart/entry/{entryNumber}")
    Call<CartResponse> adjustQuantityInCart(@Header("X-token") String xToken, @Path("entryNumber") String entryNumber, @QueryMap Map<String, String> fields);

    /**
     * This is the same route and signature as entryBatchAdd. Both send the CartPostBody as the
     * body and return the updated cart.
     */
    @POST("cart/entryBatchAdd")
    Call<CartResponse> addProductToCart(@Header("X-token") String xToken, @Body CartPostBody cartPostBody);

    /**
     * This removes through the cart/entry route. removeProductFromCartSP calls the cart/entrySP
     * route with the same arguments.
     */
    @DELETE("cart/entry/{entryNumber}")
    Call<CartResponse> removeProductFromCart(@Header("X-token") String xToken, @Path("entryNumber") String entryNumber);

    @DELETE("cart/entrySP/{entryNumber}")
    Call<CartResponse> removeProductFromCartSP(@Header("X-token") String xToken, @Path("entryNumber") String entryNumber);

    /**
     * setEvoucher and setEcoupon have the same shape and differ only in their path. Both send the
     * code as voucherCode.
     */
    @POST("cart/setVoucher")
    Call<CartResponse> setEvoucher(@Header("X-Token") String xToken, @Query("voucherCode") String voucherCode);

    @POST("cart/setEcoupon")
    Call<CartResponse> setEcoupon(@Header("X-Token") String xToken, @Query("voucherCode") String voucherCode);

    /**
     * Removal goes through setVoucherV1 with the code in removeVoucherCode. It does not use a
     * DELETE request.
     */
    @POST("cart/setVoucherV1")
    Call<CartResponse> removeECoupon(@Header("X-token") String xToken, @Query("removeVoucherCode") String removeVoucherCode);

    @POST("customers/current/setFirstTimeSignInAppDate")
    Call<ReturnStringResponse> setFirstTimeSignInAppDate(@Header("X-token") String xToken);

    /**
     * The response array is read into the WireCardItem model type, not a response class.
     * removeWireCardList takes a pk to remove one entry.
     */
    @GET("cart/getTokenAndMaskedCardNumberList")
    Call<ArrayList<WireCardItem>> getWireCardList(@Header("X-token") String xToken);

    @GET("cart/getCartRedemptionProducts")
    Call<ArrayList<CartRedemptionProductsResponse>> getCartRedemptionProducts(@Header("X-token") String xToken);

    @GET("cart/getRedemptionProductList")
    Call<ProductListResultResponse> getRedemptionProductList(@Header("X-token") String xToken);

    /**
     * This takes no token header, so the sample list does not depend on the session.
     */
    @GET("cart/getAvailableSamples")
    Call<ArrayList<Product>> getSampleProduct();

    @GET("customers/current/getDirectECoupon/{Code}")
    Call<ReturnStringResponse> getDirectEcoupon(@Header("X-token") String xToken, @Path("Code") String code);

    @GET("customers/current/ecouponsEvouchers")
    Call<CouponVoucherListResponse> getCouponVoucherList(@Header("X-Token") String xToken);

    /**
     * The query string written into the annotation is sent with every call, and only the category
     * path segment varies. Retrofit allows a {} replacement block only in the path part, which is
     * where it sits.
     */
    @GET("products/{categories_id}?query=:igcBestSeller&type=Brand&currentPage=0")
    Call<ProductListResultResponse> getAllProductListCount(@Path("categories_id") String categories_id);

    /**
     * The barcode fills a path segment. getBarCodeSearch sends a barcode as a path value with a
     * fixed type=ean query and returns a single Product.
     */
    @GET("products/getProductByEan/{barcode_id}")
    Call<ProductListResultResponse> getBarCodeSearchInCamera(@Path("barcode_id") String barcode_id);

    /**
     * getProductListByIds calls this same route with the same single query parameter.
     */
    @GET("products")
    Call<ProductListResultResponse> getProductByCamera(@Query("query") String query);

    /**
     * This reuses the products/{id} shape with a fixed type=LIKE query, so the product id goes in
     * the path.
     */
    @GET("products/{product_id}?type=LIKE")
    Call<ProductListResultResponse> getYouMayAlsoLike(@Path("product_id") String product_id);

    @GET("products/optimized/dlProduct/{product_id}")
    Call<Product> getProductDetail(@Path("product_id") String product_id);

    @GET("products/getProductReviews/{product_id}")
    Call<ArrayList<ProductReview>> getProductReviews(@Path("product_id") String product_id);

    @GET("products/dlProduct/{barcode_id}?type=ean")
    Call<Product> getBarCodeSearch(@Path("barcode_id") String barcode_id);

    /**
     * The review form is converted into the body, and the token identifies the reviewer.
     */
    @POST("customers/setProductReview")
    Call<ReturnStringResponse> setProductReviews(@Header("X-token") String xToken, @Body WriteProductReviewRequest body);

    @GET("cart/getSaveForLaterList")
    Call<ArrayList<Entry>> getSaveForLaterList(@Header("X-token") String xToken);

    @GET("cart/defaultClickCollectStore")
    Call<StoreListResponse> getDefaultClickCollectStore(@Header("X-token") String xToken);

    //Shopping List
    @GET("customers/getWishListNames")
    Call<ArrayList<GetWishListResponse>> getWishListNames(@Header("X-Token") String xToken);

    @GET("products/wishlist")
    Call<ArrayList<GetWishListResponse>> getWishList(@Header("X-Token") String xToken, @Header("Accept-Language") String lang);

    @GET("customers/getWishListByPk")
    Call<GetWishListResponse> getWishListByPk(@Header("X-Token") String xToken, @QueryMap Map<String, String> fields);

    @GET("customers/getWishListProductCodes")
    Call<GetWishListProductCodesResponse> getWishListProductCodes(@Header("X-Token") String xToken);

    /**
     * This is the first of three methods on addWishList. This one sends wishlistName and pk. The
     * other two replace one of these with codeVariant, so the requests differ only in which query
     * keys they carry.
     */
    @POST("customers/addWishList")
    Call<WishListActionResponse> editWishList(@Query("wishlistName") String wishlistName,
                                              @Query("pk") String pk,
                                              @Header("X-Token") String xToken);

    /**
     * pk and codeVariant are sent, with no wishlistName.
     */
    @POST("customers/addWishList")
    Call<WishListActionResponse> addToWishListWithPk(@Query("codeVariant") String codeVariant,
                                                     @Query("pk") String pk,
                                                     @Header("X-Token") String xToken);

    /**
     * wishlistName and codeVariant are sent, with no pk.
     */
    @POST("customers/addWishList")
    Call<WishListActionResponse> addToWishListWithName(@Query("wishlistName") String wishlistName,
                                                       @Query("codeVariant") String codeVariant,
                                                       @Header("X-Token") String xToken);

    @POST("customers/shoppingListRemoveProduct")
    Call<WishListActionResponse> delProductFromWishList(@Query("pk") String pk,
                                                        @Query("codeVariant") String codeVariant,
                                                        @Header("X-Token") String xToken);

    /**
     * The Java parameter wishListId is sent under the key wishlistId.
     */
    @POST("cart/shoppingListAddAll")
    Call<WishListActionResponse> addAllProductToWishList(@Query("wishlistId") String wishListId,
                                                         @Header("X-Token") String xToken);

    /**
     * This is a DELETE that carries the list's pk as a query parameter and has no body.
     */
    @DELETE("customers/shoppingListDelete")
    Call<WishListActionResponse> delWishList(@Query("pk") String pk, @Header("X-Token") String xToken);

    /**
     * Paging values are strings. A null currentPage or pageSize is omitted, which leaves the
     * default to the server.
     */
    @GET("products/BW/getProducts")
    Call<ProductListResultResponse> getProductByKeyword(@Query("text") String searchKeyword, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize);

    /**
     * The trailing slash stays in the resolved URL, so this reaches products/ while
     * getProductByCamera reaches products.
     */
    @GET("products/")
    Call<ProductListResultResponse> getKeywordSearch(
            @Query("query") String searchKeyword, @Query("currentPage") String currentPage
            , @Query("sort") String sortByTag, @Query("bq") String bq);

    /**
     * This takes seven arguments: the language goes in the header, the category in the path, and
     * five optional query values. Any query value left null is dropped, so callers can leave out
     * sort, type or bq.
     */
    @GET("products/optimized/{categories_id}")
    Call<ProductListResultResponse> getProductListFullApi(@Header("Accept-Language") String lang, @Path("categories_id") String categories_id,
                                                          @Query("currentPage") String currentPage,
                                                          @Query("query") String tag,
                                                          @Query("sort") String sort,
                                                          @Query("type") String type,
                                                          @Query("bq") String bq);

    /**
     * This has the same argument shape as getProductListByPromotionTagCode. The path prefix, tag
     * versus promotionTagCode, is the only difference.
     */
    @GET("products/tag/{categories_id}")
    Call<ProductListResultResponse> getProductListByPromotionCode(@Header("Accept-Language") String lang, @Path("categories_id") String categories_id,
                                                                  @Query("currentPage") String currentPage,
                                                                  @Query("pageSize") String pageSize,
                                                                  @Query("bq") String bq);

    @GET("products/promotionTagCode/{categories_id}")
    Call<ProductListResultResponse> getProductListByPromotionTagCode(@Header("Accept-Language") String lang, @Path("categories_id") String categories_id,
                                                                     @Query("currentPage") String currentPage,
                                                                     @Query("pageSize") String pageSize,
                                                                     @Query("bq") String bq);

    @GET("products/{categories_id}")
    Call<ProductListResultResponse> getKeywordSearchCat(
            @Path("categories_id") String categories_id,
            @Query("query") String searchKeyword, @Query("type") String type, @Query("currentPage") String currentPage,
            @Query("sort") String sortByTag, @Query("bq") String bq);

    /**
     * The category segment is fixed in the annotation path. Only the query values vary.
     */
    @GET("products/optimized/PrivateLabel_OwnedBrand")
    Call<ProductListResultResponse> getProductListOnlyAtLorrevo(
            @Query("query") String tag,
            @Query("sort") String sort,
            @Query("type") String type,
            @Query("currentPage") String currentPage,
            @Query("bq") String bq);

    /**
     * The catalog path, category segment and options query are all hard-coded. Only the language
     * header changes between calls.
     */
    @GET("catalogs/hybrisProductCatalog/Online/categories/1?options=SUBCATEGORIES")
    Call<ProductCatListResponse> getProductCatList(@Header("Accept-Language") String lang);

    @GET("products/getProductDetailPaymentRefunds")
    Call<ProductDetailPaymentRefundResponse> getProductDetailPaymentRefund();

    @GET("products/hotSearch")
    Call<HotSearchListResponse> hotSearchList();

    /**
     * The search term goes in the query and the token in the header. The header is omitted when
     * the token is null.
     */
    @GET("products/autocomplete")
    Call<ArrayList<SearchProductResponse>> searchProductList(@Query("term") String term, @Header("X-Token") String xToken);

    @GET("promotion/cmsPromotionList")
    Call<ArrayList<CMSPromotionDataResponse>> getPromotionList();

    @GET("cms/cmsLinkComponent/HotLinkBarComponent")
    Call<TWCMSPromotionDataResponse> getPromotionListTW();

    @GET("cms/HotActivitySection/iwaActivityComponents")
    Call<ArrayList<CMSPromotionHotFunctionResponse>> getPromotionHotFunctionTabList();

    @GET("cms/IMemberActivitySection/iwaActivityComponents")
    Call<ArrayList<CMSPromotionVipFunctionResponse>> getPromotionVipTabList();

    /**
     * currentPage is an int, so it is always sent as its decimal text. pageSize is a String and is
     * omitted when null.
     */
    @GET("cms/cmsProductComponent/{component_id}")
    Call<IwaSingleProductCarousel> getCmsProductComponent(@Path("component_id") String component_id,
                                                          @Query("currentPage") int currentPage,
                                                          @Query("pageSize") String pageSize);


    //ORDER HISTORY
    @GET("orders")
    Call<OrderHistoryResponse> getOrderHistory(@Header("Accept-Language") String lang, @Header("X-token") String xToken,
                                               @QueryMap Map<String, String> fields);

    /**
     * The order code fills the path. The result is read as OrderHistoryResponse, not as a status
     * type.
     */
    @POST("orders/cancelOrder/{orderCode}")
    Call<OrderHistoryResponse> cancelOrder(@Header("X-token") String xToken, @Path("orderCode") String orderCode);

    @GET("orders/{orderNo}")
    Call<OrderHistoryDetailsResponse> getOrderHistoryDetails(@Header("Accept-Language") String lang, @Header("X-token") String xToken, @Path("orderNo") String orderNo);

    /**
     * The returnable items for one order come back as PartialReturnResponse. refund then posts the
     * chosen items in a SubmitRefundFormRequest.
     */
    @GET("orders/app/returnOrder/{orderNo}")
    Call<PartialReturnResponse> getPartialReturn(@Header("Accept-Language") String lang, @Header("X-token") String xToken, @Path("orderNo") String orderNo);

    @POST("orders/app/performReturnOrder")
    Call<RefundResponse> refund(@Header("Accept-Language") String lang, @Header("X-token") String xToken,
                                @Body SubmitRefundFormRequest submitRefundFormRequest);

    /**
     * There is no token header. Only the language and the bankCode query select the branch list.
     */
    @GET("orders/app/getBranchBanksByBankCode")
    Call<ArrayList<GetBranchBanksByBankCodeResponse>> getBranchBanksByBankCode(@Header("Accept-Language") String lang,
                                                                               @Query("bankCode") String bankCode);

    @GET("orders/storeOrders")
    Call<ArrayList<OrderHistoryStoreOrderResponse>> getStoreOrdersHistory(@Header("Accept-Language") String lang,
                                                                          @Header("X-token") String xToken);


    // product rating api
    @GET("orders/productRating")
    Call<ArrayList<OrderHistoryDetailsResponse>> getProductRatingList(
            @Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    @GET("orders/ratedProductList")
    Call<ArrayList<RatedProductListResponse>> getRatedProductList(
            @Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    /**
     * The order code fills the path and the ratings go in the body. The call returns the updated
     * order detail.
     */
    @POST("orders/productRating/{orderNo}")
    Call<OrderHistoryDetailsResponse> addProductRatingInOrder(
            @Header("X-token") String xToken,
            @Path("orderNo") String orderCode,
            @Body WriteOrderProductReviewRequest productRating);

    /**
     * The order number fills the path and the token goes in the header. The response is read as
     * AlternativeCodeResponse.
     */
    @GET("orders/alternativeCode/{orderNo}")
    Call<AlternativeCodeResponse> alternativeCode( @Header("X-token") String xToken, @Path("orderNo") String orderNo);


    /**
     * The response is raw, so the caller must close the ResponseBody.
     */
    @POST("orders/orderQuery")
    Call<ResponseBody> addOrderQuery(
            @Header("X-token") String xToken,
            @Body OrderQueryFormRequest orderQueryForm);

    // save for later
    @POST("cart/saveForLater")
    Call<ResponseBody> saveForLater(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    @POST("cart/updateNextTimePurchaseEntry")
    Call<ResponseBody> updateNextTimePurchaseEntry(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    @POST("cart/removeNextTimePurchaseEntry")
    Call<ResponseBody> removeSaveForLaterItem(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    /**
     * Moving an entry to the bag posts only query parameters from the map, with no body.
     */
    @POST("cart/moveToBag")
    Call<ResponseBody> moveSaveForLaterToBag(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);


    //SFE INTERNATIONAL APIS
    @GET("getPartialStores")
    Call<ArrayList<Stores>> getSFExpressStoreList(@Query("type") String type, @Query("countryIso") String countryIso);

    /**
     * This route is declared twice. This version converts the response into
     * GetStoresByCountryResponse, and getStoresByCountryRaw returns the unparsed body.
     */
    @GET("getStoresByCountry")
    Call<GetStoresByCountryResponse> getStoresByCountry(@Query("countryIso") String countryIso);

    /**
     * No converter runs for ResponseBody, so the caller reads the bytes itself and must close the
     * body.
     */
    @GET("getStoresByCountry")
    Call<ResponseBody> getStoresByCountryRaw(@Query("countryIso") String countryIso);

    // store subscription
    @POST("read/storesSubscription")
    Call<ArrayList<Stores>> getSubscribeList(@Header("X-token") String xToken);

    @POST("add/storesSubscription")
    Call<ReturnStringResponse> storeSubscribe(@Header("X-token") String xToken, @Query("storeName") String storeName);

    /**
     * The unsubscribe request is a DELETE carrying storeName as a query parameter.
     */
    @DELETE("storesSubscription")
    Call<ReturnStringResponse> storeUnSubscribe(@Header("X-token") String xToken, @Query("storeName") String storeName);

    /**
     * The checkout payload is a free-form JsonObject. The reply is read as PaymentGatewayResponse.
     */
    @POST("cart/checkoutSP")
    Call<PaymentGatewayResponse> checkoutSP(@Header("X-token") String xToken, @Body JsonObject body);

    @GET("customers/personalizeddata")
    Call<PersonalizedDataResponse> getPersonalizedData(@Header("X-token") String xToken);

    /**
     * The coupon or voucher values go as query parameters from the map. The updated cart is
     * returned.
     */
    @POST("cart/applyCouponVoucherSP")
    Call<CartResponse> applyCouponVoucherSP(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    @GET("siteLevelParametersList")
    Call<SiteLevelParametersListResponse> getSiteLevelParametersList();

    @GET("cathayBankOneClickPay/getCards")
    Call<ArrayList<GetCardsResponse>> getCards(@Header("X-token") String xToken);

    /**
     * The invoice data is converted into the body. The call returns the cart with that data
     * applied.
     */
    @POST("cart/addInvoiceData")
    Call<CartResponse> addInvoiceData(@Header("X-token") String xToken, @Body InvoiceDataRequest invoiceData);

    @GET("products")
    Call<ProductListResultResponse> getProductListByIds(@Query("query") String tag);

    /**
     * This is the first of a group of calls under one card-payment route. Most of them send a
     * PayloadRequest body with the session token and get back CathayBankOneClickPayResponse.
     */
    @GET("cathayBankOneClickPay/isTransactionPasswordSet")
    Call<TransactionPasswordResponse> isTransactionPasswordSet(@Header("X-token") String xToken);

    @POST("cathayBankOneClickPay/init")
    Call<CathayBankOneClickPayResponse> initOneClickPay(@Header("X-token") String xToken, @Body PayloadRequest payloadRequest);

    @POST("cathayBankOneClickPay/verifyOtp")
    Call<CathayBankOneClickPayResponse> verifyOtp(@Header("X-token") String xToken, @Body PayloadRequest payloadRequest);

    /**
     * This uses the same payment route, but with a CreditCardRequest body and a CreditCardResponse
     * result.
     */
    @POST("cathayBankOneClickPay/updateCard")
    Call<CreditCardResponse> updateCard(@Header("X-token") String xToken, @Body CreditCardRequest creditCardRequest);

    @POST("cathayBankOneClickPay/syncData")
    Call<CathayBankOneClickPayResponse> syncData(@Header("X-token") String xToken, @Body PayloadRequest payloadRequest);

    @POST("cathayBankOneClickPay/removeCard")
    Call<CathayBankOneClickPayResponse> removeCard(@Header("X-token") String xToken, @Body PayloadRequest payload);

    /**
     * The String result comes from whichever converter the Retrofit instance has registered for
     * String.
     */
    @POST("cart/removeTokenAndMaskedCardNumber")
    Call<String> removeWireCardList(@Header("X-token") String xToken, @Query("pk") String pk);

    @POST
    Call<CartResponse> setDeliveryModesSP(@Header("X-token") String xToken, @Url String url);

    /**
     * addRedeemPointSP and setPaymentPointRedemption both send redeemMoney. They differ only in
     * the SP suffix of their route.
     */
    @POST("cart/addRedeemPointsSP")
    Call<CartResponse> addRedeemPointSP(@Header("X-token") String xToken, @Query("redeemMoney") String redeemMoney);

    /**
     * The quantity goes as a string query parameter named qty. The entry number fills the path.
     */
    @POST("cart/entrySP/{entryNumber}")
    Call<CartResponse> adjustQuantityInCartSP(@Header("X-token") String xToken, @Path("entryNumber") String entry, @Query("qty") String qty);

    @POST("cathayBankOneClickPay/bindCard")
    Call<CathayBankOneClickPayResponse> bindCard(@Header("X-token") String xToken, @Body PayloadRequest payloadRequest);

    @POST("cathayBankOneClickPay/chargeApp")
    Call<CathayBankOneClickPayResponse> chargeApp(@Header("X-token") String xToken, @Body PayloadRequest payloadRequest);

    /**
     * There is no session header here. Only the email query identifies the account.
     */
    @POST("cathayBankOneClickPay/forgetTransactionPw")
    Call<TransactionPasswordResponse> forgetTransactionPassword(@Query("email") String email);

    /**
     * resetTransactionPassword and setTransactionPassword share the route and the signature, so
     * they send identical requests for the same arguments.
     */
    @POST("cathayBankOneClickPay/setTransactionPassword")
    Call<TransactionPasswordResponse> resetTransactionPassword(@Header("X-token") String xToken, @Body JsonObject resetTxnPasswordPayload);

    @POST("cathayBankOneClickPay/setTransactionPassword")
    Call<TransactionPasswordResponse> setTransactionPassword(@Header("X-token") String xToken, @Body JsonObject resetTxnPasswordPayload);

    @POST("cathayBankOneClickPay/setDefaultCard")
    Call<CreditCardResponse> setDefaultCard(@Header("X-token") String xToken, @Query("cardId") String paymentMethodId);

    /**
     * This sends no token header. The JsonObject body is the only input.
     */
    @POST("cathayBankOneClickPay/validateTransactionPassword")
    Call<TransactionPasswordResponse> validateTransactionPassword(@Body JsonObject body);

    @POST("cathayBankOneClickPay/resendOtp")
    Call<CathayBankOneClickPayResponse> resendOtp(@Header("X-token") String xToken, @Body PayloadRequest payloadRequest);

    /**
     * The URL comes from the caller, and the map's entries are added to any query it already has.
     */
    @GET
    Call<BaseStatus> requestOptimiseTracking(@Url String url, @QueryMap Map<String, String> fields);

    @POST("cart/addRedeemPoints")
    Call<CartResponse> setPaymentPointRedemption(@Header("X-token") String xToken, @Query("redeemMoney") String redeemMoney);

    @POST("cart/setpaymenttype")
    Call<CartResponse> setPaymentMethod(@Header("X-Token") String xToken, @Query("paymentType") String paymentType);

    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path in the
     * base URL. Only transactionId is sent, with no token header.
     */
    @POST("/rest/v1/hybris/cart/verifyPayment/LinePay")
    Call<VerifyPaymentResponse> verifyPayment(@Query("transactionId") String transactionId);

    /**
     * This is the first of three methods on cart/checkout/{paymentGateway}. This one sends only
     * the two query keys, with the gateway id passed through the parameter named pp.
     */
    @POST("cart/checkout/{paymentGateway}")
    Call<PaymentGatewayResponse> setPaymentGateway(@Header("X-token") String xToken, @Path("paymentGateway") String pp, @Query("iwaSsKey") String iwaSsKey, @Query("iwaGoogleID") String iwaGoogleId);

    @POST
    Call<CartResponse> setDeliveryModes(@Header("X-token") String xToken, @Url String url);

    @POST
    Call<CartResponse> setDeliveryModes(@Header("X-token") String xToken, @Url String url, @QueryMap Map<String, String> fields);

    /**
     * This overload sends a CheckoutFormRequest as the body and none of the query keys used by the
     * first setPaymentGateway.
     */
    @POST("cart/checkout/{paymentGateway}")
    Call<PaymentGatewayResponse> setPaymentGateway(@Header("X-token") String xToken, @Path("paymentGateway") String paymentGateway, @Body CheckoutFormRequest checkoutFormRequest);

    /**
     * This overload sends a body together with the iwaSsKey and iwaGoogleID query values, and
     * reads its own PaymentGatewayAndroidPayResponse type.
     */
    @POST("cart/checkout/{paymentGateway}")
    Call<PaymentGatewayAndroidPayResponse> setPaymentGatewayAndroidPay(@Header("X-token") String xToken, @Path("paymentGateway") String paymentGateway, @Body PaymentGatewayAndroidPayRequest checkoutFormRequest, @Query("iwaSsKey") String iwaSsKey, @Query("iwaGoogleID") String iwaGoogleId);

    /**
     * The Java parameter storeId fills the {storeName} path segment. The body carries the rest of
     * the store selection.
     */
    @POST("cart/address/store/{storeName}")
    Call<CartResponse> setCheckoutStore(@Header("X-token") String xToken, @Path("storeName") String storeId, @Body CheckoutSetStoreRequest checkoutSetStoreRequest);

    /**
     * The referral store is set with no token header, so the request does not depend on a session.
     */
    @POST("setReferralStore")
    Call<ReturnStringResponse> setReferralStore(@Body ReferralStoreRequest referralStoreRequest);

    @POST("contactUs")
    Call<ReturnStringResponse> submitContactUsForm(@Header("X-token") String xToken, @Body SubmitContactUsFormRequest submitContactUsFormRequest);

    /**
     * The filters come from the map, and the token header lets the server scope the store list to
     * the session.
     */
    @GET("filteredClickCollectStores")
    Call<StoreListResponse> getFilteredClickCollectStores(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    //invoice
    @GET("customers/current/invoiceRegistration")
    Call<InvoiceRegistrationResponse> getInvoiceRegistration(@Header("X-token") String xToken);

    //Notify Me when available
    @GET("customers/notifyMeIfStockAvailable")
    Call<ArrayList<Product>> getNotifyMeList(@Header("X-token") String xToken);

    /**
     * notifyMeAdd and notifyMeRemove have the same shape. The product details go in the map's
     * query entries.
     */
    @POST("customers/notifyMeAdd")
    Call<ReturnStringResponse> notifyMeAdd(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    @POST("customers/notifyMeRemove")
    Call<ReturnStringResponse> notifyMeRemove(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    /**
     * The promotion choice goes as query entries. getBankDayPromotions lists the options and sends
     * no token.
     */
    @POST("cart/setBankDayPromotion")
    Call<CartResponse> setBankDayPromotions(@Header("X-token") String xToken, @QueryMap Map<String, String> fields);

    @GET("cart/getBankDayPromotions")
    Call<ArrayList<BankDayResponse>> getBankDayPromotions();

    @GET("orders/getMemberPointBalance")
    Call<MemberPointBalanceResponse> getMemberPointBalance(@Header("X-token") String xToken);

    /**
     * Paging uses the keys pageSize and page, not currentPage as the product lists do.
     */
    @GET("orders/getMemberPointTx")
    Call<PointTransactionResponse> getPointTransaction(@Header("X-token") String xToken, @Query("pageSize") String pageSize, @Query("page") String page);

    @POST("cart/entryBatchAdd")
    Call<CartResponse> entryBatchAdd(@Header("X-token") String xToken, @Body CartPostBody cartPostBody);

    /**
     * This is the batch update counterpart of entryBatchAdd. It takes the same CartPostBody but
     * returns only a BaseStatus, not the cart.
     */
    @POST("cart/entryBatchUpdate")
    Call<BaseStatus> entryUpdateBatch(@Header("X-token") String xToken, @Body CartPostBody cartPostBody);

    //Personalization keepME login
    @POST("customers/current/extendMobileToken")
    Call<ExtendMobileTokenResponse> getExtendMobileToken(@Header("X-token") String xToken);

    /**
     * getMoreCatalog and getMoreVideo take no arguments and no token, and each returns a list.
     */
    @GET("cms/iwaPressArticles")
    Call<ArrayList<CatalogResponse>> getMoreCatalog();

    @GET("cms/VideoSection/iwaActivityComponents")
    Call<ArrayList<VideoResponse>> getMoreVideo();

    //    iMember apply
    @POST("customers/applyForiMemberCard")
    Call<MemberProfile> applyIMemberCard(@Body UpdateMyProfileForm updateMyProfileForm, @Header("X-token") String xToken);

    /**
     * Any of the four codes left null is omitted, so a caller can send only the codes that match
     * the given type.
     */
    @GET("products/pdp/p")
    Call<MergedProductDetailResponse> getMergedProductDetail(@Query("dlProductCode") String dlProductCode, @Query("redemptionProductCode") String redemptionProductCode,
                                                             @Query("productCode") String productCode, @Query("type") String type);

    /**
     * This is the first of seven methods on one recommendation route. Each sends a different
     * subset of the short-named query keys; this one sends all eight, including ch, iid and pi.
     */
    @GET("products/at2BWRecommendedProducts")
    Call<ArrayList<YouMayAlsoLikeProducts>> getProductDetailYouMayAlsoLike(
            @Query("cc") String cc,
            @Query("uid") String uid,
            @Query("loc") String loc,
            @Query("pid") String pid,
            @Query("count") String count,
            @Query("ch") String ch,
            @Query("iid") String iid,
            @Query("pi") String pi);

    /**
     * This variant sends rcat and leaves out loc.
     */
    @GET("products/at2BWRecommendedProducts")
    Call<ArrayList<YouMayAlsoLikeProducts>> getPromotionYouMayAlsoLike(
            @Query("cc") String cc,
            @Query("uid") String uid,
            @Query("pid") String pid,
            @Query("rcat") String rcat,
            @Query("count") String count);

    /**
     * This variant adds ch to the cc, uid, loc, pid and count core.
     */
    @GET("products/at2BWRecommendedProducts")
    Call<ArrayList<YouMayAlsoLikeProducts>> getCategoryYouMayAlsoLike(
            @Query("cc") String cc,
            @Query("uid") String uid,
            @Query("loc") String loc,
            @Query("pid") String pid,
            @Query("count") String count,
            @Query("ch") String ch);

    /**
     * This variant has the same core keys, with rcat in place of ch.
     */
    @GET("products/at2BWRecommendedProducts")
    Call<ArrayList<YouMayAlsoLikeProducts>> getBrandYouMayAlsoLike(
            @Query("cc") String cc,
            @Query("uid") String uid,
            @Query("loc") String loc,
            @Query("pid") String pid,
            @Query("count") String count,
            @Query("rcat") String rcat);

    /**
     * This has the same parameter list as getBasicYouMayAlsoLike, so both produce identical
     * requests for identical arguments.
     */
    @GET("products/at2BWRecommendedProducts")
    Call<ArrayList<YouMayAlsoLikeProducts>> getNoResultYouMayAlsoLike(
            @Query("cc") String cc,
            @Query("uid") String uid,
            @Query("loc") String loc,
            @Query("pid") String pid,
            @Query("count") String count
    );

    @GET("products/at2BWRecommendedProducts")
    Call<ArrayList<YouMayAlsoLikeProducts>> getBasicYouMayAlsoLike(
            @Query("cc") String cc,
            @Query("uid") String uid,
            @Query("loc") String loc,
            @Query("pid") String pid,
            @Query("count") String count
    );

    /**
     * This variant adds kw and pi to the five core keys. Either is omitted from the URL when null.
     */
    @GET("products/at2BWRecommendedProducts")
    Call<ArrayList<YouMayAlsoLikeProducts>> getNoSearchResultYouMayAlsoLike(
            @Query("cc") String cc,
            @Query("uid") String uid,
            @Query("loc") String loc,
            @Query("pid") String pid,
            @Query("count") String count,
            @Query("kw") String kw,
            @Query("pi") String pi
    );

}
