/*
 * A single eagerly created instance reports whether the build is debuggable.
 */
package app;

import android.content.pm.ApplicationInfo;

/**
 * Build facts of the running app.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * True for a debuggable build.
     */
    public boolean isDebugMode() {
        // Reads the flag from the application info on every call, so AppContext's onCreate must
        // already have run.
        return (AppContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
