/*
 * Reports the result of changing an item's quantity in the cart as an
 * AdjustQuantityInCartResponseEvent on the application event bus. Either constructor may be used;
 * both callback methods fill the same event and post it once, whichever constructor was used. On
 * success the event gets the CartResponse body and the success flag. On a 400 it gets the parsed
 * error body with its message and code, and on other failures the HTTP status and reason.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.CartModel;
import com.lorrevo.android.rest.lorrevo.event.AdjustQuantityInCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdjustQuantityInCartCallBack implements Callback<CartResponse> {
    /**
     * One event per callback instance, posted by whichever callback method runs; it carries over
     * values if the instance is reused.
     */
    AdjustQuantityInCartResponseEvent event = new AdjustQuantityInCartResponseEvent();
    public static final String CLASSTAG = "PurchaseCardSmsResendCallBack";
    /**
     * Latest body or parsed 400 body; starts as an empty CartResponse.
     */
    CartResponse cartResponse = new CartResponse();
    CartModel model = new CartModel();
    OneShotLiveData<CartModel> liveData;

    public AdjustQuantityInCartCallBack(OneShotLiveData<CartModel> liveData) {
        this.liveData = liveData;
    }

    public AdjustQuantityInCartCallBack() {
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Transport errors become code "599"; anything else is printed and forwards only its
        // message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            cartResponse = response.body();
            event.setSuccess(true);
            event.setCartResponse(cartResponse);
        } else {
            // A 400 error body is mapped to CartResponse, then attached with its message and code
            // so the subscriber can show the server's reason.
            if(response.code() == 400){
                Gson gson = new Gson();
                TypeAdapter<CartResponse> adapter = gson.getAdapter(CartResponse.class);
                try {
                    if (response.errorBody() != null) {
                        CartResponse error = adapter.fromJson(response.errorBody().string());
                        cartResponse = error;
                        event.setCartResponse(cartResponse);
                        event.setMessage(cartResponse.getMessage());
                        event.setErrorCode(cartResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    // The failure is logged and the event is still posted, with no code or
                    // message.
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            }else {
                // E.g. 409 yields error code "409" and the reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
