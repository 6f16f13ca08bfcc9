package com.lorrevo.android.fragment.selverel;

import android.content.Context;

import com.lorrevo.android.utils.StringUtils;
import com.orhanobut.hawk.Hawk;

import app.resources2.Selverel;

/**
 * Starts the AR try-on module (Selverel) with the app's settings: its API client on the shop API
 * and back-office base URLs (the server setting lorrevo.server.url applies to both, see ApiClient),
 * the login token, the current language, price format and error texts. Called once at app start.
 */
public final class SelverelSetup {
    private SelverelSetup() {
    }

    public static void init(Context context) {
        final Context app = context.getApplicationContext();
        Selverel.SelverelConfig config = new Selverel.SelverelConfig();
        config.setBaseUrl("https://www.shop.example/rest2/at2/hybris/");
        config.setCmsBaseUrl("https://mshare.shop.example/shop_api/");
        config.setBaseMediaUrl("https://mshare.shop.example/");
        // The login token, where AppPreferences keeps it.
        config.setTokenProvider(() -> Hawk.get("TOKEN", ""));
        // An error code with a string resource of that name shows that text; any other shows none.
        config.setErrorMessageProvider(code -> {
            int id = app.getResources().getIdentifier(code, "string", app.getPackageName());
            return id == 0 ? "" : app.getString(id);
        });
        // The app's current language (LanguageUtil applies the chosen one to the configuration).
        config.setLocaleProvider(() -> app.getResources().getConfiguration().getLocales().get(0));
        config.setLanguageProvider(() -> app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        config.setPriceFormatter(price -> {
            try {
                return StringUtils.formatDecimal(Double.parseDouble(price));
            } catch (NumberFormatException e) {
                return price;
            }
        });
        config.setEyelinerStyleOrder(new String[]{"cateye", "natural", "puppy", "smoky", "winged"});
        config.setEyeshadowStyleOrder(new String[]{"browhighlight", "crease", "fulllid", "inner", "outer", "default"});
        config.setContourStyleOrder(new String[]{"blush", "contour", "highlighter"});
        Selverel.init(app, config);
    }
}
