/*
 * Static reads from the package manager and the telephony service of the given Context. Each call
 * asks the system again, and nothing is cached between calls.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Reads facts about the device and the installed app.
 */
public final class DeviceIdGenerator {

    private DeviceIdGenerator() {
    }

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            // Flags 0 asks for no extra package details; only versionCode is read from the result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isRoaming(Context context) {
        // getSystemService may return null, and then the result is false rather than an exception.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.isNetworkRoaming();
    }
}
