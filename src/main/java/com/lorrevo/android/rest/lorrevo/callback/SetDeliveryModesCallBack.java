/*
 * Both callbacks first fill the shared event and then call post, which either copies the event's
 * fields into the CartModel for the liveData or puts the event itself on the bus. A 2xx reply sets
 * success and the returned cart. A 400 with a JSON body is parsed as a CartResponse, and its
 * message and error code are used. Other replies carry the HTTP code and reason phrase, and
 * transport failures carry 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.CartModel;
import com.lorrevo.android.rest.lorrevo.event.SetDeliveryModesResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the cart returned by the server: to the liveData as a CartModel when one was given,
 * otherwise as a SetDeliveryModesResponseEvent on the event bus.
 */
public class SetDeliveryModesCallBack implements Callback<CartResponse> {

    public static final String CLASSTAG = "SetDeliveryModesCallBack";
    SetDeliveryModesResponseEvent event = new SetDeliveryModesResponseEvent();
    /**
     * Replaced by the body on a 2xx or by the parsed error on a 400; post reads the cart from the
     * event, not from this field.
     */
    CartResponse cartResponse= new CartResponse();
    /**
     * A single model is reused for every liveData post and only ever overwritten field by field
     * inside post.
     */
    CartModel model = new CartModel();
    OneShotLiveData<CartModel> liveData;

    /**
     * With this constructor liveData stays null, so every result goes to the event bus.
     */
    public SetDeliveryModesCallBack() {
    }

    public SetDeliveryModesCallBack(OneShotLiveData<CartModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Timeouts and other I/O failures get code 599 and no message; other throwables get their
        // message and no code.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            post();
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            post();
        }

    }

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        LogUtil.logDebug(CLASSTAG,"suxdsd:"+response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            cartResponse =response.body();
            event.setSuccess(true);
            event.setCartResponse(cartResponse);

        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<CartResponse> gError = gson.getAdapter(CartResponse.class);
            CartResponse errorLogin;
            try {
                //Should happen only in error cases
                if (response.errorBody() != null) {
                    // A 400 with no error body sets neither code nor message, so the event is
                    // posted without either.
                    errorLogin = gError.fromJson(response.errorBody().string());
                    cartResponse=errorLogin;
                    event.setCartResponse(cartResponse);
                    event.setMessage(cartResponse.getMessage());
                    event.setErrorCode(cartResponse.getErrorCode());
                }

            } catch (IOException e) {
                // If the error body cannot be read, the HTTP code and reason phrase are posted.
                e.printStackTrace();
                LogUtil.logDebug("setDeliveryEvent", "exception " + e.getMessage());
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        } else {
            // For example, a 404 reply posts code "404" with the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());

        }
        post();
    }

    /**
     * The single exit for both callbacks, so the choice between liveData and the event bus is made
     * in one place. All five fields are copied on each call, so the model matches the event at the
     * moment it is posted.
     */
    private void post() {
        if (liveData != null) {
            model.setSuccess(event.getSuccess());
            model.setErrorType(event.getErrorType());
            model.setErrorCode(event.getErrorCode());
            model.setMessage(event.getMessage());
            model.setCartResponse(event.getCartResponse());
            liveData.postValue(model);
        } else {
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
