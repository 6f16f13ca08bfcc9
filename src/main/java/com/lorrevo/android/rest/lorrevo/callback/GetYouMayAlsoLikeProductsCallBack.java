/*
 * Handles a request for "you may also like" products and posts one YouMayAlsoLikeProductsEvent on
 * the application event bus. Before any outcome is recorded, the event is tagged with
 * "error_lorrevo" and with the caller's eventId and tabPosition. A 2xx reply puts the product list
 * on the event with success true. A 400 error body is decoded as a BaseStatus and supplies the
 * message and error code. Other non-2xx codes pass the HTTP status and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.YouMayAlsoLikeProductsEvent;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetYouMayAlsoLikeProductsCallBack implements Callback<ArrayList<YouMayAlsoLikeProducts>> {

    public static final String CLASSTAG = "ProductsCallBack";

    YouMayAlsoLikeProductsEvent event = new YouMayAlsoLikeProductsEvent();
    /**
     * Starts empty and is replaced by the body after a 2xx reply; the error paths never touch it.
     */
    ArrayList<YouMayAlsoLikeProducts> products = new ArrayList<>();
    /**
     * Supplied by the caller and copied onto the event on every path, with no meaning checked
     * here.
     */
    int eventId;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    int tabPosition = 0;

    public GetYouMayAlsoLikeProductsCallBack(int eventId) {
        this.eventId = eventId;
    }

    public GetYouMayAlsoLikeProductsCallBack(int eventId, int tabPosition) {
        this.eventId = eventId;
        this.tabPosition = tabPosition;
    }

    @Override
    public void onFailure(Call<ArrayList<YouMayAlsoLikeProducts>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        event.setEventId(eventId);
        event.setTabPosition(tabPosition);

        // SocketTimeoutException is an IOException subclass, so timeouts also get "599". Failures
        // also carry eventId and tabPosition on the event.
        if ((t instanceof IOException) || (t instanceof SocketTimeoutException)) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<YouMayAlsoLikeProducts>> call, Response<ArrayList<YouMayAlsoLikeProducts>> response) {

        // The success flag is logged before the event is prepared or the outcome is checked.
        LogUtil.logDebug(CLASSTAG, "response:" + response.isSuccessful());

        event.setErrorType("error_lorrevo");
        event.setEventId(eventId);
        event.setTabPosition(tabPosition);
        if (response != null && response.isSuccessful()) {
            products = response.body();
            // Success is set to the literal true here, since this branch runs only for a 2xx
            // reply.
            event.setSuccess(true);
            event.setProducts(products);
        } else {
            if (response.code() == 400) {
                // The decoded BaseStatus is assigned to an ErrorCode variable below, so BaseStatus
                // must be a subtype of ErrorCode for this to compile.
                TypeAdapter<BaseStatus> adapter = new Gson().getAdapter(BaseStatus.class);
                try {
                    if (response.errorBody() != null) {
                        ErrorCode errorCode = adapter.fromJson(response.errorBody().string());
                        event.setMessage(errorCode.getMessage());
                        // Only the message and code are kept; the event gets no product list on a
                        // 400.
                        event.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read or decode failure is logged and printed; the event is still posted
                    // with the IDs but no code or message.
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            } else {
                // Any other non-2xx code becomes its number in text, e.g. 404 becomes "404",
                // together with the reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
