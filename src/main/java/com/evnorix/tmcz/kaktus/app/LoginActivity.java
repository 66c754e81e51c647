/*
 * Hosts the login screen: LoginFragment, returned by getFragmentClass, reports through
 * LoginCallbacks, and onLogin hands the entered values to performLogin. performLogin records an
 * analytics event and starts the login through the login manager. It then clears the cached
 * account data and stores either the credentials or the token, depending on whether a token came
 * in.
 */
package com.evnorix.tmcz.kaktus.app;

import android.os.Bundle;

import com.evnorix.tmcz.kaktus.R;

import common.Navigator;

import common.Tracking;

import core.AppContext;

import data.AccountData;

import screen.BaseScreen;

import fragment.LoginFragment;

public class LoginActivity extends BaseActivity implements LoginFragment.LoginCallbacks {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    public Class<? extends BaseScreen> getFragmentClass() {
        return LoginFragment.class;
    }

    @Override
    public boolean isLoginLocked() {
        return false;
    }

    @Override
    public void onLogin(String userName, String password, String domain, String pin, String token, boolean autoLogin) {
        // The value received as pin is passed on in performLogin's userId position.
        performLogin(userName, password, domain, pin, token, autoLogin);
    }

    @Override
    public void onLoginFailed(String title, String code, String message, boolean closeLock) {
        // nothing to do
    }

    @Override
    public void onMessage(String title, String message) {
        // nothing to do
    }

    @Override
    public void openLoginInfo() {
        Navigator.openLoginInfo(this);
    }

    @Override
    public void openRegistration() {
        Navigator.openRegistration(this);
    }

    /**
     * Steps run in this order: analytics, login request, clearing of account data, then
     * persisting. A null token means a username and password login, so the credentials are saved
     * together with that null token. A token with a non-null userId is saved as a userId and token
     * pair. A token with a null userId persists nothing.
     */
    private void performLogin(String userName, String password, String domain, String userId, String token, boolean autoLogin) {

        App app = ((App) AppContext.getApplication());

        // Analytics
        app.getTracker().track(Tracking.TrackingCategory.LOGIN, Tracking.TrackingAction.LOGIN);

        // Login
        getLoginManager().login(this, domain, userId, token, autoLogin);

        // Set data
        AccountData accountData = app.getAccountData();
        accountData.clear();

        // Token == null -> username & password login
        if (token == null) {
            app.saveCredentials(userName, userId, password, token);
        } else if (userId != null) {
            app.saveToken(userId, token);
        }

    }

}
