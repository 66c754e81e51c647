/*
 * Fills the smallest credit widget, which uses one fixed layout and background and a small logo.
 * Every click refreshes the credit unless an update is already running, in which case a no-op
 * intent is set. updateCreditViews shows the consumption view and fills it with a bitmap built
 * from the credit amount, zero as the second value and the credit-units label.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.api.selfcare.data.PrepaidCredit;

import e4.PathShapes;
import e4.WidgetData.PackageType;

import java.math.BigDecimal;

import y3.WidgetPendingIntents;

public class CreditWidgetProviderSmall extends BaseWidgetProvider {

    @Override
    protected UpdateState getUpdateState() {
        throw new AbstractMethodError();
    }

    @Override
    public int getLayoutResource(int width, int height) {
        return R.layout.app_widget__usage_small;
    }

    @Override
    protected void setClickAction(RemoteViews rv, Context context, int id, UpdateStatus status) {
        rv.setOnClickPendingIntent(id, status == UpdateStatus.UPDATING ?
                WidgetPendingIntents.noOpIntent(context) :
                WidgetPendingIntents.refreshCreditIntent(context)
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
    protected void updateCreditViews(Context context, RemoteViews rv, PrepaidCredit credit, long timestamp) {
        // The consumption view is made visible here because this widget shows the credit only
        // through that image.
        rv.setViewVisibility(R.id.consumption_view, View.VISIBLE);

        rv.setImageViewBitmap(R.id.consumption_view,
                PathShapes.createConsumptionBitmap(
                        credit.getCredit().getAmount(), BigDecimal.ZERO, PackageType.ONE_TIME,
                        context.getString(R.string.credit_units), false)
        );
    }
}
