/*
 * Stores the chosen language ("vi" or "en") with Hawk under PREVIOUS_LANGUAGE and applies it
 * either by changing the app resources' configuration in place (setLocale) or by building a
 * context with that locale (applyStoredLocale). Vietnamese is the default whenever nothing is
 * stored. saveLanguage also mirrors the choice into AppState.languageCode, which
 * InsiderAnalyticsHelper reads to choose its request locale.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.lorrevo.android.setting.AppState;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;

public class LanguageUtil {

	/**
	 * API 24 and above read the first entry of the configuration's locale list; older versions
	 * read the single locale field.
	 */
	public static Locale getCurrentLocale(Context context) {
		Locale current;
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();

		if(Build.VERSION.SDK_INT >= 24){
			current = configuration.getLocales().get(0);
		}else {
			current = configuration.locale;
		}
		return current;
	}

	/**
	 * Changes the existing Resources configuration in place, so this context's resources see the
	 * new locale; on API 24 and above it also makes the locale the sole entry of the default
	 * LocaleList.
	 */
	public static void setLocale(Context context, String languageCode) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();

		Locale locale = new Locale(languageCode);

		if(Build.VERSION.SDK_INT >= 24){

			configuration.setLocale(locale);

			LocaleList localeList = new LocaleList(locale);
			LocaleList.setDefault(localeList);
			configuration.setLocales(localeList);

		}else {
			configuration.setLocale(locale);
		}
		resources.updateConfiguration(configuration, displayMetrics);
	}

	/**
	 * Also sets the JVM default locale. On API 17 and above it returns a new context built from a
	 * copied configuration, leaving the given context's resources unchanged; below that it updates
	 * the resources in place and returns the original context.
	 */
	private static Context createLocaleContext(Context context, String languageCode){
		Context updatedContext = context;

		Locale locale = new Locale(languageCode);
		Locale.setDefault(locale);

		Resources resources = context.getResources();
		Configuration configuration = new Configuration(resources.getConfiguration());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			configuration.setLocale(locale);
			updatedContext = context.createConfigurationContext(configuration);
		} else {
			configuration.locale = locale;
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
		return updatedContext;
	}

	/**
	 * Defaults to "vi" when Hawk is not built yet.
	 */
	public static Context applyStoredLocale(Context context){
		Context updatedContext = context;
		String languageType = "vi";

		if(Hawk.isBuilt()){
			languageType = Hawk.get("PREVIOUS_LANGUAGE", "vi");
		}

		LogUtil.log("setLocale:"+(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)+", lang:"+languageType);

		updatedContext = LanguageUtil.createLocaleContext(context, languageType);
		return updatedContext;
	}

	/**
	 * Any value is stored, but only "vi" in any case or exactly "en" update AppState.languageCode
	 * and the resources; any other code is saved without being applied.
	 */
	public static void saveLanguage(Context context, String languageType){
		Hawk.put("PREVIOUS_LANGUAGE", languageType);

		if (languageType.equalsIgnoreCase("vi")) {
			AppState.languageCode = "vi";
			setLocale(context, languageType);
		} else if (languageType.equals("en")) {
			AppState.languageCode = "en";
			setLocale(context, languageType);
		}
	}

	/**
	 * Reapplies the stored language, or "vi" when none is stored, and writes it back to Hawk.
	 */
	public static void restoreLanguage(Context context){
		String languageType = getSavedLanguage(context);
		saveLanguage(context, languageType);
	}

	/**
	 * The current-locale lookup only feeds the debug log; the result comes solely from the stored
	 * value.
	 */
	public static String getSavedLanguage(Context context){
		LogUtil.logDebug("LanguageUtil", "[getLanguage]:" + getCurrentLocale(context).getLanguage());

		String languageType = (Hawk.get("PREVIOUS_LANGUAGE", null) == null) ?
			"vi" : ((String) Hawk.get("PREVIOUS_LANGUAGE"));
		LogUtil.logDebug("LanguageUtil", "[languageType]" + languageType);

		return languageType;
	}
}
