/*
 * Keeps the running application in a static field set in onCreate, so that code can reach it
 * statically. Concrete subclasses supply the PIN manager, the connectivity and login answers, and
 * the reactions to network changes and widget refreshes.
 */
package app;

import android.app.Application;
import android.content.Context;

import cz.valsaro.core.core.PinManager;

/**
 * The application of the View-era app, as the legacy core sees it: the one instance, reachable
 * statically, and the app-wide state the core asks about.
 */
public abstract class AppContext extends Application {
    /**
     * Stays null until onCreate runs; both getters return it as it is.
     */
    private static AppContext instance;

    public static Context getContext() {
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public abstract PinManager getPinManager();

    public abstract boolean isOnWifi();

    public abstract boolean isPermanentLogin();

    /**
     * Called after the session manager has seen the connectivity change.
     */
    public abstract void onNetworkChanged();

    /**
     * Updates the home-screen widgets; with {@code force} also those whose data is still valid.
     */
    public abstract void refreshWidgets(boolean force);
}
