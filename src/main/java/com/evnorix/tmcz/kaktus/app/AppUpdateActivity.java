/*
 * Shows the app update dialog fragment on its own, with no back button, logo or drawer, and acts
 * as that fragment's listener. openStore sends a view intent for the app's store page.
 */
package com.evnorix.tmcz.kaktus.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evnorix.tmcz.kaktus.R;

import z3.AppUpdateDialogFragment;
import z3.AppUpdateFragment;

public class AppUpdateActivity extends BaseActivity implements AppUpdateDialogFragment.Listener {

    @Override
    public Class<? extends AppUpdateFragment> getScreenClass() {
        return AppUpdateDialogFragment.class;
    }

    @Override
    public boolean showsBackButton() {
        return false;
    }

    @Override
    protected boolean showsLogo() {
        return false;
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    @Override
    public void openStore() {
        // Opens the store listing through ACTION_VIEW, so the system picks the app that handles
        // the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.evnorix.tmcz.kaktus")));
    }

    @Override
    protected void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        setContentView(R.layout.activity);
    }
}
