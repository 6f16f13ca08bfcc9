package com.lorrevo.android.utils;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The field rules, code forms and sizes some views and helpers call under these names. They are
 * the rules of {@link CommonUtils}, so a field is judged the same on every screen.
 */
public class CodeNormalizer {

    public static final DecimalFormat priceFormat = CommonUtils.priceFormat;
    /** The price before a mark-down, always with two decimals, e.g. 1200 gives "1,200.00". */
    public static final DecimalFormat originalPriceFormat = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /** Member card numbers: digits only, 8 to 19 of them. */
    private static final Pattern CARD_NO = Pattern.compile("^[0-9]{8,19}$");
    /** The code sent by SMS: six digits. */
    private static final Pattern PASS_CODE = Pattern.compile("^[0-9]{6}$");
    /** Country calling code of Vietnam, where phone numbers follow the mobile rule. */
    private static final String VIETNAM_CALLING_CODE = "84";

    public static boolean isValidEmail(String email) {
        return CommonUtils.isValidEmail(email);
    }

    public static boolean isValidPassword(String password) {
        return CommonUtils.isValidPassword(password);
    }

    public static boolean isValidPhone(String phone) {
        return CommonUtils.isValidPhone(phone);
    }

    public static boolean isValidCardNo(String cardNo) {
        return cardNo != null && CARD_NO.matcher(cardNo.trim()).matches();
    }

    public static boolean isValidPassCode(String passCode) {
        return passCode != null && PASS_CODE.matcher(passCode.trim()).matches();
    }

    /** A number under the Vietnamese prefix must be a mobile number; under any other prefix, a phone number. */
    public static boolean isValidPhoneWithPrefix(String isoCode, String phone) {
        String code = isoCode == null ? "" : isoCode.replace("+", "").trim();
        if (VIETNAM_CALLING_CODE.equals(code)) {
            return CommonUtils.isValidMobile(phone);
        }
        return CommonUtils.isValidPhone(phone);
    }

    public static String normalizeCode(String code) {
        return CommonUtils.normalizeCode(code);
    }

    public static String normalize(String code) {
        return CommonUtils.normalizeCode(code);
    }

    /** Puts every code of the list in normal form, in place. */
    public static void normalize(ArrayList<String> codes) {
        for (int i = 0; i < codes.size(); i++) {
            codes.set(i, CommonUtils.normalizeCode(codes.get(i)));
        }
    }

    public static int normalize(int containerId) {
        return CommonUtils.getContainerTag(containerId);
    }

    public static int fromContainerId(int containerId) {
        return CommonUtils.getContainerTag(containerId);
    }

    public static int mapContainerId(int containerId) {
        return CommonUtils.getContainerTag(containerId);
    }

    public static int dpToPx(int dp, Context context) {
        return CommonUtils.dpToPx(dp, context);
    }

    public static int toPixels(int dp, Context context) {
        return CommonUtils.dpToPx(dp, context);
    }

    public static int dpToPixels(float dp, Context context) {
        return CommonUtils.dpToPx(dp, context);
    }

    public static String extractYouTubeId(String url) {
        return CommonUtils.getYoutubeVideoId(url);
    }

    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        return CommonUtils.calculateDistance(lat1, lng1, lat2, lng2);
    }
}
