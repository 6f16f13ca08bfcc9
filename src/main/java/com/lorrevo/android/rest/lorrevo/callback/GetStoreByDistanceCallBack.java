/*
 * Posts a GetStoreByDistanceEvent on the application event bus with the result of a
 * store-by-distance request. A 2xx response attaches the body list and sets success from
 * isSuccessful(). A 400 with an error body takes errorCode and message from the parsed body. Other
 * non-2xx codes use the HTTP code and reason phrase, and call failures give "599" for I/O errors
 * or the exception message otherwise. The event is an instance field, reused and posted after
 * every branch.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetStoreByDistanceEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetStoreByDistanceCallBack implements Callback<ArrayList<Stores>> {
    GetStoreByDistanceEvent event =new GetStoreByDistanceEvent();
    /**
     * Replaced by the response body on success and passed to the event as is.
     */
    ArrayList<Stores> stores=new ArrayList();

    @Override
    public void onResponse(Call<ArrayList<Stores>> call, Response<ArrayList<Stores>> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            stores=response.body();
            // isSuccessful() is already known to be true here, so success is set to true.
            event.setSuccess(response.isSuccessful());
            event.setStores(stores);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter adapter = gson.getAdapter(Stores.class);
                try {
                    if(response.errorBody()!=null){
                        // string() consumes the error body. A read or parse IOException is logged,
                        // and the event is posted without error details.
                        ErrorCode errorCode = (ErrorCode) adapter.fromJson((response.errorBody().string()));
                        event.setMessage(errorCode.getMessage());
                        event.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("StoreByDistanceEvent","exception "+e.getMessage());
                }

            } else {
                // For example, HTTP 404 gives errorCode "404".
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<ArrayList<Stores>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so all I/O failures map to "599" without a
        // message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        }else {
            // Other throwables carry their message but no error code.
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
