package com.lorrevo.android.rest;

import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Saves the JSESSIONID cookie into Hawk under AppState.defaultSuffix. Once a value is
 * stored, later Set-Cookie headers are ignored until logout empties it.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    public static final String CLASSTAG = ReceivedCookiesInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request runs first; this interceptor only reads response headers and always returns
        // the response unchanged.
        Response originalResponse = chain.proceed(chain.request());

        try {
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                String jsessionId = Hawk.get(AppState.defaultSuffix, null);

                // if JSESSIONID had been written to storage database, it can be found,
                // so JSESSIONID will not be written again; logout empties it, so it is then
                // taken again...
                if (jsessionId == null || jsessionId.isEmpty()) {
                    // The HashSet drops repeated header values. Its iteration order is not fixed,
                    // so if several cookies contain JSESSIONID, the last one visited is stored.
                    HashSet<String> cookies = new HashSet<>();

                    for (String header : originalResponse.headers("Set-Cookie")) {
                        cookies.add(header);
                    }
                    if (cookies.size() == 0) {
                        return originalResponse;
                    }

                    for (String cookie : cookies) {
                        if (cookie.contains("JSESSIONID")) {
                            // Keeps only the text before the first ';'. For example,
                            // "JSESSIONID=abc; Path=/" is stored as "JSESSIONID=abc".
                            String newCookie = cookie.replaceFirst(";", "---");
                            String[] ss = newCookie.split("---");
                            jsessionId = ss[0];
                            jsessionId = (jsessionId == null) ? "" : jsessionId;
                            LogUtil.logDebug("JSESSIONID", "Received JSESSIONID");
                            Hawk.put(AppState.defaultSuffix, jsessionId);
                        }

                    }
                }
            }
        } catch (Exception e) {
        }

        return originalResponse;
    }
}
