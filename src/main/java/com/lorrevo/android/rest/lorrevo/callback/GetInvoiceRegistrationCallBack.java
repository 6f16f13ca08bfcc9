/*
 * Receives the Retrofit result of an invoice registration request and reports it as a single
 * GetInvoiceRegistrationEvent on the application event bus. A success attaches the response body.
 * A 400 attaches its error body, parsed as an InvoiceRegistrationResponse, together with that
 * record's code and message. Any other status, or a thrown failure, carries a code or message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetInvoiceRegistrationEvent;
import com.lorrevo.android.rest.lorrevo.response.InvoiceRegistrationResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetInvoiceRegistrationCallBack  implements Callback<InvoiceRegistrationResponse> {

    public static final String CLASSTAG = "GetInvoiceRegistrationCallBack";
    GetInvoiceRegistrationEvent event= new GetInvoiceRegistrationEvent();
    /**
     * Replaced by the success body or the parsed 400 body; otherwise this initial empty instance
     * is never attached to the event.
     */
    InvoiceRegistrationResponse invoiceRegistrationResponse = new InvoiceRegistrationResponse();
    @Override
    public void onFailure(Call<InvoiceRegistrationResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Every IOException, timeouts included, is reported as 599 with no message; other
        // throwables pass their message through.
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
    public void onResponse(Call<InvoiceRegistrationResponse> call, Response<InvoiceRegistrationResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            invoiceRegistrationResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setResponse(invoiceRegistrationResponse);

        } else if (response.code() == 400) {
            Gson g = new Gson();
            TypeAdapter adapter = g.getAdapter(InvoiceRegistrationResponse.class);
            try {
                if (response.errorBody() != null) {
                    // errorBody().string() consumes the stream, so the body is read and parsed in
                    // this one call.
                    invoiceRegistrationResponse = (InvoiceRegistrationResponse) adapter.fromJson(response.errorBody().string());
                    event.setResponse(invoiceRegistrationResponse);
                    event.setMessage(invoiceRegistrationResponse.getMessage());
                    event.setErrorCode(invoiceRegistrationResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug(CLASSTAG, "exception:" + e.getMessage());
            }
        } else {
            // Example: a 500 reply gives error code "500" and the HTTP reason phrase as message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted on every response path, including a 400 whose error body is missing or fails to
        // read; then only the error type is set.
        MyApplication.getInstance().eventBus.post(event);
    }
}
