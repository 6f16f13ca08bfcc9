/*
 * Keeps one launcher alias per icon name in step with a requested name, and shows the matching
 * mipmap on the calling activity's recents entry. setAppIcon is the entry point. It compares the
 * request with the name stored by setPreviousAppIcon, maps a new name to a mipmap through one
 * switch, updates the task description and stores the name and mipmap. Only then does it change
 * component states through the package manager. The stored name and mipmap are the only state
 * shared across calls, and getComponentName turns each name into the alias class that the enable
 * and disable calls address.
 */
package com.lorrevo.android.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * Switches the launcher icon by enabling one activity alias per icon name and disabling all the
 * others. It also mirrors the chosen icon into the recents-screen task description. The chosen
 * name and its mipmap are kept in Hawk so repeated calls can skip the package manager
 * work.
 */
public class AppIconSwitcher {
    /**
     * Besides naming its own alias, this value is what setAppIcon falls back to for any name
     * without a case. It also equals the literal default that getPreviousAppIcon returns when
     * nothing has been stored yet.
     */
    private static final String APP_ICON_DEFAULT = "APP_ICON_DEFAULT";
    /**
     * The value differs from the constant's name, and the alias class is built from the value:
     * getComponentName(APP_ICON_15000) gives "com.lorrevo.android.APP_ICON_15000_STORE".
     */
    private static final String APP_ICON_15000 = "APP_ICON_15000_STORE";

    /**
     * From here down, every value equals its constant's name. Each value serves as the switch
     * label, as the stored name and as the suffix of the alias class.
     */
    private static final String APP_ICON_1212 = "APP_ICON_1212";
    private static final String APP_ICON_1212_2019 = "APP_ICON_1212_2019";
    private static final String APP_ICON_1212_2019_V2 = "APP_ICON_1212_2019_V2";
    private static final String APP_ICON_1212_2020 = "APP_ICON_1212_2020";

    private static final String APP_ICON_CHRISTMAS = "APP_ICON_CHRISTMAS";
    private static final String APP_ICON_CHRISTMAS_2019 = "APP_ICON_CHRISTMAS_2019";
    private static final String APP_ICON_CHRISTMAS_2020 = "APP_ICON_CHRISTMAS_2020";

    private static final String APP_ICON_NEWYEAR = "APP_ICON_NEWYEAR";

    private static final String APP_ICON_CNY = "APP_ICON_CNY";
    private static final String APP_ICON_CNY_2020 = "APP_ICON_CNY_2020";
    private static final String APP_ICON_CNY_2020_V2 = "APP_ICON_CNY_2020_V2";

    private static final String APP_ICON_88_2019 = "APP_ICON_88_2019";
    private static final String APP_ICON_88_2020 = "APP_ICON_88_2020";

    private static final String APP_ICON_FATHER_2019 = "APP_ICON_FATHER_2019";
    private static final String APP_ICON_FATHER_2020 = "APP_ICON_FATHER_2020";

    private static final String APP_ICON_MOTHER_2019 = "APP_ICON_MOTHER_2019";
    private static final String APP_ICON_MOTHER_2020 = "APP_ICON_MOTHER_2020";

    private static final String APP_ICON_1111_2019 = "APP_ICON_1111_2019";
    private static final String APP_ICON_1111_2019_V2 = "APP_ICON_1111_2019_V2";

    private static final String APP_ICON_1111_2020 = "APP_ICON_1111_2020";
    private static final String APP_ICON_1111_2020_V2 = "APP_ICON_1111_2020_V2";


    private static final String APP_ICON_CYBER_MONDAY_2019 = "APP_ICON_CYBER_MONDAY_2019";

    private static final String APP_ICON_BLACK_FRIDAY_2019 = "APP_ICON_BLACK_FRIDAY_2019";
    private static final String APP_ICON_BLACK_FRIDAY_2019_V2 = "APP_ICON_BLACK_FRIDAY_2019_V2";

    private static final String APP_ICON_BLACK_FRIDAY_2020 = "APP_ICON_BLACK_FRIDAY_2020";


    private static final String APP_ICON_1010_2019 = "APP_ICON_1010_2019";
    private static final String APP_ICON_1010_2020 = "APP_ICON_1010_2020";


    private static final String APP_ICON_HALLOWEEN_2019_V2 = "APP_ICON_HALLOWEEN_2019_V2";
    private static final String APP_ICON_HALLOWEEN_2020_V2 = "APP_ICON_HALLOWEEN_2020_V2";
    private static final String APP_ICON_HALLOWEEN_2020 = "APP_ICON_HALLOWEEN_2020";


    private static final String APP_ICON_VALENTINES_2020 = "APP_ICON_VALENTINES_2020";
    private static final String APP_ICON_VALENTINES_2021 = "APP_ICON_VALENTINES_2021";

    private static final String APP_ICON_99_2020 = "APP_ICON_99_2020";

    private static final String APP_ICON_77_2020 = "APP_ICON_77_2020";

    private static final String APP_ICON_WOMEN_2021 = "APP_ICON_WOMEN_2021";
    private static final String APP_ICON_WOMEN_2021_V2 = "APP_ICON_WOMEN_2021_V2";


    private static final String APP_ICON_MID_AUTMUN_2020 = "APP_ICON_MID_AUTMUN_2020";
    /**
     * setAppIcon gives this the same mipmap as APP_ICON_DEFAULT but its own alias, so choosing it
     * enables a different component while the recents icon looks the same as the default one.
     */
    private static final String APP_ICON_ORIGINAL = "APP_ICON_ORIGINAL";


    public static String currentIcon = "";
    /**
     * Forty names, one per constant above, each listed once and each with its own case in
     * setAppIcon. The disable loop reaches an alias only if its name is here, so a new icon needs
     * an entry in this list as well as a case. setAppIcon works on a copy, and the shown code only
     * reads this list.
     */
    private static final ArrayList<String> allIconNames = new ArrayList<String>() {{
        add(APP_ICON_DEFAULT);
        add(APP_ICON_1212);
        add(APP_ICON_CHRISTMAS);
        add(APP_ICON_NEWYEAR);
        add(APP_ICON_CNY);
        add(APP_ICON_15000);
        add(APP_ICON_88_2019);
        add(APP_ICON_FATHER_2019);
        add(APP_ICON_MOTHER_2019);
        add(APP_ICON_1212_2019);
        add(APP_ICON_1111_2019);
        add(APP_ICON_CYBER_MONDAY_2019);
        add(APP_ICON_BLACK_FRIDAY_2019);
        add(APP_ICON_1010_2019);
        add(APP_ICON_1111_2019_V2);
        add(APP_ICON_BLACK_FRIDAY_2019_V2);
        add(APP_ICON_HALLOWEEN_2019_V2);
        add(APP_ICON_1212_2019_V2);
        add(APP_ICON_CHRISTMAS_2019);
        add(APP_ICON_CNY_2020);
        add(APP_ICON_CNY_2020_V2);
        add(APP_ICON_VALENTINES_2020);
        add(APP_ICON_MOTHER_2020);
        add(APP_ICON_FATHER_2020);
        add(APP_ICON_77_2020);
        add(APP_ICON_88_2020);
        add(APP_ICON_99_2020);
        add(APP_ICON_MID_AUTMUN_2020);
        add(APP_ICON_1010_2020);
        add(APP_ICON_HALLOWEEN_2020);
        add(APP_ICON_HALLOWEEN_2020_V2);
        add(APP_ICON_ORIGINAL);
        add(APP_ICON_1111_2020);
        add(APP_ICON_BLACK_FRIDAY_2020);
        add(APP_ICON_1212_2020);
        add(APP_ICON_CHRISTMAS_2020);
        add(APP_ICON_1111_2020_V2);
        add(APP_ICON_VALENTINES_2021);
        add(APP_ICON_WOMEN_2021);
        add(APP_ICON_WOMEN_2021_V2);
    }};

    /**
     * Preconditions: context must be an Activity on API 21 and above, because applyTaskDescription
     * casts it. iconName must not be null, since equalsIgnoreCase returns false for null and the
     * String switch then throws NullPointerException. The early check ignores case but the switch
     * does not. With APP_ICON_1212 stored, a request for app_icon_1212 returns early; with
     * APP_ICON_DEFAULT stored, the same request falls to the default case and re-selects the
     * default icon.
     */
    public static void setAppIcon(Context context, String iconName) {
        if (getPreviousAppIcon().equalsIgnoreCase(iconName)) {
            // When the request matches the stored name, only the recents icon is refreshed from
            // the stored mipmap and no component state is touched. On a fresh install the stored
            // name reads as APP_ICON_DEFAULT, so a first request for the default also takes this
            // path and changes no component setting.
            applyTaskDescription(context, getPreviousTinIcon());
            return;
        }
        // Copy of every name. After the switch removes the selected one, 39 remain, and these are
        // the aliases disabled below. ArrayList.remove(Object) drops one matching entry, which is
        // enough because each name occurs once.
        ArrayList<String> unsetMenuList = new ArrayList<>(allIconNames);
        // These starting values are overwritten by every branch of the switch, the default branch
        // included.
        int menuIconRes = R.mipmap.app_icon_lorrevo_default;
        String iconToBeSet = APP_ICON_DEFAULT;
        // Matching uses String.equals, so it is exact and case-sensitive. Each case sets three
        // things that must agree: the mipmap for the recents icon, the name to store and enable,
        // and the removal of that same name from the disable list. A case that removed a different
        // name would leave its chosen alias enabled and then disabled again by the loop.
        switch (iconName) {
            case APP_ICON_DEFAULT:
                menuIconRes = R.mipmap.app_icon_lorrevo_default;
                unsetMenuList.remove(APP_ICON_DEFAULT);
                iconToBeSet = APP_ICON_DEFAULT;
                break;
            case APP_ICON_1212:
                menuIconRes = R.mipmap.app_icon_lorrevo_1212;
                iconToBeSet = APP_ICON_1212;
                unsetMenuList.remove(APP_ICON_1212);
                break;
            case APP_ICON_CHRISTMAS:
                menuIconRes = R.mipmap.app_icon_lorrevo_christmas;
                iconToBeSet = APP_ICON_CHRISTMAS;
                unsetMenuList.remove(APP_ICON_CHRISTMAS);
                break;

            case APP_ICON_NEWYEAR:
                menuIconRes = R.mipmap.app_icon_lorrevo_newyear;
                iconToBeSet = APP_ICON_NEWYEAR;
                unsetMenuList.remove(APP_ICON_NEWYEAR);
                break;

            case APP_ICON_CNY:
                menuIconRes = R.mipmap.app_icon_lorrevo_cny;
                iconToBeSet = APP_ICON_CNY;
                unsetMenuList.remove(APP_ICON_CNY);
                break;
            // iconToBeSet receives the constant's value, APP_ICON_15000_STORE, so that string is
            // what gets stored by setPreviousAppIcon and later compared by the early check.
            case APP_ICON_15000:
                menuIconRes = R.mipmap.app_icon_lorrevo_15000;
                iconToBeSet = APP_ICON_15000;
                unsetMenuList.remove(APP_ICON_15000);
                break;

            case APP_ICON_88_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_0808_2019;
                iconToBeSet = APP_ICON_88_2019;
                unsetMenuList.remove(APP_ICON_88_2019);
                break;

            case APP_ICON_FATHER_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_father;
                iconToBeSet = APP_ICON_FATHER_2019;
                unsetMenuList.remove(APP_ICON_FATHER_2019);
                break;
            case APP_ICON_MOTHER_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_mother;
                iconToBeSet = APP_ICON_MOTHER_2019;
                unsetMenuList.remove(APP_ICON_MOTHER_2019);
                break;
            case APP_ICON_1212_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_1212_2019;
                iconToBeSet = APP_ICON_1212_2019;
                unsetMenuList.remove(APP_ICON_1212_2019);
                break;
            case APP_ICON_1111_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_1111_2019;
                iconToBeSet = APP_ICON_1111_2019;
                unsetMenuList.remove(APP_ICON_1111_2019);
                break;

            case APP_ICON_CYBER_MONDAY_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_cyber_monday_2019;
                iconToBeSet = APP_ICON_CYBER_MONDAY_2019;
                unsetMenuList.remove(APP_ICON_CYBER_MONDAY_2019);
                break;
            case APP_ICON_BLACK_FRIDAY_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_black_friday_2019;
                iconToBeSet = APP_ICON_BLACK_FRIDAY_2019;
                unsetMenuList.remove(APP_ICON_BLACK_FRIDAY_2019);
                break;
            case APP_ICON_1010_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_1010_2019;
                iconToBeSet = APP_ICON_1010_2019;
                unsetMenuList.remove(APP_ICON_1010_2019);
                break;

            case APP_ICON_1111_2019_V2:
                menuIconRes = R.mipmap.app_icon_lorrevo_1111_2019v2;
                iconToBeSet = APP_ICON_1111_2019_V2;
                unsetMenuList.remove(APP_ICON_1111_2019_V2);
                break;

            case APP_ICON_BLACK_FRIDAY_2019_V2:
                menuIconRes = R.mipmap.app_icon_lorrevo_black_friday_2019v2;
                iconToBeSet = APP_ICON_BLACK_FRIDAY_2019_V2;
                unsetMenuList.remove(APP_ICON_BLACK_FRIDAY_2019_V2);
                break;
            case APP_ICON_HALLOWEEN_2019_V2:
                menuIconRes = R.mipmap.app_icon_lorrevo_halloween_2019v2;
                iconToBeSet = APP_ICON_HALLOWEEN_2019_V2;
                unsetMenuList.remove(APP_ICON_HALLOWEEN_2019_V2);
                break;
            case APP_ICON_1212_2019_V2:
                menuIconRes = R.mipmap.app_icon_lorrevo_1212_2019v2;
                iconToBeSet = APP_ICON_1212_2019_V2;
                unsetMenuList.remove(APP_ICON_1212_2019_V2);
                break;

            case APP_ICON_CHRISTMAS_2019:
                menuIconRes = R.mipmap.app_icon_lorrevo_christmas_2019;
                iconToBeSet = APP_ICON_CHRISTMAS_2019;
                unsetMenuList.remove(APP_ICON_CHRISTMAS_2019);
                break;
            case APP_ICON_CNY_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_cny_2020;
                iconToBeSet = APP_ICON_CNY_2020;
                unsetMenuList.remove(APP_ICON_CNY_2020);
                break;

            case APP_ICON_CNY_2020_V2:
                menuIconRes = R.mipmap.app_icon_lorrevo_cny_2020v2;
                iconToBeSet = APP_ICON_CNY_2020_V2;
                unsetMenuList.remove(APP_ICON_CNY_2020_V2);
                break;
            case APP_ICON_VALENTINES_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_valentines_2020;
                iconToBeSet = APP_ICON_VALENTINES_2020;
                unsetMenuList.remove(APP_ICON_VALENTINES_2020);
                break;


            case APP_ICON_MOTHER_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_mother_2020;
                iconToBeSet = APP_ICON_MOTHER_2020;
                unsetMenuList.remove(APP_ICON_MOTHER_2020);
                break;

            case APP_ICON_FATHER_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_father_2020;
                iconToBeSet = APP_ICON_FATHER_2020;
                unsetMenuList.remove(APP_ICON_FATHER_2020);
                break;
            case APP_ICON_77_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_0707_2020;
                iconToBeSet = APP_ICON_77_2020;
                unsetMenuList.remove(APP_ICON_77_2020);
                break;

            case APP_ICON_88_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_0808_2020;
                iconToBeSet = APP_ICON_88_2020;
                unsetMenuList.remove(APP_ICON_88_2020);
                break;
            case APP_ICON_99_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_0909_2020;
                iconToBeSet = APP_ICON_99_2020;
                unsetMenuList.remove(APP_ICON_99_2020);
                break;

            case APP_ICON_MID_AUTMUN_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_mid_autumn_2020;
                iconToBeSet = APP_ICON_MID_AUTMUN_2020;
                unsetMenuList.remove(APP_ICON_MID_AUTMUN_2020);
                break;
            case APP_ICON_1010_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_1010_2020;
                iconToBeSet = APP_ICON_1010_2020;
                unsetMenuList.remove(APP_ICON_1010_2020);
                break;
            case APP_ICON_HALLOWEEN_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_halloween_2020;
                iconToBeSet = APP_ICON_HALLOWEEN_2020;
                unsetMenuList.remove(APP_ICON_HALLOWEEN_2020);
                break;

            case APP_ICON_HALLOWEEN_2020_V2:
                menuIconRes = R.mipmap.app_icon_lorrevo_halloween_2020v2;
                iconToBeSet = APP_ICON_HALLOWEEN_2020_V2;
                unsetMenuList.remove(APP_ICON_HALLOWEEN_2020_V2);
                break;
            // Shares the default mipmap but stores and enables APP_ICON_ORIGINAL. Afterwards a
            // request for APP_ICON_DEFAULT does not return early and does switch aliases, even
            // though the recents icon stays the same.
            case APP_ICON_ORIGINAL:
                menuIconRes = R.mipmap.app_icon_lorrevo_default;
                iconToBeSet = APP_ICON_ORIGINAL;
                unsetMenuList.remove(APP_ICON_ORIGINAL);
                break;
            case APP_ICON_1111_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_1111_2020;
                iconToBeSet = APP_ICON_1111_2020;
                unsetMenuList.remove(APP_ICON_1111_2020);
                break;
            case APP_ICON_BLACK_FRIDAY_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_black_friday_2020;
                iconToBeSet = APP_ICON_BLACK_FRIDAY_2020;
                unsetMenuList.remove(APP_ICON_BLACK_FRIDAY_2020);
                break;

            case APP_ICON_1212_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_1212_2020;
                iconToBeSet = APP_ICON_1212_2020;
                unsetMenuList.remove(APP_ICON_1212_2020);
                break;
            case APP_ICON_CHRISTMAS_2020:
                menuIconRes = R.mipmap.app_icon_lorrevo_christmas_2020;
                iconToBeSet = APP_ICON_CHRISTMAS_2020;
                unsetMenuList.remove(APP_ICON_CHRISTMAS_2020);
                break;
            case APP_ICON_1111_2020_V2:
                menuIconRes = R.mipmap.app_icon_lorrevo_1111_2020v2;
                iconToBeSet = APP_ICON_1111_2020_V2;
                unsetMenuList.remove(APP_ICON_1111_2020_V2);
                break;
            case APP_ICON_VALENTINES_2021:
                menuIconRes = R.mipmap.app_icon_lorrevo_valentines_2021;
                iconToBeSet = APP_ICON_VALENTINES_2021;
                unsetMenuList.remove(APP_ICON_VALENTINES_2021);
                break;
            case APP_ICON_WOMEN_2021:
                menuIconRes = R.mipmap.app_icon_lorrevo_women_2021;
                iconToBeSet = APP_ICON_WOMEN_2021;
                unsetMenuList.remove(APP_ICON_WOMEN_2021);
                break;

            case APP_ICON_WOMEN_2021_V2:
                menuIconRes = R.mipmap.app_icon_lorrevo_women_2021v2;
                iconToBeSet = APP_ICON_WOMEN_2021_V2;
                unsetMenuList.remove(APP_ICON_WOMEN_2021_V2);
                break;
            // Any name without a case, for example "APP_ICON_EASTER", ends here and selects the
            // default alias and mipmap. If the stored name is already APP_ICON_DEFAULT, such a
            // request still passes the early check, because the two strings differ, so every
            // component call is repeated.
            default:
                iconToBeSet = APP_ICON_DEFAULT;
                menuIconRes = R.mipmap.app_icon_lorrevo_default;
                unsetMenuList.remove(APP_ICON_DEFAULT);
                break;
        }
        // The recents icon is updated, and the new name and mipmap are stored, before any package
        // manager call. If the enable call that follows throws, the stored name already matches
        // the request, and a repeat call returns early at the top without trying the component
        // calls again.
        applyTaskDescription(context, menuIconRes);
        setPreviousAppIcon(iconToBeSet);
        setPreviousTinIcon(menuIconRes);
        // Enable the launcher alias of the chosen icon and disable all the others
        context.getPackageManager().setComponentEnabledSetting(new ComponentName("com.lorrevo.vn.android", getComponentName(iconToBeSet)), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // Each disable call has its own try block, so a failure for one alias is printed and the
        // loop goes on to the rest. DONT_KILL_APP asks the system not to kill the app's process
        // for these state changes. The package part of each ComponentName is the fixed string also
        // used for the enable call, and the class part comes from getComponentName.
        for (int i = 0; i < unsetMenuList.size(); i++) {
            try {
                context.getPackageManager().setComponentEnabledSetting(new ComponentName("com.lorrevo.vn.android", getComponentName(unsetMenuList.get(i))), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the name stored by setPreviousAppIcon, or the APP_ICON_DEFAULT value when nothing is
     * stored. setAppIcon compares this with each request, ignoring case.
     */
    public static String getPreviousAppIcon() {
        return Hawk.get("PREVIOUS_APP_ICON", "APP_ICON_DEFAULT");
    }

    /**
     * Returns the mipmap resource id stored with the last switch, falling back to the default
     * icon's mipmap. The id is stored boxed by setPreviousTinIcon and unboxed here into an int.
     */
    public static int getPreviousTinIcon() {
        return Hawk.get("PREVIOUS_APP_TIN_ICON", Integer.valueOf(R.mipmap.app_icon_lorrevo_default));
    }

    /**
     * setAppIcon passes iconToBeSet, the name chosen by the switch, not the raw request. An
     * unknown request is therefore remembered as APP_ICON_DEFAULT.
     */
    public static void setPreviousAppIcon(String iconName) {
        Hawk.put("PREVIOUS_APP_ICON", iconName);
    }

    /**
     * Paired with setPreviousAppIcon. The early return in setAppIcon reapplies this id, so both
     * keys must be written together to keep the stored name and the recents icon in step.
     */
    public static void setPreviousTinIcon(int menuIconRes) {
        Hawk.put("PREVIOUS_APP_TIN_ICON", menuIconRes);
    }

    /**
     * True on API level 29 and above, false below.
     */
    public static boolean isSdkAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Does nothing below API 21. From API 21 on, context is cast to Activity, so any other Context
     * type throws ClassCastException. The task label is the app_name_lorrevo string and the icon
     * is the given mipmap decoded into a Bitmap.
     */
    public static void applyTaskDescription(Context context, int menuIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), menuIcon);
            ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(context.getString(R.string.app_name_lorrevo), b);
            ((Activity) context).setTaskDescription(td);
        }
    }

    /**
     * Builds the alias class by prefixing the icon name, for example APP_ICON_CNY_2020 becomes
     * com.lorrevo.android.APP_ICON_CNY_2020. The name is used as given, so its case must match the
     * declared alias class.
     */
    public static String getComponentName(String iconName) {
        return "com.lorrevo.android." + iconName;
    }
}
