/*
 * Handles the Retrofit result of a cart redemption product list request and reports it through one
 * of two channels, chosen by which constructor built the instance. With a OneShotLiveData, it
 * posts a CartRedemptionModel. Without one, it posts a GetCartRedemptionProductsResponseEvent on
 * the application event bus. Both channels classify results the same way: success with the body
 * list, a 400 whose error body is parsed as ErrorCode for its code and message, any other status
 * with its code and reason phrase, or a failure marked 599 for I/O errors and carrying the
 * throwable's message otherwise.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.CartRedemptionModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetCartRedemptionProductsResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCartRedemptionProductsCallBack implements Callback<ArrayList<CartRedemptionProductsResponse>> {

    public static final String CLASSTAG = "GetCartRedemptionProductsCallBack";

    GetCartRedemptionProductsResponseEvent event = new GetCartRedemptionProductsResponseEvent();
    ArrayList<CartRedemptionProductsResponse> cartRedemptionProductsResponse = new ArrayList<>();
    CartRedemptionModel model = new CartRedemptionModel();
    /**
     * Decides the output channel: when non-null every result goes to this live data, when null
     * every result goes to the event bus.
     */
    OneShotLiveData<CartRedemptionModel> liveData;

    /**
     * Results go to the given live data; the event field is then left unused.
     */
    public GetCartRedemptionProductsCallBack(OneShotLiveData<CartRedemptionModel> liveData) {
        this.liveData = liveData;
    }

    /**
     * Leaves liveData null, so this instance reports only through the event bus.
     */
    public GetCartRedemptionProductsCallBack() {

    }

    @Override
    public void onFailure(Call<ArrayList<CartRedemptionProductsResponse>> call, Throwable t) {
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // Any IOException, timeouts included, is reported as code 599 with no message;
            // anything else keeps its exception message.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                model.setErrorCode("599");
                // postValue hands the model over for delivery on the main thread, so it works
                // whichever thread calls back.
                liveData.postValue(model);
            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
                liveData.postValue(model);
            }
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
    public void onResponse(Call<ArrayList<CartRedemptionProductsResponse>> call, Response<ArrayList<CartRedemptionProductsResponse>> response) {
        if (liveData != null) {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
            model.setErrorType("error_lorrevo");
            // On success the model is flagged and given the body list as returned, which Retrofit
            // leaves null for an empty body.
            if (response != null && response.isSuccessful()) {
                cartRedemptionProductsResponse = response.body();
                model.setSuccess(true);
                model.setCartRedemptionProductsResponse(cartRedemptionProductsResponse);
            } else if (response.code() == 400) {
                Gson g = new Gson();
                TypeAdapter adapter = g.getAdapter(ErrorCode.class);
                try {
                    if (response.errorBody() != null) {
                        // The error body can be read only once, so it is converted to a string and
                        // parsed in one step.
                        ErrorCode errorCode = (ErrorCode) adapter.fromJson(response.errorBody().string());
                        model.setMessage(errorCode.getMessage());
                        model.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            } else {
                // Example: a 500 reply sets error code "500" and the HTTP reason phrase as the
                // message.
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());
            }
            // Delivered on every response path, even when a 400 body was missing or failed to
            // parse and only the error type is set.
            liveData.postValue(model);
        } else {
            // Same classification as the live-data branch, written onto the event instead of the
            // model.
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
            event.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                cartRedemptionProductsResponse = response.body();
                event.setSuccess(true);
                event.setCartRedemptionProductsResponse(cartRedemptionProductsResponse);
            } else if (response.code() == 400) {
                Gson g = new Gson();
                TypeAdapter adapter = g.getAdapter(ErrorCode.class);
                try {
                    if (response.errorBody() != null) {
                        ErrorCode errorCode = (ErrorCode) adapter.fromJson(response.errorBody().string());
                        event.setMessage(errorCode.getMessage());
                        event.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
            // The event is posted once per response, after whichever branch ran.
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
