/*
 * Turns the result of a product payment-refund Retrofit call into a
 * ProductDetailPaymentRefundEvent posted on the application event bus. onFailure handles transport
 * errors, giving code 599 for any I/O failure and the throwable's message otherwise. For a 2xx
 * reply, onResponse carries the body as success. For a 400 reply it parses the JSON error body
 * into the same response type for the server's message and code, and for other statuses it carries
 * the HTTP code and reason phrase. Both the event and the response field live as long as the
 * callback.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProductDetailPaymentRefundEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductDetailPaymentRefundResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailPaymentRefundCallBack implements Callback<ProductDetailPaymentRefundResponse> {
    ProductDetailPaymentRefundEvent event = new ProductDetailPaymentRefundEvent();
    /**
     * Replaced by the body on success or by the parsed error on a 400 reply.
     */
    ProductDetailPaymentRefundResponse productDetailPaymentRefundResponse = new ProductDetailPaymentRefundResponse();

    @Override
    public void onFailure(Call<ProductDetailPaymentRefundResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so the first test alone already catches every
        // I/O failure.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Other throwables leave the error code unset; their message becomes the event
            // message.
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }

    }

    @Override
    public void onResponse(Call<ProductDetailPaymentRefundResponse> call, Response<ProductDetailPaymentRefundResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            // The body may be null and is passed on as it is.
            productDetailPaymentRefundResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setProductDetailPaymentRefundResponse(productDetailPaymentRefundResponse);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ProductDetailPaymentRefundResponse> adapter = gson.getAdapter(ProductDetailPaymentRefundResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // string() reads the error body once; the parsed object supplies the
                        // message and error code.
                        productDetailPaymentRefundResponse = adapter.fromJson(response.errorBody().string());
                        event.setProductDetailPaymentRefundResponse(productDetailPaymentRefundResponse);
                        event.setMessage(productDetailPaymentRefundResponse.getMessage());
                        event.setErrorCode(productDetailPaymentRefundResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    // A read failure leaves only the error type set on the posted event.
                    e.printStackTrace();
                    LogUtil.logDebug("productDetail", "exception " + e.getMessage());
                }
            } else {
                // For example, a 500 reply posts code "500" and its reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        }

        // Posted once per reply, after whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }
}
