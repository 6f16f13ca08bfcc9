/*
 * Posts a GetNotifyMeListEvent on the application event bus for each result of a request that
 * returns a list of products. A 2xx response marks the event successful and attaches the body
 * list. A 400 response takes errorCode and message from the parsed error body. Other HTTP codes
 * use the status code and reason phrase, and a call failure uses "599" for I/O errors or the
 * exception message otherwise.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetNotifyMeListEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetNotifyMeListCallBack implements Callback<ArrayList<Product>> {
   /**
    * Created once per instance and posted after every branch, so repeated calls on one instance
    * reuse this object.
    */
   GetNotifyMeListEvent event= new GetNotifyMeListEvent();
     ArrayList<Product> products= new ArrayList<>();
    public static final String CLASSTAG = "PurchaseCardSmsResendCallBack";

    @Override
    public void onResponse(Call<ArrayList<Product>> call, Response<ArrayList<Product>> response) {
        LogUtil.logDebug(CLASSTAG,"suxdsd:"+response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {

            // The body replaces the field as is, including a null body on a 2xx without content.
            products = response.body();
            event.setSuccess(true);
            event.setProducts(products);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<BaseStatus> adapter = gson.getAdapter(BaseStatus.class);
                try {
                    if(response.errorBody()!=null){
                        // string() consumes the error body. A read or parse IOException is logged,
                        // and the event is posted without a message or error code from this
                        // branch.
                        ErrorCode errorCode = adapter.fromJson((response.errorBody().string()));
                        event.setMessage(errorCode.getMessage());
                        event.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG,"exception "+e.getMessage());
                }
            }else {
                // For example, HTTP 404 gives errorCode "404" and the reason phrase as the
                // message.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<ArrayList<Product>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException extends IOException, so every I/O failure maps to "599" and
        // carries no message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        }else {
            // Other throwables keep their exception message but get no error code.
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
