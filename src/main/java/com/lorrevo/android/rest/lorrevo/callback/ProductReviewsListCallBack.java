/*
 * Reports the result of a product-review list call as a ProductReviewsListEvent on the app event
 * bus. On success the body list passes straight through. A 400 that has an error body wraps the
 * parsed ProductReview error object in the stored list. Every other failure carries the status
 * code and reason phrase. Each branch ends by posting the same event object.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.ProductReview;
import com.lorrevo.android.rest.lorrevo.event.ProductReviewsListEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductReviewsListCallBack implements Callback<ArrayList<ProductReview>> {

    /**
     * Reused across completions, so fields a branch does not set keep their earlier values.
     */
    ProductReviewsListEvent event = new ProductReviewsListEvent();
    /**
     * Collects parsed 400 error objects; it is never cleared, so code and message come from its
     * first element.
     */
    ArrayList<ProductReview> productReviews = new ArrayList<>();

    @Override
    public void onFailure(Call<ArrayList<ProductReview>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, maps to 599; anything else carries its message.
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
    public void onResponse(Call<ArrayList<ProductReview>> call, Response<ArrayList<ProductReview>> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            ArrayList<ProductReview> products = response.body();

            // The success flag is copied from isSuccessful(), which is true in this branch.
            event.setSuccess(response.isSuccessful());
            event.setProductReviews(products);
        } else {
            // Values other than 400 get their status code and response.message(). A 400 with no c() gets code
            // "400" and the message from response.message().
            if (response.code() == 400) {
                TypeAdapter<ProductReview> errorHandler = new Gson().getAdapter(ProductReview.class);
                if (response.errorBody() != null) {
                    try {
                        // The parsed error object is appended to the stored list; on a fresh
                        // instance it becomes element 0, which supplies the code and message.
                        productReviews.add(errorHandler.fromJson(response.errorBody().string()));
                        event.setErrorCode(productReviews.get(0).getErrorCode());
                        event.setMessage(productReviews.get(0).getMessage());
                        event.setProductReviews(productReviews);
                    } catch (IOException e) {
                        // A read or parse failure leaves the code and message as they were before
                        // this response.
                        e.printStackTrace();
                    }
                } else {
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }

        // Posted once at the end of onResponse, whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }
}
