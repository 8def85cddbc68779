package com.obmenix.base.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the locale the user chose (kept in the application preferences; empty = the device's locale)
 * and tells the locale in use.
 */
public final class LocaleManager {

    public static final String PREF_LOCALE = "Pref:locale";

    /**
     * Null means the device locale is followed. Only updateLocale sets it.
     */
    private static Locale chosenLocale;
    private static Context appContext;

    private LocaleManager() {
    }

    /** Reads the chosen locale from the preferences and applies it to the app's resources. */
    public static void updateLocale(Context context, SharedPreferences preferences) {
        // Keeps the application context so onConfigurationChange can re-apply the locale without
        // being given one.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String tag = preferences.getString(PREF_LOCALE, "");
        // A missing or empty tag leaves chosenLocale null, and nothing is applied.
        chosenLocale = (tag == null || tag.isEmpty()) ? null : Locale.forLanguageTag(tag);
        if (chosenLocale != null) {
            apply(appContext.getResources(), chosenLocale);
        }
    }

    /** Re-applies the chosen locale after a configuration change (which resets it to the system's). */
    public static void onConfigurationChange(Configuration newConfig) {
        if (chosenLocale != null && appContext != null) {
            apply(appContext.getResources(), chosenLocale);
        }
    }

    /** @return the language tag in use, e.g. "en-US", for the Accept-Language header */
    public static String getLanguage(Application application) {
        return currentLocale(application).toLanguageTag();
    }

    /** @return the ISO country code in use, e.g. "US" */
    public static String getCountry(Context context) {
        String country = currentLocale(context).getCountry();
        // A language-only locale such as "fr" has no country, so the default locale's country is
        // used.
        return country.isEmpty() ? Locale.getDefault().getCountry() : country;
    }

    private static Locale currentLocale(Context context) {
        if (chosenLocale != null) return chosenLocale;
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            // From API 24 on, the configuration holds a locale list, and entry 0 is the preferred
            // one. Older versions have only the single locale field.
            if (Build.VERSION.SDK_INT >= 24 && !configuration.getLocales().isEmpty()) {
                return configuration.getLocales().get(0);
            }
            if (configuration.locale != null) return configuration.locale;
        }
        return Locale.getDefault();
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        // Sets the JVM default too, so code that formats with Locale.getDefault() follows the
        // chosen locale.
        Locale.setDefault(locale);
        // Works on a copy and hands it to updateConfiguration rather than editing the live
        // configuration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
