/*
 * Reads the device's SDK extension version for the ad services extension.
 */
package app.sdk;

import android.os.ext.SdkExtensions;

public final class SdkVersions {
    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES); // 1_000_000
    }
}
