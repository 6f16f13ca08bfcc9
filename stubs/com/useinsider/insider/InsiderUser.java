// Stand-in for the Insider SDK's current user: attributes and opt-ins kept in memory on the device.
package com.useinsider.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderUser {
    final Map<String, String> attributes = new LinkedHashMap<>();
    boolean pushOptin;
    boolean locationOptin;

    public InsiderUser setCustomAttributeWithString(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public InsiderUser setPushOptin(boolean optin) {
        pushOptin = optin;
        return this;
    }

    public InsiderUser setLocationOptin(boolean optin) {
        locationOptin = optin;
        return this;
    }
}
