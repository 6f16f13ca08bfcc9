/*
 * Reports a Retrofit call that returns a list of brand entries through a GetMasterBrandEvent
 * posted on the application event bus. A 2xx reply hands the list to the event; a 400 reply's
 * error body holds one object, which is decoded and wrapped in a one-entry list so subscribers
 * read errors from the same list field. Thrown failures and other statuses carry a code or message
 * only.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetMasterBrandEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterBrandCallBack implements Callback<ArrayList<Stores.BrandData>> {
    GetMasterBrandEvent event=new GetMasterBrandEvent();
     /**
      * Starts as an empty list; a 2xx reply replaces it with the body's list, while the 400 path
      * clears and refills whatever list it holds.
      */
     ArrayList<Stores.BrandData> brandDataArrayList=new ArrayList<Stores.BrandData>();
    @Override
    public void onFailure(Call<ArrayList<Stores.BrandData>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
            return;
        }
        t.printStackTrace();
        event.setMessage(t.getMessage());
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<ArrayList<Stores.BrandData>> call, Response<ArrayList<Stores.BrandData>> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {

         // The field now refers to the list Retrofit decoded, not to the list created at
         // construction.
         brandDataArrayList=response.body();
            event.setSuccess(response.isSuccessful());
           event.setMasterBrandByCategoryIDResponses(brandDataArrayList);


        }else if(response.code()==400){
                // The adapter is for a single BrandData, not a list, because the 400 error body is
                // decoded as one object.
                TypeAdapter typeAdapter = new Gson().getAdapter(Stores.BrandData.class);
                try {
                    if (response.errorBody() != null) {
                        // The error body is read once and becomes the single entry of the list.
                        Stores.BrandData errorData = (Stores.BrandData)typeAdapter.fromJson(response.errorBody().string());
                        // Clearing drops entries left from an earlier reply handled by this same
                        // callback instance.
                        brandDataArrayList.clear();
                        brandDataArrayList.add(errorData);
                        event.setMasterBrandByCategoryIDResponses(brandDataArrayList);
                        // After the add the list holds one entry, so message and error code come
                        // from the decoded error object.
                        event.setMessage(brandDataArrayList.size()==0?"":brandDataArrayList.get(0).getMessage());
                        event.setErrorCode(brandDataArrayList.size()==0?"":brandDataArrayList.get(0).getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cart", "exception " + e.getMessage());
                }
        }else {
            // Other statuses, e.g. 404, give code "404" and the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
