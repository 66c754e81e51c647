/*
 * Fills the small data widget, which uses one fixed layout and background and a small logo; every
 * click refreshes usage unless an update is running. fillDetails is overridden with an empty body,
 * so no detail views are filled. setSocialBanner keeps the base banner handling, then hides the
 * data-plus and right content containers and shows a banner image drawn from the banner label and
 * the app font.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import b4.StatusCacheEntry;

import com.evnorix.tmcz.kaktus.R;

import e4.PathShapes;
import e4.WidgetData.WidgetCredit;

import l4.UsageDetails;

import y3.WidgetPendingIntents;

public class DataWidgetProviderSmall extends BaseDataWidgetProvider {

    @Override
    public int getLayoutResource(int width, int height) {
        return R.layout.app_widget__data_small;
    }

    @Override
    protected void setClickAction(RemoteViews rv, Context context, int id, UpdateStatus status) {
        rv.setOnClickPendingIntent(id, status == UpdateStatus.UPDATING ?
                WidgetPendingIntents.noOpIntent(context) :
                WidgetPendingIntents.refreshUsageIntent(context)
        );
    }

    @Override
    public void setBackground(RemoteViews rv, Context context, int id) {
        rv.setImageViewResource(id, R.drawable.app_widget_bg_2x1);
    }

    @Override
    public void setLogo(RemoteViews rv, Context context, int id) {
        PathShapes.setImageResource(rv, context, id, R.drawable.logo_small);
    }

    @Override
    protected void fillDetails(RemoteViews remoteViews, Context context, WidgetCredit credit, StatusCacheEntry sce, UsageDetails details) { }

    @Override
    protected void setSocialBanner(Context context, RemoteViews rv) {
        // The base handling runs first so that the visibility changes below take precedence over
        // it.
        super.setSocialBanner(context, rv);

        rv.setViewVisibility(R.id.data_plus_container, View.GONE);
        rv.setViewVisibility(R.id.content_container_right, View.GONE);

        rv.setViewVisibility(R.id.social_banner, View.VISIBLE);

        final Bitmap horizontalTitle = PathShapes.createBannerBitmap(
                context,
                context.getString(R.string.neresto_banner_label),
                PathShapes.getFont(context)
        );
        rv.setImageViewBitmap(R.id.social_banner, horizontalTitle);

    }
}
