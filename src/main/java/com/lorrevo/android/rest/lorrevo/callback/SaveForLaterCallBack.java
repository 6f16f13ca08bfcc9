/*
 * Turns the reply to a save-for-later request into a status object and hands it to one of two
 * receivers. The body is read as raw text, not parsed. When a OneShotLiveData was given to the
 * constructor, a SaveForLaterModel is filled and posted to it; otherwise a
 * SaveForLaterResponseEvent is filled and posted on the application event bus. Both branches
 * follow the same rules: a transport failure gets code 599, a 2xx body reading success sets the
 * success flag, a 400 takes its code and message from the JSON error body, and any other status
 * carries the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.SaveForLaterModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.SaveForLaterResponseEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveForLaterCallBack implements Callback<ResponseBody>{

    public static final String CLASSTAG = "SaveForLaterCallBack";
    /**
     * The event and the model are each created once per callback and never cleared, so values set
     * by an earlier call on this same instance stay on the object that is posted next.
     */
    SaveForLaterResponseEvent event = new SaveForLaterResponseEvent();
    SaveForLaterModel model=new SaveForLaterModel();
    /**
     * Stays null when the no-argument constructor is used, and that null is what sends every
     * result to the event bus instead.
     */
    OneShotLiveData<SaveForLaterModel> liveData;

    public SaveForLaterCallBack() {
    }

    public SaveForLaterCallBack(OneShotLiveData<SaveForLaterModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

        if(liveData!=null){
            model.setErrorType("error_lorrevo");
            // An I/O failure such as a timeout or a dropped connection is reported only as code
            // 599 with no message; any other throwable carries its message and no code.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                model.setErrorCode("599");
                liveData.postValue(model);

            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
                liveData.postValue(model);

            }
        }else{
            event.setErrorType("error_lorrevo");
            if (t instanceof IOException ||t instanceof SocketTimeoutException) {
                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.post(event);
            } else {
                t.printStackTrace();
                event.setMessage(t.getMessage());
                MyApplication.getInstance().eventBus.post(event);
            }
        }

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if(liveData!=null){
            model.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                try {
                    // The body is consumed as a plain string, and an OkHttp body can be read only
                    // once.
                    String resp = response.body().string();
                    // Removes every double quote, so a JSON string reply such as "success" in
                    // quotes compares equal to success; the comparison also ignores case.
                    resp = resp.replace("\"", "");
                    LogUtil.logDebug(CLASSTAG, "respresp:" + resp);
                    // Any other 2xx text leaves success as it was and sets no error code.
                    if (resp.equalsIgnoreCase("success")){
                        model.setSuccess(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ErrorCode> gError = gson.getAdapter(ErrorCode.class);
                ErrorCode errorLogin;
                try {
                    //Should happen only in error cases
                    if (response.errorBody() != null) {
                        errorLogin = gError.fromJson(response.errorBody().string());
                        model.setMessage(errorLogin.getMessage());
                        model.setErrorCode(errorLogin.getErrorCode());
                    }

                } catch (IOException e) {
                    // If the error body cannot be read, only a log line is written, so the model
                    // is posted without a code or message from this reply.
                    e.printStackTrace();
                    LogUtil.logDebug("saveLaterEvent", "exception " + e.getMessage());
                }


            } else {
                // For example, a 500 reply posts error code "500" with the HTTP reason phrase as
                // its message.
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());

            }
            // Posted once on every response path, including unmatched 2xx text and an unreadable
            // 400 body.
            liveData.postValue(model);
        }else{
            // Applies the same rules as the liveData branch above, but to the event.
            event.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                try {
                    String resp = response.body().string();
                    resp = resp.replace("\"", "");
                    LogUtil.logDebug(CLASSTAG, "respresp:" + resp);
                    if (resp.equalsIgnoreCase("success")){
                        event.setSuccess(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ErrorCode> gError = gson.getAdapter(ErrorCode.class);
                ErrorCode errorLogin;
                try {
                    //Should happen only in error cases
                    if (response.errorBody() != null) {
                        errorLogin = gError.fromJson(response.errorBody().string());
                        event.setMessage(errorLogin.getMessage());
                        event.setErrorCode(errorLogin.getErrorCode());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("saveLaterEvent", "exception " + e.getMessage());
                }


            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());

            }

            // Unlike the liveData branch, this result goes to every subscriber on the shared
            // application bus.
            MyApplication.getInstance().eventBus.post(event);
        }


    }
}
