/*
 * Sets the data widgets' update state and title; after the common usage drawing, it shows the
 * social banner when the account's features include the social bundles flag.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.evnorix.tmcz.kaktus.R;

import e4.WidgetData.WidgetCredit;
import l4.UsageDetails;

/**
 * The data usage widgets; an account with the social data bundles gets their banner.
 */
public abstract class BaseDataWidgetProvider extends BaseUsageWidgetProvider {

    /** The feature flag of the social data bundles. */
    private static final String SOCIAL_BUNDLES = "kaktusNewDataBundles2022";

    @Override
    protected UpdateState getUpdateState() {
        return UpdateState.DATA;
    }

    @Override
    public int getTitleResource() {
        return R.string.data_consumption_headline_with_capital;
    }

    protected boolean isDataAvailable(UsageDetails details) {
        // Any non-null details count as available.
        return details != null;
    }

    @Override
    public void updateData(Context context, RemoteViews rv, WidgetCredit credit) {
        // The parent returns early when there are no usage details, but the banner check below
        // still runs.
        super.updateData(context, rv, credit);
        // Only ever shown here; nothing in this class hides it.
        if (credit.hasFeature(SOCIAL_BUNDLES)) {
            setSocialBanner(context, rv);
        }
    }

    protected void setSocialBanner(Context context, RemoteViews rv) {
        rv.setViewVisibility(R.id.social_images, View.VISIBLE);
    }
}
