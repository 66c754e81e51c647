/*
 * A static path to the application instance.
 */
package i4;

import android.app.Application;

/**
 * The dashboard's way to the View-era app's application; the same as {@link core.AppContext}.
 */
public final class AppContext {

    /**
     * The private constructor prevents instances.
     */
    private AppContext() {
    }

    public static Application get() {
        // Returns the same object core.AppContext holds.
        return core.AppContext.getApplication();
    }
}
