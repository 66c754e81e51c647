/*
 * Subclasses tune the activity through hooks that onCreate and setContentView read: toolbar and
 * status bar flags, whether there is a drawer and what it lists, and the first screen class.
 * setContentView wraps the inflated layout around a screen container, optionally inside a drawer,
 * and commits the first screen only when nothing is restored. openScreen swaps screens in that
 * container and adds back entries once a screen is showing. onResume puts the PIN screen over
 * locked activities before running scheduleNavigation.
 */
package com.evnorix.tmcz.kaktus.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evnorix.tmcz.kaktus.R;

import java.util.Collections;
import java.util.List;

import core.AppContext;

import cz.valsaro.core.core.SessionSubscriberHandler;

import e4.PathShapes;

import j4.BaseScreen;

import x3.Menu;
import x3.MenuItem;

/**
 * An activity of the View-era app: its layout with a screen container under what the layout holds,
 * the screen it starts with, optionally a drawer with its menu, dialogs that report to
 * {@link #onDialogResult}, and the PIN lock over the screens that need a login.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null unless hasDrawer is true and setContentView has run.
     */
    protected DrawerLayout drawerLayout;
    /**
     * Built with the drawer; null otherwise.
     */
    protected Menu menu;

    /**
     * Kept from onCreate so that setContentView can tell a fresh start, where it is null, from a
     * restore.
     */
    private Bundle savedState;

    /** The dashboard's first screen; null where {@link #getFragmentClass} names it. */
    public Class<? extends BaseScreen> getScreenClass() {
        return null;
    }

    /** The first screen of the start, login and lock activities. */
    public Class<? extends screen.BaseScreen> getFragmentClass() {
        return null;
    }

    /**
     * Read once in onCreate for the action bar's up arrow.
     */
    public boolean showsBackButton() {
        return true;
    }

    protected boolean showsLogo() {
        return true;
    }

    protected boolean showsHomeButton() {
        return false;
    }

    /**
     * False hides any action bar in onCreate.
     */
    protected boolean shouldShowToolbar() {
        return false;
    }

    protected boolean hasDrawer() {
        return false;
    }

    protected boolean isTransparentStatus() {
        return true;
    }

    /** Whether the screen stays behind the PIN lock while entry is locked. */
    public boolean isLoginLocked() {
        return true;
    }

    protected List<MenuItem> createMenuItems() {
        return Collections.emptyList();
    }

    /** Runs once the drawer stands, before the first screen opens. */
    protected void setupDrawer(Bundle savedInstanceState) {
    }

    /** Runs each time the activity comes to the front. */
    protected void scheduleNavigation() {
    }

    /** True when the entry was handled. */
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    /** A dialog from {@link #buildDialog} was answered: {@link Activity#RESULT_OK} for its positive button. */
    public boolean onDialogResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public AppSessionManager getSession() {
        // The session exists only once App.onCreate has run.
        return ((App) AppContext.getApplication()).getSessionManager();
    }

    public AppSessionManager getLoginManager() {
        // The same object as getSession.
        return getSession();
    }

    /** The line logged in now. */
    public SessionSubscriberHandler getAccount() {
        return getSession().getLoggedUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView reads this, so subclasses call it after super.onCreate; called earlier, a
        // restore looks like a fresh start and the first screen is added again.
        savedState = savedInstanceState;
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, for example under a theme that has none, the toolbar hooks are
        // not read.
        if (actionBar != null) {
            if (shouldShowToolbar()) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
            actionBar.setDisplayHomeAsUpEnabled(showsBackButton());
            actionBar.setDisplayUseLogoEnabled(showsLogo());
            actionBar.setHomeButtonEnabled(showsHomeButton());
        }
        // When false, the theme's status bar color stays.
        if (isTransparentStatus()) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the PIN screen while entry is still locked
        // starts it again.
        if (isLoginLocked() && getSession().isEnterLocked()) {
            startActivity(new Intent(this, PinEnterActivity.class));
        }
        // Runs even when the PIN screen has just been started.
        scheduleNavigation();
    }

    /**
     * The layout gets the screen container as its last child (under the toolbar of the toolbar
     * layouts), and with a drawer it goes into a drawer layout beside the menu; the first screen
     * opens in it unless one is restored.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root's own layout_ attributes are dropped; the root must
        // be a ViewGroup for the cast to hold.
        ViewGroup content = (ViewGroup) getLayoutInflater().inflate(layoutResID, null);
        FrameLayout container = new FrameLayout(this);
        // The fixed id lets the first-screen commit and openScreen find the container.
        container.setId(R.id.screen_container);
        content.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (hasDrawer()) {
            drawerLayout = new DrawerLayout(this);
            drawerLayout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            menu = new Menu(this, createMenuItems(), this::onMenuItemClick);
            // The menu is 280dp wide, converted to pixels.
            DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams((int) PathShapes.dpToPx(280f), ViewGroup.LayoutParams.MATCH_PARENT);
            // START puts the menu on the left in left-to-right layouts and on the right in
            // right-to-left ones.
            params.gravity = Gravity.START;
            drawerLayout.addView(menu, params);
            super.setContentView(drawerLayout);
            setupDrawer(savedState);
        } else {
            super.setContentView(content);
        }

        // getScreenClass wins; getFragmentClass is asked only when it returns null.
        Class<? extends Fragment> first = getScreenClass() != null ? getScreenClass() : getFragmentClass();
        // After a restore the system brings the fragments back itself, so adding one here would
        // stack a second screen.
        if (savedState == null && first != null) {
            // commitNow places the screen before this method returns and adds no back entry, so
            // back from the first screen leaves the activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.screen_container, createScreen(first, null))
                    .commitNow();
        }
    }

    public void openScreen(Class<? extends Fragment> screen) {
        openScreen(screen, null);
    }

    /** Shows the screen in place of the one showing, which back brings again. */
    public void openScreen(Class<? extends Fragment> screen, Bundle arguments) {
        FragmentManager fragments = getSupportFragmentManager();
        FragmentTransaction transaction = fragments.beginTransaction()
                .replace(R.id.screen_container, createScreen(screen, arguments));
        // An empty container gets no back entry, so back never returns to an empty screen.
        if (fragments.findFragmentById(R.id.screen_container) != null) {
            transaction.addToBackStack(null);
        }
        // commit is asynchronous: the screen appears on a later main-thread pass, and committing
        // after the state is saved throws.
        transaction.commit();
    }

    private Fragment createScreen(Class<? extends Fragment> screen, Bundle arguments) {
        // Built through the fragment factory by class name, as the system does on restore; the
        // default factory needs a public no-argument constructor.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), screen.getName());
        // Null arguments leave the fragment with no bundle.
        fragment.setArguments(arguments);
        return fragment;
    }

    private void onMenuItemClick(MenuItem item) {
        // Only a handled, checkable entry becomes the checked one; the drawer closes either way.
        if (onMenuItemSelected(item) && item.isCheckable()) {
            menu.setChecked(item);
        }
        // Set whenever this runs, since clicks come only from the drawer's menu.
        drawerLayout.closeDrawer(Gravity.START);
    }

    public DialogBuilder buildDialog(int requestCode) {
        return new DialogBuilder(requestCode);
    }

    /** An alert whose buttons report to {@link #onDialogResult} under its request code. */
    public class DialogBuilder {

        private final int requestCode;
        /**
         * Built on this activity, which is the dialog's context.
         */
        private final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        /**
         * Defaults to false, so a touch outside does not dismiss unless asked.
         */
        private boolean canceledOnTouchOutside;

        DialogBuilder(int requestCode) {
            this.requestCode = requestCode;
        }

        public DialogBuilder setMessage(int message) {
            builder.setMessage(message);
            return this;
        }

        public DialogBuilder setPositiveButton(int text) {
            // Reports RESULT_OK with no data, and the result of onDialogResult is ignored; closing
            // by back or an outside touch reports nothing.
            builder.setPositiveButton(text, (dialog, which) -> onDialogResult(requestCode, Activity.RESULT_OK, null));
            return this;
        }

        public DialogBuilder setNegativeButton(CharSequence text) {
            // The negative button reports RESULT_CANCELED in the same way.
            builder.setNegativeButton(text, (dialog, which) -> onDialogResult(requestCode, Activity.RESULT_CANCELED, null));
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            // Kept and applied in show, since AlertDialog.Builder has no such setting.
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AlertDialog show() {
            // Each call builds a new dialog, so calling show twice shows two.
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            return dialog;
        }
    }
}
