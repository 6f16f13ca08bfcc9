package com.lorrevo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.vn.android.R;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers the screens share: the field rules of the forms (e-mail, password, mobile, phone),
 * number and price formats, product code forms, the tab a container belongs to, dp sizes, store
 * lists and distances, and the share sheet.
 */
public class CommonUtils {

    private static final DecimalFormatSymbols US = DecimalFormatSymbols.getInstance(Locale.US);

    /** Prices: thousands grouped, decimals only when there are any, e.g. 150000 gives "150,000". */
    public static final DecimalFormat priceFormat = new DecimalFormat("#,##0.##", US);
    /** Whole numbers grouped by thousands, e.g. 12345 gives "12,345". */
    public static final DecimalFormat numberFormat = new DecimalFormat("#,##0", US);
    /** Points are whole numbers grouped by thousands. */
    public static final DecimalFormat pointsFormat = new DecimalFormat("#,##0", US);
    /** Build stamp form sent in the X-App-Build-Date header, e.g. 20201201000000. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /** Prefix the shop puts on a base product's code: "BP_123" is the base product of "123". */
    private static final String BASE_PRODUCT_PREFIX = "BP_";

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** Vietnamese mobile numbers: 10 digits, a leading 0 and then 3, 5, 7, 8 or 9. */
    private static final Pattern MOBILE = Pattern.compile("^0[35789][0-9]{8}$");
    /** Phone numbers typed in a form: digits only, 8 to 11 of them (land lines have 11). */
    private static final Pattern PHONE = Pattern.compile("^[0-9]{8,11}$");
    /** What a phone number may be written with: an optional leading +, digits, spaces, dashes, brackets. */
    private static final Pattern PHONE_FORMAT = Pattern.compile("^\\+?[0-9 ()\\-]+$");
    /** Passwords: at least 8 characters with an upper-case letter, a lower-case letter and a digit. */
    private static final int PASSWORD_MIN_LENGTH = 8;
    private static final Pattern UPPER = Pattern.compile("\\p{Lu}");
    private static final Pattern LOWER = Pattern.compile("\\p{Ll}");
    private static final Pattern DIGIT = Pattern.compile("\\p{Nd}");
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([A-Za-z0-9_-]{11})");
    private static final Pattern YOUTUBE_BARE_ID = Pattern.compile("^[A-Za-z0-9_-]{11}$");

    // ---- form rules ----

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < PASSWORD_MIN_LENGTH) {
            return false;
        }
        return UPPER.matcher(password).find() && LOWER.matcher(password).find() && DIGIT.matcher(password).find();
    }

    public static boolean isValidMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** Only the characters a phone number may be written with; the digit count is not checked. */
    public static boolean isValidPhoneFormat(String phone) {
        return phone != null && PHONE_FORMAT.matcher(phone.trim()).matches();
    }

    /** A written phone number (see isValidPhoneFormat) holding 8 to 12 digits. */
    public static boolean isValidPhoneNumber(String phone) {
        if (!isValidPhoneFormat(phone)) {
            return false;
        }
        int digits = phone.replaceAll("[^0-9]", "").length();
        return digits >= 8 && digits <= 12;
    }

    /** Parses as a whole int number, e.g. an HTTP status code carried as text. */
    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    // ---- numbers, prices, dates ----

    /** A price with the dong sign, e.g. 150000 gives "150,000₫". */
    public static String formatPrice(double price) {
        return priceFormat.format(price) + "\u20ab";
    }

    /** Drops the plus signs a price text may carry, e.g. "+150,000₫" gives "150,000₫". */
    public static String normalizePrice(String price) {
        return price == null ? "" : price.replace("+", "").trim();
    }

    /** An amount without grouping and with at most two decimals, e.g. 7499.6 gives "7499.6". */
    public static String formatAmount(double amount) {
        return new DecimalFormat("0.##", US).format(amount);
    }

    /** A number given as text, grouped by thousands; text that is no number is returned as it is. */
    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            return priceFormat.format(Double.parseDouble(number.trim().replace(",", "")));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatPoints(String points) {
        return formatNumber(points);
    }

    public static String formatPoints(int points) {
        return pointsFormat.format(points);
    }

    public static String formatPointsAmount(String amount) {
        return formatNumber(amount);
    }

    public static String formatPointCount(int points) {
        return pointsFormat.format(points);
    }

    /** Card numbers in groups of four, e.g. "411111******1111" gives "4111 11** **** 1111". */
    public static String formatCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        String compact = cardNumber.replace(" ", "");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < compact.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(compact.charAt(i));
        }
        return out.toString();
    }

    /** The logo of the card's network, told by its first digits; an unknown network gets the plain card. */
    public static int getCardLogoResource(String cardNumber, boolean small) {
        String number = cardNumber == null ? "" : cardNumber.replace(" ", "");
        if (number.startsWith("4")) {
            return R.drawable.card_logo_visa;
        }
        if (number.startsWith("34") || number.startsWith("37")) {
            return R.drawable.card_logo_amex;
        }
        if (number.startsWith("35")) {
            return R.drawable.card_logo_jcb;
        }
        if (number.startsWith("5") || number.startsWith("2")) {
            return R.drawable.card_logo_mastercard;
        }
        return small ? R.mipmap.icon_smallcreditcard : R.mipmap.card1;
    }

    /** Null when the text does not match the pattern. */
    public static Date parseDate(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The Google Pay token as the payment gateway takes it: Base64 of its UTF-8 bytes. */
    public static String encodeString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    // ---- product codes ----

    /** The base product form of a code: "123" gives "BP_123"; "BP_123" stays. */
    public static String getCodeWithBP(String code) {
        if (code == null) {
            return "";
        }
        return code.startsWith(BASE_PRODUCT_PREFIX) ? code : BASE_PRODUCT_PREFIX + code;
    }

    /** The code without the base product prefix: "BP_123" gives "123". */
    public static String getCodeWithoutBP(String code) {
        return code == null ? "" : code.replace(BASE_PRODUCT_PREFIX, "");
    }

    /** The product key the shop API and the wish list use (base product form), from either form. */
    public static String normalizeCode(String code) {
        return getCodeWithBP(code);
    }

    /** The product id a product page opens with. */
    public static String normalize(String productId) {
        return getCodeWithBP(productId);
    }

    /** The product id a deep link opens a product page with. */
    public static String normalizeId(String productId) {
        return getCodeWithBP(productId);
    }

    /** The code as shown to the user and kept in the browsing history: "BP_123" gives "123". */
    public static String formatProductCode(String code) {
        return getCodeWithoutBP(code);
    }

    /** The other form of a code, to find history entries kept before in base product form. */
    public static String formatProductCodeVariant(String code) {
        return getCodeWithBP(code);
    }

    public static String toVariantCode(String code) {
        return getCodeWithoutBP(code);
    }

    public static String toShareProductId(String code) {
        return getCodeWithoutBP(code);
    }

    /** Ids joined with commas for a product list query, e.g. [a, b] gives "a,b". */
    public static String joinIds(List<String> ids) {
        if (ids == null) {
            return "";
        }
        return TextUtils.join(",", ids);
    }

    public static String joinProductCodes(List<String> codes) {
        return joinIds(codes);
    }

    public static String listToString(List<String> ids) {
        return joinIds(ids);
    }

    // ---- containers: which tab a screen sits in ----

    /**
     * The tab of a fragment container, as the product list events carry it: 0 home (also any
     * container not a tab), 1 products, 2 promotions, 3 my account, 4 more.
     */
    public static int getContainerTag(int containerId) {
        switch (containerId) {
            case R.id.rlFragmentContainerProductCategories:
                return 1;
            case R.id.rlFragmentContainerPromotionList:
                return 2;
            case R.id.rlFragmentContainerMyAccount:
                return 3;
            case R.id.rlFragmentContainerMore:
                return 4;
            default:
                return 0;
        }
    }

    public static int fromContainerId(int containerId) {
        return getContainerTag(containerId);
    }

    public static int toListType(int containerId) {
        return getContainerTag(containerId);
    }

    public static int getListType(int containerId) {
        return getContainerTag(containerId);
    }

    public static int getListTypeName(int containerId) {
        return getContainerTag(containerId);
    }

    public static int getSourceType(int containerId) {
        return getContainerTag(containerId);
    }

    public static int getPageType(int containerId) {
        return getContainerTag(containerId);
    }

    public static int toUrlParam(int containerId) {
        return getContainerTag(containerId);
    }

    public static int forPosition(int containerId) {
        return getContainerTag(containerId);
    }

    public static int parseContainerId(int containerId) {
        return getContainerTag(containerId);
    }

    public static int resolveContainerId(int containerId) {
        return getContainerTag(containerId);
    }

    public static int toContainerKey(int containerId) {
        return getContainerTag(containerId);
    }

    public static int getContainerType(int containerId) {
        return getContainerTag(containerId);
    }

    public static int getEventType(int containerId) {
        return getContainerTag(containerId);
    }

    // ---- sizes ----

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static int dpToPxInt(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static int dpToPixel(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static int toPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static int convertDpToPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static int convertDpToPixel(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dpFloatToPx(float dp, Context context) {
        return dpToPx(dp, context);
    }

    /**
     * A text size from the design, given in design pixels at two pixels a dp (xhdpi), in sp:
     * 27 gives 13.5, scaled by the user's font size setting when the view applies it.
     */
    public static float scaleSize(int designPixels, Context context) {
        return designPixels / 2f;
    }

    // ---- stores and distances ----

    /** Great-circle distance in metres between two points given in degrees. */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return earthRadius * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        return calculateDistance(lat1, lng1, lat2, lng2);
    }

    /** The stores the map puts markers for, in the list's order (see convertStores). */
    public static ArrayList<Stores> prepareStoreList(ArrayList<Stores> stores, Context context, Activity activity) {
        return convertStores(stores, context, activity);
    }

    /**
     * A copy of the list without empty entries, nearest first by each store's calculated distance
     * (set from the last known location); stores of unknown distance (0) keep their order at the end.
     */
    public static ArrayList<Stores> convertStores(ArrayList<Stores> stores, Context context, Activity activity) {
        ArrayList<Stores> result = new ArrayList<>();
        if (stores == null) {
            return result;
        }
        for (Stores store : stores) {
            if (store != null) {
                result.add(store);
            }
        }
        Collections.sort(result, (a, b) -> {
            boolean aKnown = a.getCalculatedDistance() > 0;
            boolean bKnown = b.getCalculatedDistance() > 0;
            if (aKnown != bKnown) {
                return aKnown ? -1 : 1;
            }
            return aKnown ? Integer.compare(a.getCalculatedDistance(), b.getCalculatedDistance()) : 0;
        });
        return result;
    }

    public static ArrayList<Stores> filterStores(ArrayList<Stores> stores, Context context, Activity activity) {
        return convertStores(stores, context, activity);
    }

    // ---- video ----

    /** The 11-character id of a YouTube link (watch, youtu.be, embed, shorts); a bare id is returned as it is. */
    public static String getYoutubeVideoId(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String text = url.trim();
        Matcher m = YOUTUBE_ID.matcher(text);
        if (m.find()) {
            return m.group(1);
        }
        return YOUTUBE_BARE_ID.matcher(text).matches() ? text : "";
    }

    public static String getYouTubeId(String url) {
        return getYoutubeVideoId(url);
    }

    // ---- share sheet ----

    /** Opens the share sheet with the title as subject and the body as text (the link added when the body lacks it). */
    public static void share(Context context, String description, String title, String body, String url) {
        openShareSheet(context, title, body, url);
    }

    public static void shareContent(Context context, String subject, String title, String text, String url) {
        openShareSheet(context, subject, text, url);
    }

    public static void shareText(Context context, String title, String mainBody, String body, String url) {
        openShareSheet(context, title, body, url);
    }

    private static void openShareSheet(Context context, String subject, String text, String url) {
        String message = text == null ? "" : text;
        if (!TextUtils.isEmpty(url) && !message.contains(url) && Uri.parse(url).getScheme() != null) {
            message = message.isEmpty() ? url : message + "\n" + url;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
