package com.lorrevo.android.fragment.login;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Facebook sign-in, an outside service (Facebook's login screen and its Graph
 * profile): the login the app asks for is answered, once the app has registered its callback, with
 * the user a test has set, or else with a user signed in on this device (an id derived from the
 * device's ANDROID_ID and a name; no e-mail, as when the user grants none).
 */
public final class FacebookSignIn {
    private FacebookSignIn() {
    }

    static FacebookCallback<LoginResult> callback;
    static GraphRequest.GraphJSONObjectCallback profileCallback;
    static JSONObject profile;
    private static LoginResult next;
    private static JSONObject nextProfile;

    /** Facebook's answer to the next login the app asks for: this user signed in, with this token. */
    public static void answer(String userId, String token, JSONObject me) {
        nextProfile = me;
        AccessToken t = new AccessToken(token, "lorrevo-test", userId, null, null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        next = new LoginResult(t, new HashSet<>(), new HashSet<>());
    }

    private static void signIn() {
        if (next == null) {
            String device = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            String id = Long.toString(UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
            answer(id, "device-" + id, new JSONObject(Map.of("id", id, "name", "Facebook user " + id.substring(id.length() - 4))));
        }
        LoginResult result = next;
        profile = nextProfile;
        next = null;
        callback.onSuccess(result);
    }

    @Implements(LoginManager.class)
    public static class ShadowLoginManager {
        @RealObject
        LoginManager real;

        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected void logOut() {
        }

        @Implementation
        protected LoginManager setLoginBehavior(LoginBehavior behavior) {
            return real;
        }

        @Implementation
        protected void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
            callback = null;
            new Handler(Looper.getMainLooper()).post(FacebookSignIn::signIn);
        }

        @Implementation
        protected void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> c) {
            callback = c;
        }
    }

    @Implements(AccessToken.class)
    public static class ShadowAccessToken {
        @Implementation
        protected static AccessToken getCurrentAccessToken() {
            return null;
        }
    }

    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected static GraphRequest newMeRequest(AccessToken token, GraphRequest.GraphJSONObjectCallback c) {
            profileCallback = c;
            return new GraphRequest();
        }

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            profileCallback.onCompleted(profile, null);
            return null;
        }
    }
}
