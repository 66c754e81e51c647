/*
 * Returns the package name that owns a fixed resource id. If that resource cannot be found, it
 * falls back to the context's own package name.
 */
package app.eventprocessing;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcePackageHelper {

    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(2131820662);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
