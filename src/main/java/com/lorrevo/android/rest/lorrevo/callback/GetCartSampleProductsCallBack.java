/*
 * Turns the Retrofit result of a cart sample product request into a CartSampleProductModel posted
 * to a OneShotLiveData. Success stores the body list. A 400 copies the code and message from the
 * error body, parsed as ErrorCode. Other statuses store their code and reason phrase, and failures
 * are marked 599 for I/O errors or carry the exception message. When the live data is null, both
 * methods do nothing, so the result is dropped.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.CartSampleProductModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCartSampleProductsCallBack implements Callback<ArrayList<Product>> {

    public static final String CLASSTAG = "GetCartSampleProductsCallBack";

    ArrayList<Product> cartSampleProductResponse = new ArrayList<>();
    CartSampleProductModel model = new CartSampleProductModel();
    /**
     * The only output channel; there is no event-bus fallback here.
     */
    OneShotLiveData<CartSampleProductModel> liveData;

    public GetCartSampleProductsCallBack(OneShotLiveData<CartSampleProductModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<ArrayList<Product>> call, Throwable t) {
        // With no live data, a failure produces no update at all.
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // SocketTimeoutException is a subclass of IOException, so any I/O failure ends up with
            // code 599 and no message.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                model.setErrorCode("599");
                liveData.postValue(model);
            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
                liveData.postValue(model);
            }
        }
    }

    @Override
    public void onResponse(Call<ArrayList<Product>> call, Response<ArrayList<Product>> response) {
        if (liveData != null) {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
            model.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                cartSampleProductResponse = response.body();
                model.setSuccess(true);
                model.setCartSampleProductResponse(cartSampleProductResponse);
            } else if (response.code() == 400) {
                Gson g = new Gson();
                TypeAdapter adapter = g.getAdapter(ErrorCode.class);
                try {
                    if (response.errorBody() != null) {
                        ErrorCode errorCode = (ErrorCode) adapter.fromJson(response.errorBody().string());
                        model.setMessage(errorCode.getMessage());
                        model.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            } else {
                // Example: a 404 reply sets error code "404" and message from the HTTP reason
                // phrase.
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());
            }
            // The same model instance is posted on every response path, so an earlier result's
            // fields persist if the callback object is reused.
            liveData.postValue(model);
        }
    }
}
