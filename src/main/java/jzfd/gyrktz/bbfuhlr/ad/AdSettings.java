package jzfd.gyrktz.bbfuhlr.ad;

import android.content.Context;
import android.content.SharedPreferences;

import app.photo.album.App;

/**
 * The personalized-ad switch, kept in SharedPreferences; on until the user turns it off.
 */
public final class AdSettings {

    private static final String KEY = "personalized_ad";

    private static SharedPreferences prefs() {
        // Works only after App.onCreate has set the context.
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedAdEnabled() {
        // Defaults to true, so the switch is on until it is first turned off.
        return prefs().getBoolean(KEY, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
