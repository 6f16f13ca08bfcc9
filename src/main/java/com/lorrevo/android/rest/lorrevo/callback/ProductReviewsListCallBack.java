package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.ProductReview;
import com.lorrevo.android.rest.lorrevo.event.ProductReviewsListEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one ProductReviewsListEvent to the app event bus per completed call.
 */
public class ProductReviewsListCallBack implements d_2<ArrayList<ProductReview>> {

    ProductReviewsListEvent event = new ProductReviewsListEvent();
    ArrayList<ProductReview> productReviews = new ArrayList<>();

    @Override
    public void onFailure(b<ArrayList<ProductReview>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {


            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(b<ArrayList<ProductReview>> call, r<ArrayList<ProductReview>> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            ArrayList<ProductReview> products = response.a();

            event.setSuccess(response.d());
            event.setProductReviews(products);
        } else {
            // Values other than 400 leave code and message unset. Only a 400 with no c() gets code
            // "400" and the message from response.e().
            if (response.b() == 400) {
                TypeAdapter<ProductReview> errorHandler = new Gson().getAdapter(ProductReview.class);
                if (response.c() != null) {
                    try {
                        // Appended to the field list, so element 0 is this body only when the list
                        // was empty before.
                        productReviews.add(errorHandler.fromJson(response.c().i()));
                        event.setErrorCode(productReviews.get(0).getErrorCode());
                        event.setMessage(productReviews.get(0).getMessage());
                        event.setProductReviews(productReviews);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.setErrorCode(String.valueOf(response.b()));
                    event.setMessage(response.e());
                }
            }
        }

        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
