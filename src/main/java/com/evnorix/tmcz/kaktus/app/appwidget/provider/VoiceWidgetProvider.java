/*
 * Fills the medium and tall voice widgets. The height check made in getLayoutResource is kept and
 * later selects the background, so the layout must be chosen first. setClickAction gives a no-op
 * while updating, sets no intent for an up-to-date footer, refreshes usage for an outdated footer
 * and opens the app otherwise.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.widget.RemoteViews;

import com.evnorix.tmcz.kaktus.R;

import y3.WidgetPendingIntents;

public class VoiceWidgetProvider extends BaseVoiceWidgetProvider {

    /**
     * Holds the height check from the last getLayoutResource call and is read by setBackground.
     */
    private boolean tall;

    @Override
    public int getLayoutResource(int width, int height) {
        // A height of 140 or more means the tall layout.
        tall = height >= 140;
        return tall ? R.layout.app_widget__usage_tall : R.layout.app_widget__usage_normal;
    }

    @Override
    protected void setClickAction(RemoteViews rv, Context context, int id, UpdateStatus status) {
        // In the up-to-date footer branch below, this method sets no pending intent on the view.
        if (status == UpdateStatus.UPDATING || status == UpdateStatus.UPDATING) {
            rv.setOnClickPendingIntent(id, WidgetPendingIntents.noOpIntent(context));
        } else if (id == R.id.lay_footer && status == UpdateStatus.UP_TO_DATE) {
            //no action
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
