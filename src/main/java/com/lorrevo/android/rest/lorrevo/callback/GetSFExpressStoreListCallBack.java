/*
 * Converts the result of an SF Express store list request into a GetSFExpressStoreListEvent posted
 * on the application event bus. A 2xx response replaces the store list field with the body and
 * marks success from isSuccessful(). A 400 with an error body parses that body as one Stores
 * entry, appends it, and takes the errorCode and message from the list's first element. A 400
 * without a body uses the HTTP code and reason phrase. Other codes post the event with only the
 * error type.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetSFExpressStoreListEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSFExpressStoreListCallBack implements Callback<ArrayList<Stores>> {
    public static final String CLASSTAG = "GetWishListCallBack";
    GetSFExpressStoreListEvent event= new GetSFExpressStoreListEvent();
    /**
     * Replaced by the body on success; error entries are appended to it instead.
     */
    ArrayList<Stores> storeListSF = new ArrayList<>();
    @Override
    public void onResponse(Call<ArrayList<Stores>> call, Response<ArrayList<Stores>> response) {
        event.setErrorType("error_lorrevo");
        LogUtil.logDebug(CLASSTAG,"response succees:"+response.isSuccessful());
        if (response != null && response.isSuccessful()) {
            storeListSF= response.body();
            event.setSuccess(response.isSuccessful());
            event.setSFStoreList(storeListSF);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<Stores> adapter = gson.getAdapter(Stores.class);
                if(response.errorBody()!=null){
                try {
                    // Because this appends, get(0) is the first element of whatever the list
                    // already holds. On a new instance that is the parsed error entry.
                    storeListSF.add(adapter.fromJson((response.errorBody().string())));
                    event.setErrorCode(storeListSF.get(0).getErrorCode());
                    event.setMessage(storeListSF.get(0).getMessage());
                    event.setSFStoreList(storeListSF);
                } catch (IOException e) {
                    // A read or parse IOException is printed, and the event is posted without
                    // error details.
                    e.printStackTrace();
                }
                }else {
                    // Only for a 400 without an error body, for example errorCode "400".
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                }
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<ArrayList<Stores>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Timeouts are IOExceptions too, so all I/O failures give "599" and no message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        }else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
