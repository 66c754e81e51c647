/*
 * Fills the medium and tall SMS widgets. getLayoutResource records whether the height is 140 or
 * more, and setBackground then uses that flag to pick the tall or normal background, so the layout
 * must be picked first.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.widget.RemoteViews;

import com.evnorix.tmcz.kaktus.R;

import y3.WidgetPendingIntents;

public class SmsWidgetProvider extends BaseSmsWidgetProvider {

    /**
     * Holds the height check from the last getLayoutResource call.
     */
    private boolean tall;

    @Override
    public int getLayoutResource(int width, int height) {
        tall = height >= 140;
        return tall ? R.layout.app_widget__usage_tall : R.layout.app_widget__usage_normal;
    }

    @Override
    protected void setClickAction(RemoteViews rv, Context context, int id, UpdateStatus status) {
        // A no-op while updating or for an up-to-date footer; an outdated footer refreshes usage
        // and anything else opens the app.
        if (status == UpdateStatus.UPDATING || (id == R.id.lay_footer && status == UpdateStatus.UP_TO_DATE)) {
            rv.setOnClickPendingIntent(id, WidgetPendingIntents.noOpIntent(context));
        } else if (id == R.id.lay_footer && UpdateStatus.OUTDATED == status) {
            rv.setOnClickPendingIntent(id, WidgetPendingIntents.refreshUsageIntent(context));
        } else {
            rv.setOnClickPendingIntent(id, WidgetPendingIntents.openAppIntent(context));
        }
    }

    @Override
    public void setBackground(RemoteViews rv, Context context, int id) {
        rv.setImageViewResource(id, tall ? R.drawable.app_widget_bg_2x2_5 : R.drawable.app_widget_bg_2x2);
    }
}
