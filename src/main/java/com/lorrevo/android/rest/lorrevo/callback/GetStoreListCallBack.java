/*
 * Delivers a store list request result either to a MutableLiveData of StoreListModel or as a
 * GetStoreListEvent on the application event bus. The route depends on whether setLiveData was
 * called before the callback fires. With live data, the model gets only the stores from the body
 * on 2xx and is set through setValue; otherwise the whole StoreListResponse is attached to the
 * event and posted. Error mapping is the same on both routes: a 400 reads errorCode and message
 * from the parsed error body, and other codes use the HTTP code and reason phrase. Call failures
 * use "599" for I/O errors or the exception message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.StoreListModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetStoreListEvent;
import com.lorrevo.android.rest.lorrevo.response.StoreListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetStoreListCallBack implements Callback<StoreListResponse>{

    private static final String CLASSTAG = "GetStoreListCallBack";
    /**
     * Null until setLiveData is called, and while null every result goes to the event bus.
     */
    MutableLiveData<StoreListModel> liveData;
    /**
     * Model and event are created once per instance and mutated in place by each callback.
     */
    private StoreListModel model = new StoreListModel();
    GetStoreListEvent event = new GetStoreListEvent();
    /**
     * Holds the last 400 error body parsed on the bus route.
     */
    StoreListResponse setLoginResponse = new StoreListResponse();


    /**
     * This must be called before the response or failure arrives, because both callbacks read the
     * field only at that moment.
     */
    public void setLiveData(MutableLiveData<StoreListModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<StoreListResponse> call, Response<StoreListResponse> response) {
           if (liveData != null){
                   model.setErrorType("error_lorrevo");
                   if (response != null && response.isSuccessful()) {
                       model.setSuccess(true);
                       // Only the stores list of the body reaches the model, not the whole
                       // response.
                       model.setStoreList(response.body().getStores());
                   } else {
                       if (response.code() == 400) {
                           Gson gson = new Gson();
                           TypeAdapter adapter = gson.getAdapter(StoreListResponse.class);
                           try {
                               if(response.errorBody()!=null){
                                   // The adapter is raw, and its result is read through the
                                   // ErrorCode type. string() consumes the error body, and an
                                   // IOException is logged while the model is still set.
                                   ErrorCode errorCode = (ErrorCode) adapter.fromJson((response.errorBody().string()));
                                   model.setErrorCode(errorCode.getErrorCode());
                                   model.setMessage(errorCode.getMessage());
                               }
                           } catch (IOException e) {
                               e.printStackTrace();
                               LogUtil.logDebug(CLASSTAG,"exception "+e.getMessage());
                           }
                       }else {
                           // For example, HTTP 500 gives errorCode "500" and the reason phrase.
                           model.setErrorCode(String.valueOf(response.code()));
                           model.setMessage(response.message());
                       }
                   }
                   // setValue is allowed only on the main thread. This relies on the callback
                   // arriving there, which is Retrofit's default for enqueued calls on Android.
                   liveData.setValue(model);
               }else{
                  {
                       event.setErrorType("error_lorrevo");
                       if (response != null && response.isSuccessful()) {
                           StoreListResponse models = response.body();
                           event.setSuccess(response.isSuccessful());
                           event.setStoreListResponse(models);
                       } else {
                           if (response.code() == 400) {
                               Gson gson = new Gson();
                               TypeAdapter<StoreListResponse> adapter = gson.getAdapter(StoreListResponse.class);
                               try {
                                   if(response.errorBody()!=null){
                                       // The chained assignment stores the parsed body in the
                                       // field and the local at once. The whole parsed response
                                       // goes on the event, alongside its message and error code.
                                       StoreListResponse apiErrorResponse = setLoginResponse = adapter.fromJson((response.errorBody().string()));
                                       event.setStoreListResponse(apiErrorResponse);
                                       event.setMessage(setLoginResponse.getMessage());
                                       event.setErrorCode(setLoginResponse.getErrorCode());
                                   }
                               } catch (IOException e) {
                                   e.printStackTrace();
                                   LogUtil.logDebug(CLASSTAG,"exception "+e.getMessage());
                               }

                           } else {
                               // Non-400 errors carry the HTTP code as text, for example "404".
                               event.setErrorCode(String.valueOf(response.code()));
                               event.setMessage(response.message());
                           }
                       }
                       MyApplication.getInstance().eventBus.post(event);
                   }
               }

    }

    @Override
    public void onFailure(Call<StoreListResponse> call, Throwable t) {
        if (liveData != null){
            model.setErrorType("error_lorrevo");
            // Timeouts are IOExceptions, so every I/O failure gives "599" with no message.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {

                model.setErrorCode("599");
            }else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
            }
            // Set synchronously like onResponse, so the same main-thread requirement applies.
            liveData.setValue(model);

        }else {
            event.setErrorType("error_lorrevo");
            // The bus route maps failures the same way and posts the event in both cases.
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
}
