/*
 * Reads the secure Android ID, stores it in Hawk and reports it to the web service with a hashed
 * checksum, and also builds an encrypted API token from the stored ID. The constructor only makes
 * sure Hawk is initialised, so getInstance is meant to run before any Hawk read or write.
 * fetchDeviceId must run before buildApiToken or getDeviceId can return the stored ID; until then
 * they use an empty string. Hashing and encryption both take their key from
 * NativeKey.getCheckSumKey().
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.setting.NativeKey;
import com.orhanobut.hawk.Hawk;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DeviceIdHelper {

    /**
     * Hawk storage key under which fetchDeviceId writes the ID and getDeviceId reads it back.
     */
    public static String  deviceIdKey = "device_id";

    public DeviceIdHelper(Context context){

        // Initialisation failures are only logged, so later Hawk calls may still run on an unbuilt
        // store.
        try{
            if (!Hawk.isBuilt()) {
                Hawk.init(context).build();
                LogUtil.logDebug("hawkINIT","hawkINIT 4");
            } else {
                LogUtil.logDebug("hawkINIT","hawkINIT 5");
            }
        }catch(Exception e){
            LogUtil.logDebug("hawkINIT","hawkINIT 6");
        }



    }

    /**
     * Returns a new helper on every call; no instance is cached.
     */
    public static DeviceIdHelper getInstance(Context c) {
        return new DeviceIdHelper(c);
    }

    public void fetchDeviceId(Context context){
        String deviceID = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        Hawk.put(deviceIdKey, deviceID);
        LogUtil.logDebug("DeviceIDHelper","DeviceID:" + Hawk.get(deviceIdKey,""));
        submitDeviceId(context);
    }

    /**
     * Hashes the live Android ID, the checksum key, a timestamp and "ANDROID", then sends the
     * timestamp, hex checksum and ID so the receiver can rebuild the same hash.
     */
    public void submitDeviceId(Context context){
        // hh is the 12-hour field with no AM/PM marker, so hour 14 prints as 02.
        String patternDate = "yyyy/MM/dd hh:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(patternDate);
        String sDateTime = format.format(new Date());

        String realDeviceId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);

        // The order of the concatenated parts is part of the checksum; changing it changes every
        // digest.
        String strLast = realDeviceId + NativeKey.getCheckSumKey() + sDateTime + "ANDROID";
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(NativeKey.getAlgorithm());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] digest = messageDigest.digest(strLast.getBytes());
        StringBuffer buffer = new StringBuffer();
        int i;
        for (int offset = 0; offset < digest.length; offset++) {
            i = digest[offset];
            if (i < 0)
                i += 256;
            // OR with 0x100 forces three hex digits and substring keeps the low two, so byte 0x0A
            // gives "10a" then "0a", and -1 becomes 255, "1ff", "ff".
            buffer.append(Integer.toHexString(i | 0x100).substring(1,3));
        }

        String realChecksum = buffer.toString();


        LogUtil.logDebug("DeviceIDHelper","date here :" + sDateTime);
        LogUtil.logDebug("DeviceIDHelper","checksum :" + realChecksum);
        LogUtil.logDebug("DeviceIDHelper","real device ID : " + realDeviceId);

        WebServiceModel.getInstance(context).getDeviceID(sDateTime, realChecksum,realDeviceId);

    }

    /**
     * The token changes every minute because of the yyyyMMddHHmm stamp, and the uid part is empty
     * unless a logged-in profile has one.
     */
    public String buildApiToken() {
        String uid = "";
        if (AppPreferences.isLoggedIn() &&
                AppPreferences.getMemberProfile() != null &&
                !TextUtils.isEmpty(AppPreferences.getMemberProfile().getUid()))
            uid = AppPreferences.getMemberProfile().getUid();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm"); //initialize dateFormat object
        String date = dateFormat.format(new Date()); //get current date
        String rawError = getDeviceId() + date + "ANDROID" + uid; //build string
        String key = NativeKey.getCheckSumKey(); //get private key
        String result = "";

        // Any encryption failure is swallowed, and the method returns an empty string.
        try {
            result = DeviceIdHelper.encryptAes(key,rawError);
        } catch (Exception e) { }

        return result;
    }

    /**
     * Output is Base64 without line breaks; PKCS5 pads to 16-byte blocks, so a 40-byte input
     * becomes 48 bytes and 64 characters.
     */
    public static String encryptAes(String strKey, String strToEncrypt)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, makeAesKey(strKey));
        String encrypt = Base64.encodeToString(
                cipher.doFinal(strToEncrypt.getBytes(StandardCharsets.UTF_8)),
                Base64.NO_WRAP);
        return encrypt;
    }
    /**
     * The 20-byte SHA-1 digest is cut to its first 16 bytes, giving an AES-128 key; the same
     * string always yields the same key.
     */
    public static SecretKeySpec makeAesKey(String strKey)
            throws NoSuchAlgorithmException {
        byte[] key = strKey.getBytes(StandardCharsets.UTF_8);
        MessageDigest sha = MessageDigest.getInstance("SHA-1");
        key = sha.digest(key);
        key = Arrays.copyOf(key, 16);
        return new SecretKeySpec(key, "AES");
    }

    public String getDeviceId(){
        return Hawk.get(deviceIdKey,"");
    }
}
