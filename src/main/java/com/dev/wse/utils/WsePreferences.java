package com.dev.wse.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the signed-in user and the auth token, on the app's SharedPreferences.
 */
public class WsePreferences {
    private static final String PREFERENCES_NAME = "wsePreferences";
    private static WsePreferences instance;
    private final SharedPreferences preferences;

    private WsePreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized WsePreferences getInstance(Context context) {
        if (instance == null || instance.preferences != context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)) {
            instance = new WsePreferences(context);
        }
        return instance;
    }

    public void saveData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * An empty string when nothing was saved under the key, as the request headers need a value.
     */
    public String getData(String key) {
        return preferences.getString(key, "");
    }
}
