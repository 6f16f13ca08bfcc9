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

import p.b;
import p.d_2;
import p.r;

/**
 * Reports to a OneShotLiveData when built with one, otherwise to eventBus.b. The model and event
 * fields are reused for every reply, so values from an earlier call remain unless overwritten.
 */
public class GetBankDayPromotionCallBack implements d_2<ArrayList<BankDayResponse>> {

    public static final String CLASSTAG = "GetBankDayPromotionCallBack";
    GetBankDayPromotionEvent event = new GetBankDayPromotionEvent();
    ArrayList<BankDayResponse> bankDayResponse = new ArrayList<>();
    OneShotLiveData<BankDayPromotionModel> liveData;
    BankDayPromotionModel model = new BankDayPromotionModel();

    public GetBankDayPromotionCallBack(OneShotLiveData<BankDayPromotionModel> liveData) {
        this.liveData = liveData;
    }

    public GetBankDayPromotionCallBack() {

    }

    @Override
    public void onFailure(b<ArrayList<BankDayResponse>> call, Throwable e) {
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // IOException, timeouts included, sets code 599. Any other error sets only the
            // message.
            if (e instanceof IOException || e instanceof SocketTimeoutException) {
                model.setErrorCode("599");
                // postValue rather than setValue, so this may run off the main thread.
                liveData.postValue(model);
            } else {
                e.printStackTrace();
                model.setMessage(e.getMessage());
                liveData.postValue(model);
            }
        } else {
            event.setErrorType("error_lorrevo");
            if (e instanceof IOException || e instanceof SocketTimeoutException) {

                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.b(event);
            } else {
                e.printStackTrace();
                event.setMessage(e.getMessage());
                MyApplication.getInstance().eventBus.b(event);
            }
        }
    }

    @Override
    public void onResponse(b<ArrayList<BankDayResponse>> call, r<ArrayList<BankDayResponse>> httpResponse) {
        if (liveData != null) {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + httpResponse.d());
            // Set before branching, so a successful model carries this error type too.
            model.setErrorType("error_lorrevo");
            if (httpResponse != null && httpResponse.d()) {
                bankDayResponse = httpResponse.a();
                model.setSuccess(true);
                model.setResponse(bankDayResponse);
            } else if (httpResponse.b() == 400) {

                Gson gson = new Gson();
                // A 400 body is read as an ErrorCode, not as the list type, and only its message
                // and code are copied.
                TypeAdapter<ErrorCode> adapter = gson.getAdapter(ErrorCode.class);

                try {
                    // If c() is null, the model is posted with just the error type.
                    if (httpResponse.c() != null) {
                        ErrorCode response = adapter.fromJson(httpResponse.c().i());
                        model.setMessage(response.getMessage());
                        model.setErrorCode(response.getErrorCode());
                    }

                } catch (IOException e) {
                    // A parse failure is logged and the model is still posted below.
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }

            } else {

                model.setErrorCode(String.valueOf(httpResponse.b()));
                model.setMessage(httpResponse.e());

            }
            liveData.postValue(model);
        } else {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + httpResponse.d());
            // Same handling as the LiveData path, but the outcome is written to the reused event.
            event.setErrorType("error_lorrevo");
            if (httpResponse != null && httpResponse.d()) {
                bankDayResponse = httpResponse.a();
                event.setSuccess(true);
                event.setResponse(bankDayResponse);
            } else if (httpResponse.b() == 400) {

                Gson gson = new Gson();
                TypeAdapter<ErrorCode> adapter = gson.getAdapter(ErrorCode.class);

                try {
                    if (httpResponse.c() != null) {
                        ErrorCode response = adapter.fromJson(httpResponse.c().i());
                        event.setMessage(response.getMessage());
                        event.setErrorCode(response.getErrorCode());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }

            } else {

                event.setErrorCode(String.valueOf(httpResponse.b()));
                event.setMessage(httpResponse.e());

            }
            MyApplication.getInstance().eventBus.b(event);


        }
    }
}
