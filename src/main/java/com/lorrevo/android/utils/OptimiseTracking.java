/*
 * Sends tracking events to the Optimise endpoints through WebServiceModel, tagged with the
 * device's Google advertising id. fetchAdvertisingId and fetchPublicIp fill the static googleId
 * and ipAddress fields, which the track calls read, so they should run before tracking; until then
 * events carry the empty initial values. Each track method passes fixed client and merchant ids
 * and an event name. Search and category events also pass a detail, the search term or the
 * category.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.ServerSetting;
import com.lorrevo.android.rest.WebServiceModel;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;

public class OptimiseTracking {

    private static String googleId = "";
    private static String ipAddress = "";

    public static void fetchAdvertisingId(Context context) {
        try {
            // This Play Services call blocks, so fetchAdvertisingId must not run on the main
            // thread.
            AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // The in-memory id and the stored copy are each set only while empty, so the first id
            // fetched is the one kept.
            if (TextUtils.isEmpty(googleId)) {
                googleId = adIdInfo.getId();
            }
            if (TextUtils.isEmpty((CharSequence) Hawk.get("GOOGLE_ADVERTISING_ID"))) {
                Hawk.put("GOOGLE_ADVERTISING_ID", adIdInfo.getId());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        LogUtil.logWithTag("OptimiseTrackingHelper", "GoogleID: " + googleId);
    }

    public static void trackSearch(String productName) {
        String clientId = "YOUR_CLIENT_ID";
        String merchantId = "YOUR_MERCHANT_ID";
        WebServiceModel.getInstance(MyApplication.getInstance()).requestOptimiseTracking("Search", clientId, merchantId, googleId, productName);
    }

    public static void trackFirstInstall() {
        String clientId = "YOUR_INSTALL_CLIENT_ID";
        String merchantId = "YOUR_INSTALL_MERCHANT_ID";
        // Sends the MD5 hex of googleId alongside the raw id, the device id, the public IP and a
        // fixed version string.
        WebServiceModel.getInstance(MyApplication.getInstance()).requestOptimiseFirstAppInstallEvent("YOUR_OPTIMISE_APP_ID", clientId, merchantId, hash(MD5, googleId), DeviceIdHelper.getInstance(MyApplication.getInstance()).getDeviceId(), "INSTALL", ipAddress,
                googleId, "1.8.0");
    }

    public static void trackHome() {
        String clientId = "YOUR_CLIENT_ID";
        String merchantId = "YOUR_MERCHANT_ID";
        WebServiceModel.getInstance(MyApplication.getInstance()).requestOptimiseTracking("home", clientId, merchantId, googleId, null);
    }

    public static void trackProduct() {
        String clientId = "YOUR_CLIENT_ID";
        String merchantId = "YOUR_MERCHANT_ID";
        WebServiceModel.getInstance(MyApplication.getInstance()).requestOptimiseTracking("product", clientId, merchantId, googleId, null);
    }

    public static void trackBasket() {
        String clientId = "YOUR_CLIENT_ID";
        String merchantId = "YOUR_MERCHANT_ID";
        WebServiceModel.getInstance(MyApplication.getInstance()).requestOptimiseTracking("basket", clientId, merchantId, googleId, null);
    }

    public static void trackProductCategory(String category) {
        String clientId = "YOUR_CLIENT_ID";
        String merchantId = "YOUR_MERCHANT_ID";
        WebServiceModel.getInstance(MyApplication.getInstance()).requestOptimiseTracking("productcategory", clientId, merchantId, googleId, category);
    }

    public static void fetchPublicIp() {
        // The IP is fetched only while ipAddress is empty, so a successful result is reused for
        // the rest of the process.
        if (TextUtils.isEmpty(ipAddress)) {
            // The network read happens on the calling thread, so this must also run off the main
            // thread. The "\\A" delimiter makes next() return the whole response body as one
            // token.
            try (Scanner s = new Scanner(new URL(ServerSetting.apply("https://api.ipify.org")).openStream(), "UTF-8").useDelimiter("\\A")) {
                ipAddress = s.next();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type selector for hash; any other value picks SHA-1.
     */
    private static final int MD5  = 0;

    // hex-encoded MD5 (type 0) or SHA-1 digest of the given text
    private static String hash(int type, String pass) {
        // A null input yields an empty string instead of a digest.
        if (pass == null) {
            return "";
        }

        String methodName = type == MD5 ? "MD5" : "SHA-1";
        MessageDigest algorithm;
        try {
            algorithm = MessageDigest.getInstance(methodName);
            algorithm.reset();
            // getBytes encodes with the platform default charset.
            algorithm.update(pass.getBytes());
            byte messageDigest[] = algorithm.digest();

            final int size = messageDigest.length;
            // Reserves two hex characters per byte, so the 16 bytes of MD5 give 32 characters.
            StringBuilder h = new StringBuilder(size << 1);
            int b;
            for (int i = 0; i < size; i++) {
                // Masking before the shift drops the sign. Byte 0xF3 (-13) gives high nibble 15
                // and low nibble 3, appended as "f3".
                b = (messageDigest[i] & 0xf0) >> 4;
                h.append(Character.forDigit(b, 16));
                b = messageDigest[i] & 0x0f;
                h.append(Character.forDigit(b, 16));
            }
            return h.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores whether the install event was sent; trackFirstInstall itself neither checks nor sets
     * this flag.
     */
    public static void setFirstInstallEventSent(boolean firstInstallEventSent) {
        Hawk.put("FIRST_INSTALL_EVENT_KEY", firstInstallEventSent);
    }
}
