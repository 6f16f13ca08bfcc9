package com.lorrevo.android.fragment.product;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for Facebook's app-events logger (an outside analytics service that reports to
 * Facebook's own hosts and needs an app id): it keeps the names of the events the app logs.
 */
@Implements(AppEventsLogger.class)
public class ShadowAppEventsLogger {
    public static final List<String> events = new ArrayList<>();

    @Implementation
    protected static AppEventsLogger newLogger(Context context) {
        return ReflectionHelpers.callConstructor(AppEventsLogger.class,
                from(Context.class, context), from(String.class, null), from(AccessToken.class, null));
    }

    @Implementation
    protected void __constructor__(Context context, String applicationId, AccessToken accessToken) {
    }

    @Implementation
    protected void logEvent(String eventName, Bundle parameters) {
        events.add(eventName);
    }

    @Implementation
    protected void logEvent(String eventName, double valueToSum, Bundle parameters) {
        events.add(eventName);
    }

    @Implementation
    protected void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        events.add("purchase");
    }
}
