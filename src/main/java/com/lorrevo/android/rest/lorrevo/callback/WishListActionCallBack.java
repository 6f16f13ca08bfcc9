/*
 * Delivers the outcome of a wish-list action request either to a LiveData or to the application's
 * event bus. If the caller has set a MutableLiveData before the request completes, results go into
 * this callback's WishListActionModel and are posted there. Otherwise the same fields go into a
 * WishListActionEvent that is posted on the bus. Both paths follow the same rules: a 2xx response
 * copies the body with its error code and message, a 400 decodes the error body with Gson, and any
 * other status uses the HTTP code and reason phrase. A thrown failure becomes code 599 or the
 * exception's message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.WishListActionModel;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.android.rest.lorrevo.response.WishListActionResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishListActionCallBack implements Callback<WishListActionResponse> {
    public static final String ADD_TO_WISH_LIST = "ADD";
    public static final String EDIT_WISH_LIST = "EDIT";
    public static final String REMOVE_BY_WISH_LIST = "REMOVE";
    public static final String WISH_LIST_ADD_ALL_PRODUCT_TO_CART = "ADD_TO_CART";
    /**
     * Tag used for this class's debug logging.
     */
    public static final String CLASSTAG = "WishListActionCallBack";

    /**
     * Created once per callback instance, and posted on the bus only when no LiveData has been
     * set.
     */
    public WishListActionEvent event = new WishListActionEvent();
    /**
     * When non-null, this selects the LiveData path in both onResponse and onFailure; it stays
     * null unless setResponseLiveData is called.
     */
    MutableLiveData<WishListActionModel> responseLiveData;
    public WishListActionModel model = new WishListActionModel();

    /**
     * onResponse copies this flag onto the model or event; onFailure does not set it.
     */
    public boolean isContinueAction;
    WishListActionResponse wishListActionResponse;

    @Override
    public void onFailure(Call<WishListActionResponse> call, Throwable t) {

        if (responseLiveData != null) {
            model.setErrorType("error_lorrevo");
            // Any IOException, socket timeouts included, is reported as code 599 with no message.
            // Other throwables keep their message and leave the code unset.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                model.setErrorCode("599");
            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
            }
            // postValue can be called from any thread, and observers receive the model on the main
            // thread.
            responseLiveData.postValue(model);
        } else {
            event.setErrorType("error_lorrevo");
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                //Internet fail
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
    public void onResponse(Call<WishListActionResponse> call, Response<WishListActionResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        if (responseLiveData != null) {
            model.setErrorType("error_lorrevo");
            model.setContinueAction(isContinueAction);
            // isSuccessful covers every 2xx status. The body's own errorCode and message are
            // forwarded too, so a 2xx response can still pass a server-side error code to the
            // receiver.
            if (response != null && response.isSuccessful()) {
                wishListActionResponse = response.body();
                model.setSuccess(response.isSuccessful());
                model.setWishListActionResponse(wishListActionResponse);
                model.setErrorCode(wishListActionResponse.getErrorCode());
                model.setMessage(wishListActionResponse.getMessage());
            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<WishListActionResponse> adapter = gson.getAdapter(WishListActionResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // If reading or decoding throws an IOException, it is logged and the model
                        // is posted without a response, code or message.
                        wishListActionResponse = adapter.fromJson(response.errorBody().string());
                        model.setWishListActionResponse(wishListActionResponse);
                        model.setErrorCode(wishListActionResponse.getErrorCode());
                        model.setMessage(wishListActionResponse.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("wishActionEvent", "exception " + e.getMessage());
                }

            } else {
                // Any other status, for example 500, sets errorCode to "500" and uses the HTTP
                // reason phrase as the message.
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());
            }
            responseLiveData.postValue(model);

        } else {
            // This branch applies the same handling as the LiveData branch above, but fills the
            // bus event instead of the model.
            event.setErrorType("error_lorrevo");
            event.setContinueAction(isContinueAction);
            if (response != null && response.isSuccessful()) {
                wishListActionResponse = response.body();
                event.setSuccess(response.isSuccessful());
                event.setWishListActionResponse(wishListActionResponse);
                event.setErrorCode(wishListActionResponse.getErrorCode());
                event.setMessage(wishListActionResponse.getMessage());
            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<WishListActionResponse> adapter = gson.getAdapter(WishListActionResponse.class);
                try {
                    if (response.errorBody() != null) {
                        wishListActionResponse = adapter.fromJson(response.errorBody().string());
                        event.setWishListActionResponse(wishListActionResponse);
                        event.setErrorCode(wishListActionResponse.getErrorCode());
                        event.setMessage(wishListActionResponse.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("wishActionEvent", "exception " + e.getMessage());
                }

            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    /**
     * The view is stored on the shared model, so only LiveData observers receive it; the bus event
     * does not carry it.
     */
    public void setImageView(ImageView imageView) {
        model.setImageView(imageView);
    }

    /**
     * Call this before the request completes; once set, results go to this LiveData instead of the
     * event bus.
     */
    public void setResponseLiveData(MutableLiveData<WishListActionModel> responseLiveData) {
        this.responseLiveData = responseLiveData;
    }

    public void setTextView(TextView textView) {
        model.setTextView(textView);
    }
}
