/*
 * Receives the Retrofit reply for the bank-day promotion list and reports it either to a
 * OneShotLiveData, when the instance was built with one, or as a GetBankDayPromotionEvent on the
 * application event bus. Both paths sort replies the same way. A 2xx reply carries the list, a 400
 * reply is parsed with Gson into an ErrorCode whose message and code are copied, and any other
 * status yields the HTTP code and reason phrase. The list, the model and the event are each
 * created once per instance and reused.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.BankDayPromotionModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetBankDayPromotionEvent;
import com.lorrevo.android.rest.lorrevo.response.BankDayResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports to a OneShotLiveData when built with one, otherwise to eventBus.post. The model and event
 * fields are reused for every reply, so values from an earlier call remain unless overwritten.
 */
public class GetBankDayPromotionCallBack implements Callback<ArrayList<BankDayResponse>> {

    public static final String CLASSTAG = "GetBankDayPromotionCallBack";
    GetBankDayPromotionEvent event = new GetBankDayPromotionEvent();
    /**
     * Replaced by the reply body on each success, so it holds the last list that arrived.
     */
    ArrayList<BankDayResponse> bankDayResponse = new ArrayList<>();
    /**
     * Stays null with the no-argument constructor, which selects the event-bus path in both
     * callbacks.
     */
    OneShotLiveData<BankDayPromotionModel> liveData;
    /**
     * A single model instance, handed to the LiveData on every delivery.
     */
    BankDayPromotionModel model = new BankDayPromotionModel();

    public GetBankDayPromotionCallBack(OneShotLiveData<BankDayPromotionModel> liveData) {
        this.liveData = liveData;
    }

    public GetBankDayPromotionCallBack() {

    }

    @Override
    public void onFailure(Call<ArrayList<BankDayResponse>> call, Throwable e) {
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // SocketTimeoutException extends IOException, so any I/O failure is reported as code
            // "599" with the message unchanged.
            if (e instanceof IOException || e instanceof SocketTimeoutException) {
                model.setErrorCode("599");
                liveData.postValue(model);
            } else {
                // Non-I/O errors update only the message, and errorCode from an earlier reply
                // remains.
                e.printStackTrace();
                model.setMessage(e.getMessage());
                liveData.postValue(model);
            }
        } else {
            event.setErrorType("error_lorrevo");
            if (e instanceof IOException || e instanceof SocketTimeoutException) {

                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.post(event);
            } else {
                e.printStackTrace();
                event.setMessage(e.getMessage());
                MyApplication.getInstance().eventBus.post(event);
            }
        }
    }

    @Override
    public void onResponse(Call<ArrayList<BankDayResponse>> call, Response<ArrayList<BankDayResponse>> httpResponse) {
        if (liveData != null) {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + httpResponse.isSuccessful());
            // The error type is set before the reply is sorted, so it is present on successes too.
            model.setErrorType("error_lorrevo");
            if (httpResponse != null && httpResponse.isSuccessful()) {
                bankDayResponse = httpResponse.body();
                model.setSuccess(true);
                model.setResponse(bankDayResponse);
            } else if (httpResponse.code() == 400) {

                Gson gson = new Gson();
                // Error bodies are parsed as ErrorCode rather than as list elements; only its
                // message and code reach the model, and the model's response list is left as
                // before.
                TypeAdapter<ErrorCode> adapter = gson.getAdapter(ErrorCode.class);

                try {
                    if (httpResponse.errorBody() != null) {
                        ErrorCode response = adapter.fromJson(httpResponse.errorBody().string());
                        model.setMessage(response.getMessage());
                        model.setErrorCode(response.getErrorCode());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }

            } else {

                // For example, a 503 with reason "Service Unavailable" gives errorCode "503" and
                // that reason as the message.
                model.setErrorCode(String.valueOf(httpResponse.code()));
                model.setMessage(httpResponse.message());

            }
            // Delivered for every outcome, including when reading the error body throws.
            liveData.postValue(model);
        } else {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + httpResponse.isSuccessful());
            event.setErrorType("error_lorrevo");
            if (httpResponse != null && httpResponse.isSuccessful()) {
                bankDayResponse = httpResponse.body();
                event.setSuccess(true);
                event.setResponse(bankDayResponse);
            } else if (httpResponse.code() == 400) {

                Gson gson = new Gson();
                TypeAdapter<ErrorCode> adapter = gson.getAdapter(ErrorCode.class);

                try {
                    if (httpResponse.errorBody() != null) {
                        // Same parsing as the LiveData path; the event's response list is not
                        // touched on a 400.
                        ErrorCode response = adapter.fromJson(httpResponse.errorBody().string());
                        event.setMessage(response.getMessage());
                        event.setErrorCode(response.getErrorCode());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }

            } else {

                // Any status other than 2xx or 400 reports its numeric code as text along with the
                // reason phrase.
                event.setErrorCode(String.valueOf(httpResponse.code()));
                event.setMessage(httpResponse.message());

            }
            MyApplication.getInstance().eventBus.post(event);


        }
    }
}
