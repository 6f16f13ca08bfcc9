package com.lorrevo.android.fragment.login;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Collection;
import java.util.HashSet;

/**
 * Test stand-in for the Facebook sign-in, an outside service (Facebook's login screen and its Graph
 * profile): the login the app asks for is answered by the test with a signed-in user.
 */
public final class FacebookSignIn {
    private FacebookSignIn() {
    }

    static FacebookCallback<LoginResult> callback;
    static GraphRequest.GraphJSONObjectCallback profileCallback;
    static JSONObject profile;

    /** Facebook's answer to the login the app asked for: this user signed in, with this token. */
    public static void answer(String userId, String token, JSONObject me) {
        profile = me;
        AccessToken t = new AccessToken(token, "lorrevo-test", userId, null, null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        callback.onSuccess(new LoginResult(t, new HashSet<>(), new HashSet<>()));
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
