/*
 * Hosts the main drawer screen: the dashboard fragment by default, a side menu, and a custom
 * toolbar whose headline, home button and end button are wired up in onCreate. Menu selections and
 * fragment callbacks lead to openScreen, and each menu choice first sends a tracking event. The
 * data, voice and SMS listings share one extras Bundle, whose BUNDLE_TYPE key selects the listing
 * kind. The headline shows either a plain title or the formatted phone number. titleMode and
 * currentTitle let the drawer show the number while it is open and restore the chosen headline
 * when it closes. Logout goes through a confirmation dialog that is answered in onDialogResult.
 */
package com.evnorix.tmcz.kaktus.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.api.selfcare.data.CallViewerEventRecord;

import cz.valsaro.core.core.Prefs;

import e4.BundleType.Kind;
import e4.Tracking;
import e4.Tracking.TrackingAction;
import e4.Tracking.TrackingCategory;

import i4.AppContext;

import j4.BaseScreen;

import java.util.ArrayList;
import java.util.List;

import o4.MoneyFormat;

import x3.Menu;
import x3.MenuItem;

import z3.CallViewerFragment;
import z3.CreditSentFragment;
import z3.IxdeRixFragment;
import z3.DashboardFragment;
import z3.ListingFragment;
import z3.PinFragment;
import z3.RoamingFragment;
import z3.SettingsFragment;
import z3.SubscriptionFragment;
import z3.SupportFragment;

public class DashboardActivity extends BaseActivity
        implements DashboardFragment.Listener,
        CreditSentFragment.Listener,
        CallViewerFragment.Listener,
        PinFragment.Listener {

    /**
     * Selects which headline onDrawerClosed restores: TITLE brings back currentTitle, and
     * MY_KAKTUS brings back the formatted number through showMyKaktus.
     */
    private static enum TitleMode {
        TITLE,
        MY_KAKTUS
    }

    /**
     * Static, so it holds the end image of whichever instance ran onCreate last; the end button's
     * click handler resets its icon.
     */
    public static ImageView endImageView;
    /**
     * Set to TITLE in onCreate and changed only by showTitle and showMyKaktus. showMsisdn leaves
     * it alone, so opening the drawer does not change what comes back when it closes.
     */
    private TitleMode titleMode;

    private RelativeLayout toolbarLayout;
    private FrameLayout homeContainer;
    private FrameLayout endContainer;

    private TextView headlineText;
    private ImageView headlineImage;
    private LinearLayoutCompat baseLayout;

    /**
     * The last title passed to showTitle, starting empty; it is restored when the drawer closes
     * while titleMode is TITLE.
     */
    private String currentTitle = "";
    /**
     * One Bundle shared by every listing screen opened from here. Each open overwrites BUNDLE_TYPE
     * before passing the Bundle on, so it holds only the latest kind. It is created in onCreate,
     * so the listing openers depend on onCreate having run.
     */
    private Bundle extras;
    private Tracking analytics;

    @Override
    public Class<? extends BaseScreen> getScreenClass() {
        return DashboardFragment.class;
    }

    @Override
    protected boolean showsHomeButton() {
        return true;
    }

    @Override
    public boolean showsBackButton() {
        return true;
    }

    @Override
    protected void setupDrawer(Bundle savedInstanceState) {
        super.setupDrawer(savedInstanceState);

        // The scrim is transparent, so the content, which onDrawerSlide moves sideways, is not
        // dimmed while the drawer opens.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.addDrawerListener(new ActionBarDrawerToggle(this, drawerLayout, R.string.open_drawer, R.string.close_drawer) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Shifts the content by the visible part of the drawer. For example, at
                // slideOffset 0.5 with a 300 px drawer, the content moves 150 px. Bringing the
                // drawer to the front and requesting a layout keeps it drawn above the moved
                // content.
                baseLayout.setTranslationX(slideOffset * drawerView.getWidth());
                drawerLayout.bringChildToFront(drawerView);
                drawerLayout.requestLayout();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // While the drawer is open it shows the formatted number; any exception from
                // fetching, formatting or showing it is dropped, so opening the drawer still
                // completes.
                try {
                    showMsisdn();
                } catch (Exception e) {
                    // ignore
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Restores the headline chosen before the drawer opened, because showMsisdn
                // replaced the text without changing titleMode.
                if (titleMode.equals(TitleMode.MY_KAKTUS)) {
                    showMyKaktus();
                } else {
                    showTitle(currentTitle);
                }
            }
        });
    }

    @Override
    protected boolean hasDrawer() {
        return true;
    }

    @Override
    protected List<MenuItem> createMenuItems() {
        // The list order is the drawer order. Every entry except logout passes true as its last
        // flag.
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(R.id.menu_settings_account, R.drawable.logo_small, R.string.app_name, true));
        items.add(new MenuItem(R.id.menu_dashboard, R.drawable.ic_menu_item_dashboard, R.string.dashboard, true));
        items.add(new MenuItem(R.id.menu_credit_top_up, R.drawable.ic_menu_credit_top_up, R.string.credit_top_up, true));
        items.add(new MenuItem(R.id.menu_subscription, R.drawable.ic_menu_subscription, R.string.subscription, true));
        items.add(new MenuItem(R.id.menu_data, R.drawable.ic_menu_data, R.string.data, true));
        items.add(new MenuItem(R.id.menu_voice, R.drawable.ic_menu_voice, R.string.voice, true));
        items.add(new MenuItem(R.id.menu_sms, R.drawable.ic_menu_sms, R.string.sms_slang, true));
        items.add(new MenuItem(R.id.menu_roaming, R.drawable.ic_menu_roaming, R.string.roaming, true));
        items.add(new MenuItem(R.id.menu_credit_sent, R.drawable.ic_menu_credit_sent, R.string.credit_sent, true));
        items.add(new MenuItem(R.id.menu_call_viewer, R.drawable.ic_menu_voice_caller, R.string.call_viewer, true));
        items.add(new MenuItem(R.id.menu_settings, R.drawable.ic_menu_settings, R.string.settings, true));
        items.add(new MenuItem(R.id.menu_support, R.drawable.ic_menu_support, R.string.support, true));
        items.add(new MenuItem(R.id.menu_logout, R.drawable.ic_menu_logout, R.string.logout, false));
        return items;
    }

    @Override
    public void openIxdeRix() {
        openScreen(IxdeRixFragment.class);
    }

    @Override
    public void openSubscription() {
        openScreen(SubscriptionFragment.class);
    }

    @Override
    public void openData() {
        // openData, openVoice and openSms differ only in the Kind written under BUNDLE_TYPE. For
        // example, openVoice makes ListingFragment receive the string form of Kind.VOICE.
        extras.putString("BUNDLE_TYPE", Kind.DATA.toString());
        openScreen(ListingFragment.class, extras);
    }

    @Override
    public void openVoice() {
        extras.putString("BUNDLE_TYPE", Kind.VOICE.toString());
        openScreen(ListingFragment.class, extras);
    }

    @Override
    public void openSms() {
        extras.putString("BUNDLE_TYPE", Kind.SMS.toString());
        openScreen(ListingFragment.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_drawer);

        // Show PIN dialog
        Prefs.setPinAskEnter(this, true);
        // PIN setup is offered only when the login is permanent and the session's PIN manager
        // reports no PIN; the ask flag, set just above, is turned off again before PinFragment
        // opens.
        boolean showPinDialog = getSession().isPermanentLogin() &&
                Prefs.isPinAskEnter(this) &&
                !getSession().getPinManager().isPinProtected();

        if (showPinDialog) {
            Prefs.setPinAskEnter(this, false);
            openScreen(PinFragment.class);
        }

        // toolbar
        baseLayout = (LinearLayoutCompat) findViewById(R.id.base_activity);
        // The headline starts in TITLE mode, so a drawer closed before any showTitle or
        // showMyKaktus call shows currentTitle, which is still empty.
        titleMode = TitleMode.TITLE;
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar_kaktus);
        homeContainer = (FrameLayout) toolbarLayout.findViewById(R.id.homeContainer);
        homeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home button toggles the start drawer: it opens the drawer when closed and
                // closes it when open.
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START);
                } else {
                    drawerLayout.closeDrawer(Gravity.START);
                }

            }
        });
        endContainer = (FrameLayout) toolbarLayout.findViewById(R.id.endContainer);
        endContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat support screen opens only while SupportFragment.chatOpen is false, so
                // tapping again while the chat is open does not open it a second time; the icon is
                // reset to the chat image in either case.
                if (!SupportFragment.chatOpen) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_TYPE", "CHAT");
                    openScreen(SupportFragment.class, bundle);
                }

                endImageView.setImageResource(R.drawable.ic_chat);
            }
        });
        // Assigned after the click handler above is registered; the handler reads it only on a
        // click, and clicks arrive after onCreate has finished.
        endImageView = (ImageView) endContainer.findViewById(R.id.endImage);

        headlineText = (TextView) toolbarLayout.findViewById(R.id.headlineText);
        headlineImage = (ImageView) toolbarLayout.findViewById(R.id.headlineImage);

        extras = new Bundle();
        // Tracking comes from the application object, cast to App. Each menu choice in
        // onMenuItemSelected sends an event through it before acting.
        analytics = ((App) AppContext.get()).getTracking();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Each known id tracks a MENU event, acts, and returns true to mark the item as handled.
        // Ids not listed here fall through to the base handling after the switch.
        switch (item.getId()) {
            case R.id.menu_settings_account:
            // The account header entry and the settings entry both open settings, and both track
            // as MENU_SETTINGS.
            case R.id.menu_settings:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_SETTINGS);
                openScreen(SettingsFragment.class);
                return true;
            case R.id.menu_dashboard:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_DASHBOARD);
                openScreen(DashboardFragment.class);
                return true;
            case R.id.menu_credit_top_up:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_CREDIT_TOP_UP);
                openScreen(IxdeRixFragment.class);
                return true;
            case R.id.menu_subscription:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_SUBSCRIPTION);
                openScreen(SubscriptionFragment.class);
                return true;
            case R.id.menu_data:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_DATA);
                // Uses the shared extras, so the BUNDLE_TYPE set here replaces whatever an earlier
                // listing opener put in.
                extras.putString("BUNDLE_TYPE", Kind.DATA.toString());
                openScreen(ListingFragment.class, extras);
                return true;
            case R.id.menu_voice:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_VOICE);
                extras.putString("BUNDLE_TYPE", Kind.VOICE.toString());
                openScreen(ListingFragment.class, extras);
                return true;
            case R.id.menu_sms:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_SMS);
                extras.putString("BUNDLE_TYPE", Kind.SMS.toString());
                openScreen(ListingFragment.class, extras);
                return true;
            case R.id.menu_roaming:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_ROAMING);
                openScreen(RoamingFragment.class);
                return true;
            case R.id.menu_credit_sent:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_SEND_CREDIT);
                openScreen(CreditSentFragment.class);
                return true;
            case R.id.menu_call_viewer:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_CALL_VIEWER);
                openScreen(CallViewerFragment.class);
                return true;
            case R.id.menu_support:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_SUPPORT);
                openScreen(SupportFragment.class);
                return true;
            case R.id.menu_logout:
                analytics.track(TrackingCategory.MENU, TrackingAction.MENU_LOGOUT);
                // The confirmation is dialog 0, and its answer comes back through onDialogResult.
                // The dialog can be cancelled, including by a touch outside it.
                buildDialog(0).setMessage(R.string.logout_message_warning)
                        .setPositiveButton(R.string.positive_button)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setNegativeButton(getString(R.string.undo))
                        .show();
                return true;
        }

        return super.onMenuItemSelected(item);
    }

    public Menu getMenu() {
        return this.menu;
    }

    /**
     * Sets a plain headline: it hides the headline image, records the title so it can be restored
     * after the drawer closes, and switches to TITLE mode.
     */
    public void showTitle(String title) {
        headlineText.setText(title);
        headlineImage.setVisibility(View.GONE);
        titleMode = TitleMode.TITLE;
        currentTitle = title;
        endContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the number formatted by MoneyFormat together with the headline image, but keeps
     * titleMode unchanged; the drawer-open handler uses it as a temporary view.
     */
    public void showMsisdn() {
        headlineText.setText(MoneyFormat.formatMsisdn(getAccount().getMsisdn()));
        headlineImage.setVisibility(View.VISIBLE);
        endContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the same display as showMsisdn but also sets MY_KAKTUS mode, so the number reappears
     * after the drawer closes.
     */
    public void showMyKaktus() {
        headlineText.setText(MoneyFormat.formatMsisdn(getAccount().getMsisdn()));
        headlineImage.setVisibility(View.VISIBLE);
        titleMode = TitleMode.MY_KAKTUS;
        endContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onDialogResult(int requestCode, int resultCode, Intent data) {
        // dialog 0 is the logout confirmation, -1 its positive button
        if (requestCode == 0 && resultCode == -1) {
            getSession().logoutApp();
        }

        // The result goes to the base handler in every case, including after a logout.
        return super.onDialogResult(requestCode, resultCode, data);
    }

    @Override
    public void onPinSet(String pin) {
        // The new PIN is stored in the session, then a short toast confirms it.
        getSession().setPin(pin);
        Toast.makeText(this, R.string.dlg_pin_set_title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCallRecord(CallViewerEventRecord record) {

    }
}
