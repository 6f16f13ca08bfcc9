/*
 * Converts each Retrofit address-book reply into either a GetAddressBookResponse pushed to a
 * MutableLiveData or a GetAddressBookEvent posted on the event bus. The choice is made in each
 * callback by whether setLiveData has stored a non-null value, so it must be set before the reply
 * arrives. The LiveData path builds a new response object for every reply and fills its error
 * fields itself, while the event path writes into one event reused across replies. Both paths sort
 * replies the same way: 2xx, 400 with a Gson-parsed error body, and any other status.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetAddressBookEvent;
import com.lorrevo.android.rest.lorrevo.response.GetAddressBookResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers results to a MutableLiveData when setLiveData was given a non-null value, and otherwise
 * as a GetAddressBookEvent through eventBus.post. A reply never goes to both.
 */
public class GetAddressBookCallBack implements Callback<GetAddressBookResponse> {

    public static final String CLASSTAG = "GetAddressBookCallBack";
    /**
     * Created by each constructor; an address type set on it stays on every event this instance
     * posts.
     */
    GetAddressBookEvent event;
    /**
     * Null until setLiveData is called, and while it is null, results go to the event bus.
     */
    private MutableLiveData<GetAddressBookResponse> liveData;

    public GetAddressBookCallBack() {
        this.event = new GetAddressBookEvent();
    }

    @Override
    public void onFailure(Call<GetAddressBookResponse> call, Throwable e) {
        if (liveData != null) {
            GetAddressBookResponse response = new GetAddressBookResponse();
            response.setErrorType("error_lorrevo");
            // Only a timeout gets code "599" here; other I/O errors, such as a refused connection,
            // fall into the message branch.
            if (e instanceof SocketTimeoutException) {
                response.setErrorCode("599");
            } else {
                e.printStackTrace();
                response.setMessage(e.getMessage());
            }
            // setValue delivers at once and has to be called on the main thread.
            liveData.setValue(response);
        } else {

            event.setErrorType("error_lorrevo");
            if (e instanceof SocketTimeoutException) {

                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.post(event);
            } else {
                e.printStackTrace();
                event.setMessage(e.getMessage());
                MyApplication.getInstance().eventBus.post(event);
            }
        }
    }

    @Override
    public void onResponse(Call<GetAddressBookResponse> call, Response<GetAddressBookResponse> httpResponse) {
        if (liveData != null) {
            GetAddressBookResponse response = new GetAddressBookResponse();
            // On this path a 2xx with a null body is not treated as success; for example, a 204
            // with no body ends in the last branch as errorCode "204".
            if (httpResponse.isSuccessful() && httpResponse.body() != null) {
                // The body object itself is delivered, with success flagged on it.
                response = httpResponse.body();
                response.setSuccess(true);
            } else if (httpResponse.code() == 400) {

                Gson gson = new Gson();
                TypeAdapter<GetAddressBookResponse> adapter = gson.getAdapter(GetAddressBookResponse.class);
                try {
                    if (httpResponse.errorBody() != null) {

                        // The parsed error body replaces the fresh object; if the error body is
                        // null or reading it throws, the fresh object is delivered with no fields
                        // set.
                        response = adapter.fromJson(httpResponse.errorBody().string());
                        response.setErrorType("error_lorrevo");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }

            } else {
                response.setErrorType("error_lorrevo");
                response.setErrorCode(String.valueOf(httpResponse.code()));
                response.setMessage(httpResponse.message());
            }
            liveData.setValue(response);
        } else {
            event.setErrorType("error_lorrevo");
            // Unlike the LiveData path, success here needs only a 2xx code, and the body may be
            // null.
            if (httpResponse.isSuccessful()) {
                GetAddressBookResponse response = httpResponse.body();

                event.setSuccess(httpResponse.isSuccessful());
                event.setResponse(response);
            } else if (httpResponse.code() == 400) {

                Gson gson = new Gson();
                TypeAdapter<GetAddressBookResponse> adapter = gson.getAdapter(GetAddressBookResponse.class);

                try {
                    if (httpResponse.errorBody() != null) {
                        // The parsed error body is attached to the event along with its code and
                        // message.
                        GetAddressBookResponse response = adapter.fromJson(httpResponse.errorBody().string());
                        event.setResponse(response);
                        event.setErrorCode(response.getErrorCode());
                        event.setMessage(response.getMessage());

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }

            } else {

                // For example, a 403 with reason "Forbidden" sets errorCode "403" and message
                // "Forbidden".
                event.setErrorCode(String.valueOf(httpResponse.code()));
                event.setMessage(httpResponse.message());

            }
            MyApplication.getInstance().eventBus.post(event);


        }
    }

    /**
     * Works like the no-argument constructor and also stores an address type on the event.
     */
    public GetAddressBookCallBack(String addressType) {
        this.event = new GetAddressBookEvent();
        event.setAddressType(addressType);
    }

    /**
     * Passing null switches delivery back to the event bus.
     */
    public void setLiveData(MutableLiveData<GetAddressBookResponse> response) {
        liveData = response;
    }
}
