/*
 * Fills the small voice widget with one fixed layout, background and small logo. Clicks refresh
 * usage unless an update is running. fillDetails has an empty body, so no detail views are filled
 * for this size.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.widget.RemoteViews;

import b4.StatusCacheEntry;

import com.evnorix.tmcz.kaktus.R;

import e4.PathShapes;
import e4.WidgetData.WidgetCredit;

import l4.UsageDetails;

import y3.WidgetPendingIntents;

public class VoiceWidgetProviderSmall extends BaseVoiceWidgetProvider {

    @Override
    public int getLayoutResource(int width, int height) {
        return R.layout.app_widget__usage_small;
    }

    @Override
    protected void setClickAction(RemoteViews rv, Context context, int id, UpdateStatus status) {
        // While an update runs the tapped view gets the no-op intent; at any other time it
        // refreshes usage.
        rv.setOnClickPendingIntent(id, status == UpdateStatus.UPDATING ?
                WidgetPendingIntents.noOpIntent(context) :
                WidgetPendingIntents.refreshUsageIntent(context)
        );
    }

    @Override
    public void setBackground(RemoteViews rv, Context context, int id) {
        rv.setImageViewResource(id, R.drawable.app_widget_bg_1x1);
    }

    @Override
    public void setLogo(RemoteViews rv, Context context, int id) {
        PathShapes.setImageResource(rv, context, id, R.drawable.logo_small);
    }

    @Override
    protected void fillDetails(RemoteViews remoteViews, Context context, WidgetCredit credit, StatusCacheEntry sce, UsageDetails details) {

    }
}
