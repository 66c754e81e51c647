/*
 * Static entry points from Java code to the application instance and, through the App subclass, to
 * its SessionManager.
 */
package core;

import android.app.Application;

import com.evnorix.tmcz.kaktus.app.App;

import cz.valsaro.core.core.SessionManager;

/**
 * The View-era app's application and its session as its screens and widget services reach them:
 * the one instance the legacy core keeps ({@link app.AppContext}).
 */
public final class AppContext {

    /**
     * Not instantiable; all access goes through the static methods.
     */
    private AppContext() {
    }

    public static Application getApplication() {
        return app.AppContext.getInstance();
    }

    /** The session manager: users, login state, PIN lock. */
    public static SessionManager getUserManager() {
        // The cast throws unless the application instance is an App.
        return ((App) getApplication()).getSessionManager();
    }
}
