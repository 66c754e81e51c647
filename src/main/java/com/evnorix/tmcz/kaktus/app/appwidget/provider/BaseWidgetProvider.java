/*
 * Draws each home-screen widget instance from the application's account data whenever the system
 * asks for an update or the widget is resized. For every id, draw picks a layout from the widget's
 * minimum size, then sets the background and logo, lets the subclass fill the data views, and
 * works out a freshness status from the stored update time and the server's cache entry. That
 * status goes to setClickAction for each shared click target, so subclasses choose what a click
 * does by how fresh the data is. Subclasses rely on draw calling their hooks in this fixed order.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.api.selfcare.data.PrepaidCredit;
import com.evnorix.tmcz.kaktus.app.App;

import java.util.concurrent.TimeUnit;

import b4.StatusCacheEntry;
import c4.StatusSnapshot;
import core.AppContext;
import data.AccountData;
import data.WidgetPendingIntents;
import e4.PathShapes;
import e4.WidgetData.WidgetCredit;

/**
 * A home-screen widget of the View-era app drawn from the account data: the layout for its size,
 * background, logo, its data, and the click on each view by how fresh the data is. This base
 * draws the credit; the usage widgets extend {@link BaseUsageWidgetProvider}.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {

    /** Data older than a day counts as outdated. */
    static final long VALIDITY = TimeUnit.DAYS.toMillis(1);

    /** The views a click can land on, in any of the layouts: the content and the footer. */
    private static final int[] CLICK_IDS = {
            R.id.credit_container, R.id.consumption_view, R.id.content_container_right, R.id.lay_footer
    };

    protected abstract UpdateState getUpdateState();

    /**
     * Called first in draw with the widget's minimum width and height from its options, before any
     * other hook runs.
     */
    public abstract int getLayoutResource(int width, int height);

    /**
     * Called once for each id in CLICK_IDS, after the data is drawn, with the status that
     * updateViews returned.
     */
    protected abstract void setClickAction(RemoteViews rv, Context context, int id, UpdateStatus status);

    public abstract void setBackground(RemoteViews rv, Context context, int id);

    public void setLogo(RemoteViews rv, Context context, int id) {
        PathShapes.setImageResource(rv, context, id, R.drawable.kaktus_logo);
    }

    /**
     * Hook for drawing the credit; the base draws nothing, and updateViews calls it only when a
     * credit is loaded.
     */
    protected void updateCreditViews(Context context, RemoteViews rv, PrepaidCredit credit, long actualization) {
    }

    /**
     * Updating while a refresh runs; else up to date while the later of the two stamps is within
     * the validity.
     */
    protected UpdateStatus computeState(StatusSnapshot snapshot, long clientTimestamp, long validityDay, long serverTimestamp) {
        if (snapshot != null && snapshot.isUpdating()) {
            return UpdateStatus.UPDATING;
        }
        // Example: with a day of validity, a client stamp two hours old and a server stamp of 0,
        // the later stamp wins and the result is UP_TO_DATE; with both stamps over a day old the
        // result is OUTDATED. An age of exactly one day also counts as outdated, because the test
        // is strict.
        return System.currentTimeMillis() - Math.max(clientTimestamp, serverTimestamp) < validityDay
                ? UpdateStatus.UP_TO_DATE
                : UpdateStatus.OUTDATED;
    }

    /**
     * A missing cache entry gives no snapshot and a server stamp of 0, so only the client update
     * time decides freshness.
     */
    UpdateStatus computeState(StatusCacheEntry status, long updateTime) {
        return status == null
                ? computeState(null, updateTime, VALIDITY, 0)
                : computeState(status.getSnapshot(), updateTime, VALIDITY, status.getServerTimestamp());
    }

    /** Draws the data (none while nothing is loaded) and tells how fresh it is. */
    UpdateStatus updateViews(Context context, RemoteViews rv, WidgetCredit credit) {
        // The client update time is read even when no credit is loaded, so freshness can still be
        // worked out from it.
        long updateTime = WidgetPendingIntents.getCreditUpdateTime(context);
        if (credit != null && credit.getCredit() != null) {
            updateCreditViews(context, rv, credit.getCredit(), updateTime);
        }
        return computeState(credit == null ? null : credit.getStatus(), updateTime);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // All ids are drawn from the one account data object that the application holds.
        draw(context, manager, appWidgetIds, ((App) AppContext.getApplication()).getAccountData());
    }

    /** A resized widget may need the other layout. */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int appWidgetId, Bundle newOptions) {
        // Redraws only this one id, through the same path as a full update.
        onUpdate(context, manager, new int[]{appWidgetId});
    }

    public void draw(Context context, AppWidgetManager manager, int[] appWidgetIds, AccountData data) {
        for (int appWidgetId : appWidgetIds) {
            // A size option that is missing reads as 0 through Bundle.getInt.
            Bundle options = manager.getAppWidgetOptions(appWidgetId);
            // The layout is picked first: the providers note its size for the calls after it.
            RemoteViews rv = new RemoteViews(context.getPackageName(), getLayoutResource(
                    options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
                    options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)));
            setBackground(rv, context, R.id.widget_background);
            setLogo(rv, context, R.id.widget_logo);
            UpdateStatus status = updateViews(context, rv, data.getWidgetCredit());
            for (int id : CLICK_IDS) {
                setClickAction(rv, context, id, status);
            }
            // Replaces the widget's whole view set with this newly built RemoteViews.
            manager.updateAppWidget(appWidgetId, rv);
        }
    }
}
