/*
 * Stores the app's persistent settings and session state in Hawk under fixed string keys, through
 * static getter and setter pairs. Besides simple flags, it keeps a per-username list of LoginUser
 * entries with an enable flag, matched by uid ignoring case. It also keeps a list of read message
 * ids, updated by reading, modifying and writing back the whole list. clearUserData resets the
 * session-related keys together and also resets AppState.featureEnabled and CheckoutState.
 */
package com.lorrevo.android.utils;

import android.text.TextUtils;

import com.lorrevo.android.model.LoginUser;
import com.lorrevo.android.rest.internal.response.Config;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.setting.AppState;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * Static accessors over Hawk. Each getter's second argument is the value returned when
 * the key is unset.
 */
public class AppPreferences {
    public static boolean isLoggedIn() {
        return Hawk.get("IS_LOGIN", false);
    }

    public static void setFirstTimeOneClick(boolean b) {
        Hawk.put("first_time_one_click", b);
    }

    public static boolean isFirstTimeOneClick() {
        return Hawk.get("first_time_one_click", true);
    }

    /**
     * Returns Hawk's put result, unlike the void setters.
     */
    public static boolean setLoggedIn(boolean isLoggedIn) {
        return Hawk.put("IS_LOGIN", isLoggedIn);
    }

    public static void setRememberMe(boolean rememberMe) {
        Hawk.put("remember_me", rememberMe);
    }

    public static boolean isRememberMe() {
        return Hawk.get("remember_me", false);
    }

    public static String getToken() {
        return Hawk.get("TOKEN", "");
    }

    public static boolean setToken(String token) {
        return Hawk.put("TOKEN", token);
    }

    public static String getTouchIdToken() {
        return Hawk.get("touch_id_token", "");
    }

    /**
     * A non-null config is stamped with AppState.languageCode before it is stored; null is stored
     * as is.
     */
    public static void saveConfig(Config configInfo) {
        // set current language
        if (configInfo != null) {
            configInfo.setConfigLanguage(AppState.languageCode);
        }
        Hawk.put("CONFIG_INFO", configInfo);
    }

    public static Config getConfig() {
        return Hawk.get("CONFIG_INFO", new Config());
    }

    public static void setFirstOpen(boolean firstOpen) {
        Hawk.put("IS_FIRST_OPEN", firstOpen);
    }

    public static boolean isFirstOpen() {
        return Hawk.get("IS_FIRST_OPEN", true);
    }

    public static void setShowTutorial(boolean showTutorial) {
        Hawk.put("IS_SHOW_TUTORIAL", showTutorial);
    }

    public static boolean isShowTutorial() {
        return Hawk.get("IS_SHOW_TUTORIAL", true);
    }

    public static boolean setMemberProfile(MemberProfile memberProfile) {
        return Hawk.put("MEMBER_PROFILE", memberProfile);
    }

    public static MemberProfile getMemberProfile() {
        return Hawk.get("MEMBER_PROFILE", new MemberProfile());
    }

    /**
     * Matches uid ignoring case, so "Ann" finds an entry stored as "ann". An empty username or an
     * empty entry uid never matches.
     */
    public static boolean containsLoginUser(String username) {
        ArrayList<LoginUser> loginUserList = getLoginUsers();

        for (int i = 0; i < loginUserList.size(); i++) {
            LoginUser loginUser = loginUserList.get(i);
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(loginUser.getUid()) && loginUser.getUid().equalsIgnoreCase(username)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> getReadMessages() {
        ArrayList<String> readMessages = Hawk.get("READ_MESSAGE", new ArrayList<String>());
        return readMessages;
    }

    /**
     * Appends the id only if it is absent and writes the whole list back, so marking the same
     * message twice leaves a single entry.
     */
    public static void markMessageRead(String messageId) {
        ArrayList<String> readMessages = Hawk.get("READ_MESSAGE", new ArrayList<String>());
        if (!readMessages.contains(messageId)) {
            readMessages.add(messageId);
        }
        Hawk.put("READ_MESSAGE", readMessages);
    }

    public static void setTouchIdToken(String token) {
        Hawk.put("touch_id_token", token);
    }

    public static ArrayList<LoginUser> getLoginUsers() {
        ArrayList<LoginUser> loginUserList = Hawk.get("login_user_list", new ArrayList<LoginUser>());
        return loginUserList;
    }

    public static void saveFacebookUser(FacebookUser user) {
        LogUtil.logDebug("saveFaceBookUser", "saveFaceBookUser");
        Hawk.put("FACEBOOK_USER", user);
    }

    public static FacebookUser getFacebookUser() {
        return Hawk.get("FACEBOOK_USER", null);
    }

    /**
     * Keys not reset here survive logout, such as the Touch ID token, the login user list and the
     * first-open and tutorial flags.
     */
    public static void clearUserData() {
        setLoggedIn(false);
        setToken("");
        setMemberProfile(null);
        saveFacebookUser(null);
        setEnableTouchId(false);
        Hawk.put("READ_MESSAGE", new ArrayList<String>());
        setRememberMe(false);
        // The key name comes from AppState, so which entry is blanked depends on that field's
        // value at the time of the call.
        Hawk.put(AppState.defaultSuffix, "");

        // reset feature enabled after logout
        AppState.featureEnabled = true;

        CheckoutState.reset();
    }

    public static void setEnableTouchId(boolean enableTouchId) {
        Hawk.put("enable_touch_id", enableTouchId);
    }

    /**
     * The first uid that matches ignoring case decides the result; unknown or empty usernames read
     * as disabled.
     */
    public static boolean isUserEnabled(String username) {
        ArrayList<LoginUser> loginUserList = getLoginUsers();
        for (int i = 0; i < loginUserList.size(); i++) {
            LoginUser loginUser = loginUserList.get(i);
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(loginUser.getUid()) && loginUser.getUid().equalsIgnoreCase(username)) {
                return loginUser.isEnable();
            }
        }
        return false;
    }

    public static void setUserEnabled(String username, boolean isEnabled) {
        ArrayList<LoginUser> loginUserList = getLoginUsers();

        // For an empty list the new entry is added here and the loop below then finds it, so only
        // one entry is saved. For example, setUserEnabled("Ann", true) with no stored data saves
        // [{Ann, true}].
        if (loginUserList.size() == 0) {
            LoginUser loginUser = new LoginUser();
            loginUser.setUid(username);
            loginUser.setEnable(isEnabled);
            loginUserList.add(loginUser);
        }

        // Updates the first match ignoring case, e.g. a stored "ann" for username "ANN"; otherwise
        // a new entry is appended. An empty username never matches, so in that case the call
        // always appends.
        boolean hasEntry = false;
        for (int i = 0; i < loginUserList.size(); i++) {
            LoginUser loginUser = loginUserList.get(i);
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(loginUser.getUid()) && loginUser.getUid().equalsIgnoreCase(username)) {
                loginUser.setEnable(isEnabled);
                hasEntry = true;
                break;
            }
        }

        if (!hasEntry) {
            LoginUser loginUser = new LoginUser();
            loginUser.setUid(username);
            loginUser.setEnable(isEnabled);
            loginUserList.add(loginUser);
        }

        // Changes reach storage only through this put of the whole list.
        Hawk.put("login_user_list", loginUserList);
    }
}
