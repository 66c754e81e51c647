/*
 * Splash screen that waits at least 1.5 seconds from its first creation before moving on.
 * scheduleNavigation posts message 1 to SplashHandler with the remaining delay, and onPause drops
 * it. The start time survives recreation through the saved instance state. When the message fires,
 * navigateNext does first-run cleanup and opens the main screen or the login screen depending on
 * the login state.
 */
package com.evnorix.tmcz.kaktus.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evnorix.tmcz.kaktus.R;

import cz.valsaro.core.core.Prefs;

import common.Navigator;

import core.AppContext;

import util.WeakActivityHandler;

import fragment.AppUpdateFragment;
import fragment.SplashFragment;

public class SplashActivity extends BaseActivity {

    private final Handler handler = new SplashHandler(this);
    private long startTime;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    public boolean isLoginLocked() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
        // A recreated activity keeps its original start time, so a rotation does not restart the
        // wait. A missing key yields -1, which makes the delay computed below negative and
        // therefore zero.
        startTime = savedInstanceState == null ? System.currentTimeMillis() : savedInstanceState.getLong("splash_timestamp", -1);
    }

    @Override
    protected void scheduleNavigation() {
        super.scheduleNavigation();

        // Example: 400 ms after startTime the delay is 1100 ms; after 2000 ms it is -500, which
        // Math.max clamps to 0.
        long delayMillis = 1500 - (System.currentTimeMillis() - startTime);

        handler.sendEmptyMessageDelayed(1, Math.max(0, delayMillis));
    }

    @Override
    public Class<? extends AppUpdateFragment> getFragmentClass() {
        return SplashFragment.class;
    }

    @Override
    protected boolean isTransparentStatus() {
        return false;
    }

    @Override
    public void onPause() {
        // Dropping the pending message stops navigation from firing while paused; navigation
        // happens only once scheduleNavigation posts it again.
        if (handler.hasMessages(1)) handler.removeMessages(1);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("splash_timestamp", startTime);
    }

    public void navigateNext() {

        // First-run cleanup runs before the login check, so a first launch always reaches the
        // login decision with the earlier users' data deleted.
        if (Prefs.isFirstRun(this)) {
            AppContext.getUserManager().deleteUsersDataAfterFirstRun();
            ((App) AppContext.getApplication()).onFirstRun();
            Prefs.setFirstRun(this, false);
        }

        if (getLoginManager().isLoggedIn()) {
            Navigator.openMain(this);
        } else {
            Navigator.openLogin(this);
        }
    }

    private static class SplashHandler extends WeakActivityHandler<SplashActivity> {

        public SplashHandler(SplashActivity parent) {
            super(parent);
        }

        @Override
        public void handleMessage(SplashActivity activity, Message msg) {
            if (msg.what == 1) {
                activity.navigateNext();
            }
        }
    }
}
