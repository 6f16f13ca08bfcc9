/*
 * Handles the stores-by-country reply as a raw ResponseBody and parses it by hand with a streaming
 * JsonReader, so that a JSON object of named store arrays is flattened into one list. Each path
 * posts the single GetStoresByCountryEvent held by the instance on the application event bus, with
 * the error type "error_lorrevo". A non-2xx reply never has its error body read; only the HTTP
 * code and reason phrase are set.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetStoresByCountryEvent;
import com.lorrevo.android.rest.lorrevo.response.GetStoresByCountryResponse;
import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetStoresByCountryRawCallBack implements Callback<ResponseBody> {

    /**
     * One event per instance, filled in and posted by whichever callback method runs, so an
     * instance serves a single request.
     */
    private GetStoresByCountryEvent event = new GetStoresByCountryEvent();
    private GetStoresByCountryResponse getStoresByCountryResponse = new GetStoresByCountryResponse();

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        event.setErrorType("error_lorrevo");

        // Only IOException is tested; timeouts still get "599" because SocketTimeoutException
        // extends it.
        if (t instanceof IOException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        event.setErrorType("error_lorrevo");

        if (response.isSuccessful()) {
            try {
                Gson gson = new GsonBuilder().create();
                // The body stream is decoded as UTF-8 text; closing the reader after the object
                // also closes this stream.
                JsonReader reader = new JsonReader(new InputStreamReader(response.body().byteStream(), "UTF-8"));
                ArrayList<Stores> stores = new ArrayList<Stores>();
                // The body is an object whose members are arrays of stores; all of them are merged into one list.
                reader.beginObject();
                // The object needs at least one member; an array may be empty. If the object is
                // empty the reader throws, and the catch below reports success false.
                while (true) {
                    // The member name is read and dropped, so only the arrays count; e.g.
                    // {"A":[s1,s2],"B":[s3]} gives the list [s1, s2, s3].
                    reader.nextName();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Gson reads one Stores object straight from the shared reader and leaves
                        // it positioned at the next element.
                        stores.add(gson.fromJson(reader, Stores.class));
                    }
                    reader.endArray();
                    if (!reader.hasNext())
                        break;
                }
                reader.endObject();
                reader.close();

                // The merged list goes on the instance's own response object, which the event then
                // refers to.
                getStoresByCountryResponse.setStores(stores);

                event.setSuccess(response.isSuccessful());
                event.setGetStoresByCountryResponse(getStoresByCountryResponse);
            } catch (Exception e) {
                e.printStackTrace();
                // A parse error leaves no store list on the event and adds no code or message;
                // only success false is set before posting.
                event.setSuccess(false);
            }
        } else {
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
