/*
 * Builds the session manager in onCreate over two private preference files and hands it, the
 * account data and the tracking to the rest of the app. Login data is written through the
 * manager's encrypted preferences, and a first run wipes both those and the account data.
 */
package com.evnorix.tmcz.kaktus.app;

import android.content.Context;

import cz.valsaro.core.core.PinManager;

import data.AccountData;
import data.WidgetPendingIntents;

/**
 * The View-era app's application: its session on the legacy core, the account data its widgets
 * draw, its tracking and the login it keeps.
 */
public class App extends app.AppContext {

    /**
     * Null until onCreate runs; every method that reads it relies on that.
     */
    private AppSessionManager sessionManager;
    /**
     * Created with the application and emptied on a first run.
     */
    private final AccountData accountData = new AccountData();
    private final common.Tracking tracking = new common.Tracking();

    @Override
    public void onCreate() {
        super.onCreate();
        // Both files are private to the app: "session" goes first and "global" second, as the
        // constructor expects.
        sessionManager = new AppSessionManager(this, getSharedPreferences("session", Context.MODE_PRIVATE),
                getSharedPreferences("global", Context.MODE_PRIVATE));
    }

    /**
     * Static, so callers need no context; the shared instance must be this App for the cast to
     * hold.
     */
    public static boolean isUserLoggedIn() {
        return ((App) getInstance()).getSessionManager().isUserLoggedIn();
    }

    public AppSessionManager getSessionManager() {
        return sessionManager;
    }

    public AccountData getAccountData() {
        return accountData;
    }

    /**
     * This getter and getTracker return the same object, typed for two sets of callers.
     */
    public e4.Tracking getTracking() {
        return tracking;
    }

    public common.Tracking getTracker() {
        return tracking;
    }

    /** The login, kept encrypted in the core's preferences. */
    public void saveCredentials(String userName, String userId, String password, String token) {
        // apply writes to disk in the background, but readers of the same preferences see the new
        // values at once.
        sessionManager.getPrefsCrypted().edit()
                .putString("user_name", userName)
                .putString("user_id", userId)
                .putString("password", password)
                .putString("token", token)
                .apply();
    }

    /**
     * Replaces only the id and token; a saved user name and password stay.
     */
    public void saveToken(String userId, String token) {
        sessionManager.getPrefsCrypted().edit()
                .putString("user_id", userId)
                .putString("token", token)
                .apply();
    }

    /** A fresh install keeps no login of an earlier one. */
    public void onFirstRun() {
        // clear removes every key of the encrypted preferences, not only the login keys.
        sessionManager.getPrefsCrypted().edit().clear().apply();
        accountData.clear();
    }

    @Override
    public PinManager getPinManager() {
        return sessionManager.getPinManager();
    }

    @Override
    public boolean isOnWifi() {
        return sessionManager.isOnWifi();
    }

    @Override
    public boolean isPermanentLogin() {
        return sessionManager.isPermanentLogin();
    }

    /** The widgets show whether their data is still fresh, which the network does not change. */
    @Override
    public void onNetworkChanged() {
    }

    /**
     * The widgets draw again from the account data; each shows by itself whether its data has
     * passed its validity, so force asks for nothing more.
     */
    @Override
    public void refreshWidgets(boolean force) {
        WidgetPendingIntents.refresh(this);
    }
}
