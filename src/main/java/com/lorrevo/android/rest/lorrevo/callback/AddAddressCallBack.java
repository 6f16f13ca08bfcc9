/*
 * Reports the result of an address request as one AddAddressEvent posted on the application event
 * bus. Both callback methods fill the same event and post it once; subscribers read from it the
 * success flag, the parsed AddressForm, an error code and a message, with error type
 * "error_lorrevo".
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.AddAddressEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressCallBack implements Callback<AddressForm> {

    public static final String CLASSTAG = "AddAddressCallBack";
    /**
     * One event per callback instance, shared by both methods, so a callback object should serve a
     * single request or earlier values stay on the event.
     */
    AddAddressEvent event = new AddAddressEvent();

    public AddAddressCallBack() {
    }

    @Override
    public void onFailure(Call<AddressForm> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Transport failures get error code "599" and no message; any other throwable is printed
        // and only its message is passed on.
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
    public void onResponse(Call<AddressForm> call, Response<AddressForm> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            AddressForm responseResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setAddressForm(responseResponse);
        } else {
            // A 400 body is parsed as an AddressForm so the server's own code and message reach
            // the subscriber; with no error body, or if reading it throws, the event goes out
            // without them.
            if(response.code() == 400){
                Gson gson = new Gson();
                TypeAdapter<AddressForm> adapter = gson.getAdapter(AddressForm.class);
                try {
                    if (response.errorBody() != null) {
                        AddressForm error = adapter.fromJson(response.errorBody().string());
                        event.setAddressForm(error);
                        event.setErrorCode(error.getErrorCode());
                        event.setMessage(error.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            }else {
                // Any other status is reported as itself, e.g. 404 gives error code "404" and the
                // HTTP reason phrase as message.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
