/*
 * Reads and writes one preference that holds the name of a Language constant. Without a stored
 * value, it falls back on the device locale.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The language the user chose for the app, kept in the app's preferences; until one is chosen,
 * Czech on a Czech device and English elsewhere.
 */
public class AppLanguage {
    private static final String PREFS_NAME = "app_language";
    private static final String KEY_LANGUAGE = "language";

    public enum Language {
        CS,
        EN
    }

    private final SharedPreferences prefs;

    public AppLanguage(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public Language get() {
        String stored = prefs.getString(KEY_LANGUAGE, null);
        if (stored != null) {
            // valueOf throws on any name that matches no constant; set writes only constant names.
            return Language.valueOf(stored);
        }
        // A device set to Czech gets CS; a German device, for example, gets EN.
        return "cs".equals(Locale.getDefault().getLanguage()) ? Language.CS : Language.EN;
    }

    public void set(Language lang) {
        prefs.edit().putString(KEY_LANGUAGE, lang.name()).apply();
    }
}
