/*
 * Reads the Play install referrer once per fetchInstallReferrer call and keeps only its SSKEY
 * query parameter in static state, read later through getReferrerParams. The connection is
 * asynchronous, so referrerParams and referralFound stay at their defaults until the listener
 * receives an OK response. Exceptions and non-OK responses are only logged.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.lorrevo.vn.android.R;

public class InstallReferrerHelper {

    private static String referrerParams = "";

    /**
     * Set to true once a referrer reports a click timestamp above zero; nothing here resets it.
     */
    public static boolean referralFound = false;

    /**
     * Never returns null: a null or empty value reads as "".
     */
    public static String getReferrerParams(){
        return !TextUtils.isEmpty(referrerParams) ? referrerParams : "";
    }

    static String setReferrerParams(String referrerParams) {
        InstallReferrerHelper.referrerParams = referrerParams;
        return InstallReferrerHelper.referrerParams;
    }

    public static void fetchInstallReferrer(Context context) {
        try {
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();

            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            if (referrerClient != null) {

                                try {

                                    // Holds the raw referrer string only briefly; the block below
                                    // replaces it with the SSKEY value or "".
                                    setReferrerParams(referrerClient.getInstallReferrer().getInstallReferrer());

                                    // Keep only the SSKEY query parameter of the referrer
                                    if(!TextUtils.isEmpty(referrerParams)){
                                        // The referrer is appended as the query of a URL built on
                                        // the site link so Uri can parse it; for
                                        // "utm_source=a&SSKEY=xyz" this yields "xyz", and a
                                        // referrer without SSKEY leaves referrerParams empty.
                                        String sskey = Uri.parse("https://"+context.getString(R.string.general_website_link)+"/?" + referrerParams).getQueryParameter("SSKEY");

                                        if(!TextUtils.isEmpty(sskey)){
                                            setReferrerParams(sskey);
                                        }else {
                                            setReferrerParams("");
                                        }

                                        LogUtil.logWithTag("InstallReferrerHelper", "referrer= " + referrerParams);
                                    }

                                    if (referrerClient.getInstallReferrer().getReferrerClickTimestampSeconds()>0) {
                                        referralFound=true;
                                    }
                                    // The connection is closed only on this path; if reading the
                                    // referrer throws, the exception is logged and endConnection
                                    // is not reached.
                                    referrerClient.endConnection();
                                } catch (Exception e) {

                                    LogUtil.logWithTag("InstallReferrerHelper", e.toString());
                                }
                            }

                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            LogUtil.logWithTag("InstallReferrerHelper", "FEATURE_NOT_SUPPORTED");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            LogUtil.logWithTag("InstallReferrerHelper", "SERVICE_UNAVAILABLE");
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        } catch (Exception e) {
            LogUtil.logWithTag("InstallReferrerHelper", e.toString());
        }
    }
}
