/*
 * Reports the outcome of a product-list call in one of two ways, chosen by whether
 * setResponseLiveData was called. With a MutableLiveData set, the result goes out as a
 * ProductListResultResponse through postValue. Without one, a ProductListArrayEvent is posted on
 * the app event bus. Both callbacks read the LiveData and type fields when they run, so
 * setResponseLiveData and setType must be called before the call completes. The products and event
 * objects live on the instance, so values set by one completion stay for the next if the same
 * callback is reused.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProductListArrayEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListArrayCallBack implements Callback<ProductListResultResponse> {
    /**
     * Event posted on the bus path; it is the same object each time, so any field a branch leaves
     * unset keeps its earlier value.
     */
    ProductListArrayEvent event = new ProductListArrayEvent();
    /**
     * Starts empty so the failure paths on the LiveData path have an object to mark; a success
     * body or a parsed 400 body replaces it.
     */
    ProductListResultResponse products = new ProductListResultResponse();
    /**
     * Caller-supplied tag, copied onto the result as its API type or onto the event as its type,
     * so receivers can tell calls apart.
     */
    String type;
    /**
     * A non-null value selects LiveData delivery in both callbacks; null means event-bus delivery.
     */
    private MutableLiveData<ProductListResultResponse> responseLiveData;

    @Override
    public void onFailure(Call<ProductListResultResponse> call, Throwable t) {
        if (responseLiveData != null) {
            products.setErrorType("error_lorrevo");
            // Any IOException, socket timeouts included, maps to code 599 with no message; other
            // throwables have their stack trace printed and their message copied instead.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                products.setErrorCode("599");
            } else {
                t.printStackTrace();
                products.setMessage(t.getMessage());
            }
            responseLiveData.postValue(products);
        } else {
            event.setErrorType("error_lorrevo");
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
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
    public void onResponse(Call<ProductListResultResponse> call, Response<ProductListResultResponse> response) {

        if (responseLiveData != null) {
            products.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                // The body replaces the preset object, so the "error_lorrevo" type set just above
                // is not on the posted result in this case.
                products = response.body();
                products.setSuccess(response.isSuccessful());
            } else {
                // Only 400 is examined further; any other failing status posts the object with
                // just the error type and the API type set.
                if (response.code() == 400) {
                    TypeAdapter<ProductListResultResponse> errorHandler = new Gson().getAdapter(ProductListResultResponse.class);
                    if (response.errorBody() != null) {
                        try {
                            // The 400 body is parsed into the success type, so the server's own
                            // code and message arrive in its fields; if reading or parsing throws,
                            // the earlier object is posted unchanged.
                            products = errorHandler.fromJson(response.errorBody().string());
                            products.setErrorCode(products.getErrorCode());
                            products.setMessage(products.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    } else {
                        products.setErrorCode(String.valueOf(response.code()));
                        products.setMessage(response.message());
                    }
                }
            }
            // Stamped after every branch, so the observer can see which call produced the value.
            products.setApiType(type);
            responseLiveData.postValue(products);
        } else {
            event.setErrorType("error_lorrevo");
            // On this path the type goes onto the event itself rather than onto the response.
            event.setType(type);
            if (response != null && response.isSuccessful()) {
                ProductListResultResponse result = response.body();

                event.setSuccess(response.isSuccessful());
                event.setProductListResultResponse(result);
            } else {
                if (response.code() == 400) {
                    TypeAdapter<ProductListResultResponse> errorHandler = new Gson().getAdapter(ProductListResultResponse.class);
                    if (response.errorBody() != null) {
                        try {
                            products = errorHandler.fromJson(response.errorBody().string());
                            event.setErrorCode(products.getErrorCode());
                            event.setProductListResultResponse(products);
                            event.setMessage(products.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    } else {
                        event.setErrorCode(String.valueOf(response.code()));
                        event.setMessage(response.message());
                    }
                } else {
                    // Non-400 failures mark the event unsuccessful, clear any response left from
                    // an earlier completion and carry the status: for example, 500 gives code
                    // "500" with the reason phrase.
                    event.setSuccess(false);
                    event.setProductListResultResponse(null);
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                }
            }

            // Each branch on this path reaches this single post.
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    /**
     * Call before the request is enqueued to switch delivery from the event bus to this LiveData.
     */
    public void setResponseLiveData(MutableLiveData<ProductListResultResponse> responseLiveData) {
        this.responseLiveData = responseLiveData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
