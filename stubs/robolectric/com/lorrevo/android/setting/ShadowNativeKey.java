package com.lorrevo.android.setting;

import java.security.SecureRandom;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native library ("native-lib"), which is not in the sources and can't be
 * loaded on this host. Its keys are made on this machine for this run; they are not the app's own,
 * which the shop server stand-in doesn't need. Registered for every Robolectric run in
 * robolectric.properties.
 */
@Implements(NativeKey.class)
public class ShadowNativeKey {

    private static final String CHECKSUM_KEY = randomKey();
    private static final String FINGERPRINT_KEY = randomKey();

    private static String randomKey() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder key = new StringBuilder();
        for (byte b : bytes) {
            key.append(String.format(Locale.ROOT, "%02x", b));
        }
        return key.toString();
    }

    @Implementation
    protected static void __staticInitializer__() {
        // the library that the real class loads here is the one this class stands in for
    }

    @Implementation
    protected static String getAlgorithm() {
        // the digest the app already uses for its AES keys (DeviceIdHelper.makeAesKey)
        return "SHA-1";
    }

    @Implementation
    protected static String getCheckSumKey() {
        return CHECKSUM_KEY;
    }

    @Implementation
    protected static String getFingerPrintKey() {
        return FINGERPRINT_KEY;
    }
}
