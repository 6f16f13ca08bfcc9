/*
 * Reports the result of adding a product to the cart through one of two channels, picked by the
 * constructor. With a MutableLiveData, onResponse fills an AddProductToCartModel and posts it to
 * that LiveData; otherwise it fills an AddProductToCartEvent and posts it on the application event
 * bus. Both channels apply the same rules: a successful body is attached, a 400 body is parsed as
 * a CartResponse for its message and code, and other statuses are reported by HTTP code and
 * reason. onFailure posts only through the event bus, whichever constructor was used.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.AddProductToCartModel;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductToCartCallBack implements Callback<CartResponse> {
    /**
     * Used by onFailure in both modes and by onResponse when no LiveData was given.
     */
    AddProductToCartEvent event = new AddProductToCartEvent();
    /**
     * Holds the success body in event mode, or the parsed 400 body in either mode.
     */
    CartResponse addProductToCartResponse = new CartResponse();
    /**
     * Carries the result in LiveData mode; the same instance is posted each time.
     */
    AddProductToCartModel model = new AddProductToCartModel();
    /**
     * Null when the one-argument constructor was used; that null is what sends onResponse down the
     * event-bus path.
     */
    MutableLiveData<AddProductToCartModel> liveData;

    /**
     * Event-bus mode: the product count goes on the event.
     */
    public AddProductToCartCallBack(int numberOfProduct) {
        event.setNumberOfProduct(numberOfProduct);
    }

    /**
     * LiveData mode: the product count goes on the model instead of the event, so event
     * subscribers from onFailure do not see it.
     */
    public AddProductToCartCallBack(int numberOfProduct, MutableLiveData<AddProductToCartModel> liveData) {
        model.setNumberOfProduct(numberOfProduct);
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // "599" marks transport failures; other throwables are printed and only their message is
        // kept. This path posts to the event bus even in LiveData mode.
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
        // The presence of a LiveData selects the channel; the two branches below set the same
        // fields on different objects.
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                CartResponse responseResponse = response.body();
                model.setSuccess(response.isSuccessful());
                model.setAddProductToCartResponse(responseResponse);
            } else {
                // The server's 400 body is parsed into a CartResponse and attached with its
                // message and code; a missing body or a read error leaves them unset.
                if (response.code() == 400) {
                    Gson gson = new Gson();
                    TypeAdapter<CartResponse> adapter = gson.getAdapter(CartResponse.class);
                    try {
                        if (response.errorBody() != null) {
                            CartResponse error = adapter.fromJson(response.errorBody().string());
                            addProductToCartResponse = error;
                            model.setAddProductToCartResponse(addProductToCartResponse);
                            model.setMessage(addProductToCartResponse.getMessage());
                            model.setErrorCode(addProductToCartResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug("cart", "exception " + e.getMessage());
                    }
                } else {
                    // E.g. a 502 gives error code "502" and the reason phrase as message.
                    model.setErrorCode(String.valueOf(response.code()));
                    model.setMessage(response.message());
                }
            }
            // postValue is used rather than setValue, so the result can be delivered from a
            // callback thread and is applied on the main thread.
            liveData.postValue(model);
        } else {
            event.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                addProductToCartResponse = response.body();
                event.setSuccess(response.isSuccessful());
                event.setAddProductToCartResponse(addProductToCartResponse);
            } else {
                // Same 400 handling as in LiveData mode, but applied to the event.
                if (response.code() == 400) {
                    Gson gson = new Gson();
                    TypeAdapter<CartResponse> adapter = gson.getAdapter(CartResponse.class);
                    try {
                        if (response.errorBody() != null) {
                            CartResponse error = adapter.fromJson(response.errorBody().string());
                            addProductToCartResponse = error;
                            event.setAddProductToCartResponse(addProductToCartResponse);
                            event.setMessage(addProductToCartResponse.getMessage());
                            event.setErrorCode(addProductToCartResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug("cart", "exception " + e.getMessage());
                    }
                } else {
                    // Non-400 failures report the status and reason, as in LiveData mode.
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                }
            }
            MyApplication.getInstance().eventBus.post(event);
        }

    }


}
