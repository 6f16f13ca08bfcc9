/*
 * Converts the result of a Retrofit call for a CathayBankOneClickPayResponse into one
 * CathayBankOneClickEvent stamped with the caller's type string, and posts it on the application's
 * event bus. The constructor is the only place the event is created. The two callback methods then
 * fill it: body and success for a 2xx, the parsed error body with its code and message for a 400,
 * and a status code or exception message otherwise.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CathayBankOneClickEvent;
import com.lorrevo.android.rest.lorrevo.response.CathayBankOneClickPayResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CathayBankOneClickCallBack implements Callback<CathayBankOneClickPayResponse> {
    public static final String CLASSTAG = "CathayBankOneClickCallBack";

    /**
     * Created in the constructor; the null initializer is overwritten before any callback can run.
     */
    CathayBankOneClickEvent event = null;

    String type;

    public CathayBankOneClickCallBack(String type) {
        event = new CathayBankOneClickEvent();
        this.type = type;
        // The type is kept both in the field and on the event, so subscribers receive it with the
        // result.
        event.setType(type);
    }

    @Override
    public void onFailure(Call<CathayBankOneClickPayResponse> call, Throwable t) {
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

    @Override
    public void onResponse(Call<CathayBankOneClickPayResponse> call, Response<CathayBankOneClickPayResponse> response) {
        event.setErrorType("error_lorrevo");
        // Left null for statuses other than 2xx and 400, so those events carry no response object,
        // only a code and a message.
        CathayBankOneClickPayResponse cathayBankOneClickPayResponse = null;
        if (response != null && response.isSuccessful()) {
            cathayBankOneClickPayResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setResponse(cathayBankOneClickPayResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<CathayBankOneClickPayResponse> accountLinkAccountResponseJsonAdapter = gson.getAdapter(CathayBankOneClickPayResponse.class);
            try {
                if (response.errorBody() != null) {
                    cathayBankOneClickPayResponse = accountLinkAccountResponseJsonAdapter.fromJson(response.errorBody().string());
                    event.setResponse(cathayBankOneClickPayResponse);
                    event.setErrorCode(cathayBankOneClickPayResponse.getErrorCode());
                    event.setMessage(cathayBankOneClickPayResponse.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("CathayBankOneClickCallBack", "exception " + e.getMessage());
            }
        } else {
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
