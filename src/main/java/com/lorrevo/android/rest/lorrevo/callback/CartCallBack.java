/*
 * Handles the result of a Retrofit call returning a CartResponse and delivers it in one of two
 * ways. If a MutableLiveData was supplied, it fills a CartModel and posts it to that LiveData;
 * otherwise it fills a CartResponseEvent and posts it on the application's event bus. Both paths
 * follow the same rules: error type "error_lorrevo", a successful reply with a body stored in the
 * shared CheckoutState.cart, a 400 error body parsed into a CartResponse, and other statuses or
 * failures reduced to a code and a message. Only the LiveData path also updates
 * AppState.cartBadgeCount.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.CartModel;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartCallBack implements Callback<CartResponse> {
    public static final String CLASSTAG = "CartCallBack";
    public static final String REMOVE_PROMOTION_CODE = "REMOVE_PROMOTION_CODE";
    public static final String SETSTORETAG = "PaymentSetStoreCallBack";
    public static final String PAYMENTTAG = "PaymentMethodCallBack";
    public static final String POINTREDEMPTIONTAG = "PointRedemptionCallBack";

    public static final String ECOUPONEVOUCHER = "EcouponEvoucher";

    public static final String SETEVOUCHER = "SETEVOUCHER";
    public static final String SETECOUPON = "SETECOUPON";

    public static final String REMOVE_EVOUCHER = "REMOVE_EVOUCHER";
    public static final String REMOVE_ECOUPON = "REMOVE_ECOUPON";

    public static final String REMOVE_POINT_REDEMPTION = "REMOVE_POINT_REDEMPTION";

    public static final String REMOVE_PRODUCT = "REMOVE_PRODUCT";
    public static final String DELIVERY_ADDRESS = "delivery_address";
    public static final String BILLING_ADDRESS = "billing_address";

    public static final String BANKDAY_PRMOTION = "bankday_prmotion";

    public static final String SET_DELIVERY_MODE_IN_BAG = "set_delivery_mode_in_bag";
    public static final String SET_DELIVERY_MODE = "set_delivery_mode";

    public static final String INVOICE_TAG = "INVOICE_TAG";
    String type = "";
    /**
     * Filled and posted only when no LiveData was given; the model below is filled and posted only
     * when one was.
     */
    CartResponseEvent event = new CartResponseEvent();
    CartModel model = new CartModel();
    private CartResponse cartResponse = new CartResponse();
    private MutableLiveData<CartModel> liveData;

    public CartCallBack() {

    }

    /**
     * Sets the type on the event, so it reaches event-bus subscribers; the model keeps no type in
     * this case.
     */
    public CartCallBack(String type) {
        this.event.setType(type);
    }

    public CartCallBack(MutableLiveData<CartModel> liveData) {
        this.liveData = liveData;
    }


    /**
     * Here the type is set on the model, not the event, because results go to the LiveData and the
     * event is never posted.
     */
    public CartCallBack(String type, MutableLiveData<CartModel> liveData) {

        this.model.setType(type);
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        // Whether liveData is present chooses the delivery path for both methods, so the
        // constructor used fixes where results go.
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // Only SocketTimeoutException gets "599" here; other IOExceptions, such as a refused
            // connection, fall to the else branch and carry their message with no code.
            if (t instanceof SocketTimeoutException) {
                model.setErrorCode("599");

            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
            }
            // LiveData.postValue hands the model to the main thread; if several values are posted
            // before it runs, observers see only the last one.
            liveData.postValue(model);
        } else {
            event.setErrorType("error_lorrevo");
            if (t instanceof SocketTimeoutException) {
                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.post(event);
            } else {
                t.printStackTrace();
                event.setMessage(t.getMessage());
                MyApplication.getInstance().eventBus.post(event);
            }

        }
    }

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // A 2xx with no body, such as a 204, is not treated as success: it falls past the 400
            // check to the else branch and posts errorCode "204".
            if (response.isSuccessful() && response.body() != null) {
                cartResponse = response.body();
                // CheckoutState.cart is shared across the app, so the latest successful cart
                // replaces any earlier one, whichever caller asked.
                CheckoutState.cart = cartResponse;
                model.setSuccess(true);
                model.setCartResponse(cartResponse);

                // Only this path refreshes the badge count; the event path below leaves
                // AppState.cartBadgeCount unchanged.
                AppState.cartBadgeCount = cartResponse.getTotalUnitCount();
            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<CartResponse> customerResponseJsonAdapter = gson.getAdapter(CartResponse.class);
                try {
                    if (response.errorBody() != null) {
                        cartResponse = customerResponseJsonAdapter.fromJson(response.errorBody().string());
                        model.setCartResponse(cartResponse);
                        model.setMessage(cartResponse.getMessage());
                        model.setErrorCode(cartResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    // If the error body cannot be read, the HTTP status and reason phrase are used
                    // instead, so a read failure still reports errorCode "400".
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                    model.setErrorCode(String.valueOf(response.code()));
                    model.setMessage(response.message());
                }
            } else {
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());
            }

            liveData.postValue(model);
        } else {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
            event.setErrorType("error_lorrevo");
            if (response.isSuccessful() && response.body() != null) {
                cartResponse = response.body();
                CheckoutState.cart = cartResponse;
                event.setSuccess(true);
                event.setCartResponse(cartResponse);
            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<CartResponse> customerResponseJsonAdapter = gson.getAdapter(CartResponse.class);
                try {
                    if (response.errorBody() != null) {
                        cartResponse = customerResponseJsonAdapter.fromJson(response.errorBody().string());
                        event.setCartResponse(cartResponse);
                        event.setMessage(cartResponse.getMessage());
                        event.setErrorCode(cartResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

            MyApplication.getInstance().eventBus.post(event);
        }
    }

}
