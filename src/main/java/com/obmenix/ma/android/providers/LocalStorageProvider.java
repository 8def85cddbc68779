/*
 * Wraps a private SharedPreferences file in RxSharedPreferences and hands out typed Preference
 * objects for a key and a default. The file is named from the application info name plus ".prefs",
 * and the wrapper is built once in the constructor.
 */
package com.obmenix.ma.android.providers;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

public class LocalStorageProvider {

    private final Context context;
    protected RxSharedPreferences preferences;

    public LocalStorageProvider (Context context){

        this.context= context;

        // Calls the overridable getSharedPreferences and sharedPreferencesName during
        // construction, so subclass overrides run before the subclass's own fields are
        // initialized.
        preferences = getSharedPreferences();
    }

    protected String sharedPreferencesName() {
        return context.getApplicationInfo().name+".prefs";
    }

    private RxSharedPreferences getPreferences() {
        return preferences;
    }

    protected RxSharedPreferences getSharedPreferences() {
        return RxSharedPreferences.create(context.getSharedPreferences(sharedPreferencesName(), Context.MODE_PRIVATE));
    }

    public Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public Preference<String> getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }
}
