/*
 * Turns the outcome of a request that adds several cart products at once into an
 * AddMultipleProductsFromCartResponseEvent on the application event bus. The constructor stores
 * the product count on the event, and each callback path fills in the result, the error code and
 * the message before posting. On success the event carries the CartResponse body; a 400 carries
 * the server's parsed error fields.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.AddMultipleProductsFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMultipleProductsFromCartCallBack implements Callback<CartResponse> {

    public static final String CLASSTAG = "AddMultipleProductsFromCartCallBack";
    /**
     * Created per callback and posted from both methods, so it also carries the product count set
     * in the constructor.
     */
    AddMultipleProductsFromCartResponseEvent event = new AddMultipleProductsFromCartResponseEvent();
    /**
     * Holds the body or the parsed 400 body of the latest response; until then it is an empty
     * CartResponse.
     */
    CartResponse cartResponse = new CartResponse();

    public AddMultipleProductsFromCartCallBack(int numberOfProduct) {
        event.setNumberOfProduct(numberOfProduct);
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Network-level failures are marked "599" without a message; other throwables are printed
        // and contribute only their message.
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
            event.setCartResponse(cartResponse);
            event.setSuccess(true);
        } else {
            // For 400 the error body is read as a CartResponse to get the server's message and
            // code; the parsed object is not attached to the event.
            if(response.code() == 400){
                Gson gson = new Gson();
                TypeAdapter<CartResponse> adapter = gson.getAdapter(CartResponse.class);
                try {
                    if (response.errorBody() != null) {
                        CartResponse error = adapter.fromJson(response.errorBody().string());
                        cartResponse = error;
                        event.setMessage(cartResponse.getMessage());
                        event.setErrorCode(cartResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            }else {
                // Other statuses map directly, e.g. 500 becomes error code "500" with the reason
                // phrase as message.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
