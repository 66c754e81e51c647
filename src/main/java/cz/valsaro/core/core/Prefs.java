/*
 * Static accessors over one private SharedPreferences file, looked up by name through the given
 * context on each call. It holds the device id, the first-run flag and the PIN-on-enter flag.
 */
package cz.valsaro.core.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Plain (not encrypted) preferences of the legacy core.
 */
public final class Prefs {
    /**
     * The file name and keys are the stored layout; changing them leaves earlier values unread.
     */
    private static final String PREFS_NAME = "core_prefs";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_FIRST_RUN = "first_run";
    private static final String KEY_PIN_ASK_ENTER = "pin_ask_enter";

    private Prefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A random id made on first use and kept for the life of the installation; the encrypted
     * storage's key is derived from it.
     */
    public static synchronized String getDeviceId(Context context) {
        // The method is synchronized, so concurrent first calls in one process cannot create two
        // different ids.
        String deviceId = prefs(context).getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // id for the next read.
            prefs(context).edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public static boolean isFirstRun(Context context) {
        // Defaults to true until setFirstRun stores false.
        return prefs(context).getBoolean(KEY_FIRST_RUN, true);
    }

    public static boolean isPinAskEnter(Context context) {
        // Defaults to false until setPinAskEnter stores a value.
        return prefs(context).getBoolean(KEY_PIN_ASK_ENTER, false);
    }

    public static void setFirstRun(Context context, boolean firstRun) {
        prefs(context).edit().putBoolean(KEY_FIRST_RUN, firstRun).apply();
    }

    public static void setPinAskEnter(Context context, boolean pinAskEnter) {
        prefs(context).edit().putBoolean(KEY_PIN_ASK_ENTER, pinAskEnter).apply();
    }
}
