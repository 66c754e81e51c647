/*
 * Draws a usage widget from the cached credit. updateViews draws only when there is a credit, then
 * computes the state from its status and the stored usage update time. updateData picks the usage
 * by the update state's kind, draws the ring bitmap and fills the text lines through fillDetails,
 * which subclasses can override.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.widget.RemoteViews;

import com.evnorix.tmcz.kaktus.R;

import b4.StatusCacheEntry;
import data.WidgetPendingIntents;
import e4.PathShapes;
import e4.WidgetData.WidgetCredit;
import l4.UsageDetails;
import o4.DateFormatting;
import o4.MoneyFormat;

/**
 * A widget that shows the usage of the bundle kind its update state names: the ring of what is
 * left, and in the larger sizes the amounts and the time of the data.
 */
public abstract class BaseUsageWidgetProvider extends BaseWidgetProvider {

    /** The kind's name, read out for the ring. */
    public abstract int getTitleResource();

    public void updateData(Context context, RemoteViews rv, WidgetCredit credit) {
        UsageDetails details = credit.getUsage(getUpdateState().kind);
        // With no usage of this kind, the views stay as they were and the details text is skipped.
        if (details == null) {
            return;
        }
        rv.setImageViewBitmap(R.id.consumption_view, PathShapes.createConsumptionBitmap(
                details.getRemaining(), details.getTotal(), details.getPackageType(), details.getUnit(), false));
        rv.setContentDescription(R.id.consumption_view, context.getString(getTitleResource()));
        fillDetails(rv, context, credit, credit.getStatus(), details);
    }

    protected void fillDetails(RemoteViews remoteViews, Context context, WidgetCredit credit, StatusCacheEntry sce, UsageDetails details) {
        // Remaining and total are joined by " / " and followed by the unit.
        remoteViews.setTextViewText(R.id.renew_date, MoneyFormat.format(details.getRemaining()) + " / "
                + MoneyFormat.format(details.getTotal()) + " " + details.getUnit());
        // The time is the widget's stored usage update time, not one carried in the credit.
        remoteViews.setTextViewText(R.id.validity_date, context.getString(R.string.actualized) + " "
                + DateFormatting.formatDateTime(context, WidgetPendingIntents.getUsageUpdateTime(context)));
    }

    @Override
    UpdateStatus updateViews(Context context, RemoteViews rv, WidgetCredit credit) {
        // A null credit draws nothing but still gets a state, computed from a null status.
        if (credit != null) {
            updateData(context, rv, credit);
        }
        // Computed even when updateData returned early.
        return computeState(credit == null ? null : credit.getStatus(), WidgetPendingIntents.getUsageUpdateTime(context));
    }
}
