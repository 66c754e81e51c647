/*
 * Specializes the core session manager. All three logout overloads funnel into the parameterless
 * logoutApp, and onLoggedOut then opens the login screen. The session handlers it creates take the
 * API base address as their cookie url, and their line handlers ask for no base screen urls. login
 * sets the permanent-login flag first and adds a user only when both an id and a token are given.
 */
package com.evnorix.tmcz.kaktus.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evnorix.tmcz.kaktus.R;

import java.util.Collections;
import java.util.Set;

import common.Navigator;

import cz.valsaro.core.core.ServerConfig;
import cz.valsaro.core.core.ServiceUrl;
import cz.valsaro.core.core.SessionHandler;
import cz.valsaro.core.core.SessionId;
import cz.valsaro.core.core.SessionManager;
import cz.valsaro.core.core.SessionSubscriberHandler;
import cz.valsaro.core.core.UserId;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.RequestExecutor;

/**
 * The View-era app's session on the legacy core: every logout path ends in the core's full logout,
 * after which the login screen opens. Its screens reach it as their session and login manager.
 */
public class AppSessionManager extends SessionManager {

    public AppSessionManager(Context context, SharedPreferences prefsPrivate, SharedPreferences prefsGlobal) {
        super(context, prefsPrivate, prefsGlobal);
    }

    /**
     * A token login stores the user under its number and makes it the current one; autoLogin keeps
     * the login across restarts. The domain names no other server here: the core talks to one API.
     */
    public void login(Activity activity, String domain, String userId, String token, boolean autoLogin) {
        // The flag changes even when no user is added below, for example with a null token.
        setPermanentLogin(autoLogin);
        // A missing id or token adds no user and keeps the current one; the first argument goes to
        // the core as null.
        if (userId != null && token != null) {
            switchAddUser(null, userId, token);
        }
    }

    /**
     * Which session, user or error led here does not matter: all three overloads end the same way.
     */
    @Override
    public void logoutApp(SessionId sessionId) {
        logoutApp();
    }

    @Override
    public void logoutApp(UserId userId) {
        logoutApp();
    }

    @Override
    public void logoutApp(HttpException exception) {
        logoutApp();
    }

    @Override
    protected void onLoggedOut(CharSequence errorTitle, CharSequence errorMessage) {
        // The error title and message are not shown; the login screen opens from the manager's
        // context.
        Navigator.openLogin(getContext());
    }

    @Override
    protected RequestExecutor createRequestExecutor(Context context) {
        return new RequestExecutor(context);
    }

    @Override
    protected SessionHandler createSessionHandler(Context context, UserId userId) {
        // Each user gets its own handler, tied back to this manager.
        return new AppSessionHandler(context, userId, this);
    }

    /** No widget validity known yet (0) and no app version known (-1, which asks for no update). */
    @Override
    protected ServerConfig createDefaultServerConfig() {
        return new ServerConfig(0, 0, -1);
    }

    private static class AppSessionHandler extends SessionHandler {

        AppSessionHandler(Context context, UserId userId, SessionManager sessionManager) {
            super(context, userId, sessionManager);
        }

        @Override
        protected SessionSubscriberHandler createSessionSubscriberHandler(SessionId sessionId) {
            // Each session of the handler gets an AppSubscriberHandler.
            return new AppSubscriberHandler(this, sessionId);
        }

        /** The session cookies belong to the API the core calls. */
        @Override
        protected String getCookieUrl() {
            // Read from the resources on each call.
            return getContext().getString(R.string.api_base_url);
        }
    }

    /** A line of the user; it loads no screen data of its own, the screens ask for theirs. */
    private static class AppSubscriberHandler extends SessionSubscriberHandler {

        AppSubscriberHandler(SessionHandler sessionHandler, SessionId sessionId) {
            super(sessionHandler, sessionId);
        }

        @Override
        protected Set<ServiceUrl> getBaseScreenUrls() {
            // The shared immutable empty set, so callers cannot add to it.
            return Collections.emptySet();
        }
    }
}
