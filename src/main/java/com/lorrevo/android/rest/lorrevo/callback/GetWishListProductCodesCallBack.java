/*
 * Handles a request for wish-list product codes and posts one GetWishListProductCodesEvent on the
 * application event bus, tagged "error_lorrevo". IO failures get "599", and other throwables pass
 * their message. A 2xx reply puts the body on the event, saves it through WishListHelper, and
 * passes its comma-separated product codes as an array to Selverel.updateWishList. A 400 error
 * body is decoded into the same response type, whose code and message are copied to the event.
 * Other non-2xx codes add nothing beyond the error type.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetWishListProductCodesEvent;
import com.lorrevo.android.rest.lorrevo.response.GetWishListProductCodesResponse;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.android.utils.LogUtil;

import app.resources2.Selverel;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWishListProductCodesCallBack implements Callback<GetWishListProductCodesResponse> {

    public static final String CLASSTAG = "GetWishListNamesCallBack";
    /**
     * The field shares its name with its type; in the method bodies the name refers to this field,
     * and the type is used only in generic arguments and the class literal.
     */
    GetWishListProductCodesResponse GetWishListProductCodesResponse;
    GetWishListProductCodesEvent event;
    /**
     * The single event is created here and reused by both callback methods of this instance.
     */
    public GetWishListProductCodesCallBack() {
        event = new GetWishListProductCodesEvent();
    }

    @Override
    public void onFailure(Call<GetWishListProductCodesResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if ((t instanceof IOException) || (t instanceof SocketTimeoutException)) {
            event.setErrorCode("599");
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<GetWishListProductCodesResponse> call, Response<GetWishListProductCodesResponse> response) {
        event.setErrorType("error_lorrevo");
        LogUtil.logDebug(CLASSTAG, "suxdsd:"+response.isSuccessful());
        if (response != null && response.isSuccessful()) {
            GetWishListProductCodesResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setGetWishListProductCodesResponse(GetWishListProductCodesResponse);
            // Saving and handing the codes to Selverel run only for a 2xx reply, after the event
            // already holds the body.
            WishListHelper.saveWishListProductCodes(GetWishListProductCodesResponse);
            // The product codes arrive as one comma-separated string; e.g. "A1,B2,C3" becomes the
            // array {"A1", "B2", "C3"}.
            Selverel.updateWishList(GetWishListProductCodesResponse.getProductCode().split(","));

        } else {
            if (response.code() == 400) {
                TypeAdapter<GetWishListProductCodesResponse> adapter = new Gson().getAdapter(GetWishListProductCodesResponse.class);

                try {
                    if (response.errorBody() != null) {
                        // Error JSON is decoded with the success schema, so the event also
                        // receives this object; it is not saved or passed to Selverel.
                        GetWishListProductCodesResponse = adapter.fromJson(response.errorBody().string());
                        event.setErrorCode(GetWishListProductCodesResponse.getErrorCode());
                        event.setMessage(GetWishListProductCodesResponse.getMessage());
                        event.setGetWishListProductCodesResponse(GetWishListProductCodesResponse);
                    } else {
                        // A 400 without an error body falls back to the HTTP code and reason
                        // phrase.
                        event.setErrorCode(String.valueOf(response.code()));
                        event.setMessage(response.message());
                    }

                } catch (IOException e) {
                    // A read or decode failure is only printed; the event is still posted without
                    // code or message.
                    e.printStackTrace();
                }
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
