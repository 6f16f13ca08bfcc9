/*
 * Relays the outcome of a Retrofit call that returns a StatementResponse as a StatementEvent on
 * the application's event bus. The event is tagged with a caller-chosen type string. Callers must
 * call setType before the call completes, because both outcome methods copy the field into the
 * event only when they run. A reply counts as success only when HTTP succeeds and the status code
 * lies in 1000..1999.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.StatementEvent;
import com.lorrevo.android.rest.internal.response.StatementResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatementCallBack implements Callback<StatementResponse> {

    public static final String  CLASSTAG                                    = "StatementCallBack";
    /**
     * Created once with the callback and mutated by whichever outcome method runs, so each
     * instance suits a single call.
     */
    StatementEvent event = new StatementEvent();

    /**
     * This empty placeholder is replaced by response.body() on every successful HTTP reply.
     */
    StatementResponse mStatementResponse = new StatementResponse();
    String type;

    public String getType() {
        return type;
    }

    @Override
    public void onFailure(Call<StatementResponse> call, Throwable t) {
        // Failures are tagged "error_lorrevo" and I/O errors get code "599", unlike the response
        // path, which uses "error_internal".
        event.setErrorType("error_lorrevo");
        event.setType(type);
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<StatementResponse> call, Response<StatementResponse> response) {
        // The type is copied before branching, so success, status-error and HTTP-error events all
        // carry it.
        event.setType(type);
        if (response != null && response.isSuccessful()) {
            mStatementResponse = response.body();
            event.setStatementResponse(mStatementResponse);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mStatementResponse.getStatus() != null && mStatementResponse.getStatus().getCode() >= 1000 && mStatementResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // A failing status needs a non-null sysMessage before code and message are set.
                // For example, code 2001 with a message gives errorCode "2001". Without a message,
                // the event posts with only the response, type and error type.
                if (mStatementResponse.getStatus() != null && mStatementResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(mStatementResponse.getStatus().getCode()));
                    event.setMessage(mStatementResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // An HTTP failure such as 404 gives errorCode "404" and the reason phrase, with no
            // error type set.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    /**
     * Must be called before the call completes; a null type is copied through as null.
     */
    public void setType(String type) {
        this.type = type;
    }

}
