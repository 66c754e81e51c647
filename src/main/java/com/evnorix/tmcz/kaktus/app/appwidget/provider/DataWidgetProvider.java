/*
 * Fills the medium and tall data-usage widgets on top of the shared data widget logic.
 * getLayoutResource records the height check and resets lowSpace, and those fields later steer the
 * background, the title, the computed state and the headline images, so the layout must be picked
 * first on the same instance. updateData runs the base update and shows the footer. When data
 * usage is available it draws the headline as horizontal and vertical text bitmaps; otherwise it
 * hides both headline views.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import c4.StatusSnapshot;

import com.evnorix.tmcz.kaktus.R;

import e4.PathShapes;
import e4.WidgetData.WidgetCredit;

import y3.WidgetPendingIntents;

public class DataWidgetProvider extends BaseDataWidgetProvider {

    /**
     * Set by getLayoutResource from the height and read by setBackground and setHeadlineImages.
     */
    private boolean tall;
    /**
     * When set, the title becomes the short data string and computeState reports NOT_ENOUGH_SPACE
     * without consulting the snapshot.
     */
    private boolean lowSpace;


    /**
     * Renders the same headline string twice, once horizontally and once rotated, then shows the
     * horizontal copy in the tall layout and the vertical copy otherwise.
     */
    private void setHeadlineImages(Context context, RemoteViews rv) {

        final Bitmap horizontalTitle = PathShapes.createTextBitmap(
                context.getString(R.string.data_consumption_headline_with_capital),
                PathShapes.spToPx(14f),
                ContextCompat.getColor(context, R.color.black),
                PathShapes.getFont(context)
        );

        final Bitmap verticalTile = PathShapes.createVerticalTextBitmap(
                context.getString(R.string.data_consumption_headline_with_capital),
                PathShapes.spToPx(14f),
                ContextCompat.getColor(context, R.color.black),
                PathShapes.getFont(context),
                true
        );

        // In the tall layout this view stays INVISIBLE, keeping its space, with the horizontal
        // title as its image; otherwise it is GONE.
        rv.setViewVisibility(R.id.plus_top_margin, tall ? View.INVISIBLE : View.GONE);
        rv.setImageViewBitmap(R.id.plus_top_margin, horizontalTitle);

        rv.setViewVisibility(R.id.left_content_horizontal_headline, tall? View.VISIBLE : View.GONE);
        rv.setViewVisibility(R.id.left_content_vertical_headline, tall? View.GONE : View.VISIBLE);

        rv.setImageViewBitmap(R.id.left_content_horizontal_headline, horizontalTitle);
        rv.setImageViewBitmap(R.id.left_content_vertical_headline, verticalTile);
    }

    @Override
    public int getTitleResource() {
        if(lowSpace) {
            return R.string.data;
        }
        else {
            return super.getTitleResource();
        }
    }

    @Override
    protected UpdateStatus computeState(StatusSnapshot snapshot, long clientTimestamp, long validityDay, long serverTimestamp) {
        if(lowSpace) {
            return UpdateStatus.NOT_ENOUGH_SPACE;
        }
        return super.computeState(snapshot, clientTimestamp, validityDay, serverTimestamp);
    }

    @Override
    public int getLayoutResource(int width, int height) {
        // Reset on every layout pick, before the height check.
        lowSpace = false;
        tall = height >= 140;
        return tall ? R.layout.app_widget__data_tall : R.layout.app_widget__data_normal;
    }

    @Override
    protected void setClickAction(RemoteViews rv, Context context, int id, UpdateStatus status) {
        // Same mapping as the credit widget, except that an outdated footer refreshes usage
        // instead of the credit.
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
        PathShapes.setImageResource(rv, context, id, tall ? R.drawable.app_widget_bg_4x2_5 : R.drawable.app_widget_bg_4x2);
    }

    @Override
    public void updateData(Context context, RemoteViews rv, WidgetCredit credit) {
        // The base update runs first so that the visibility changes below override what it sets.
        super.updateData(context, rv, credit);
        rv.setViewVisibility(R.id.lay_footer, View.VISIBLE);

        if(isDataAvailable(credit.getDataUsage()))
        {
            setHeadlineImages(context, rv);

            // When the credit lacks this feature flag, the social images are hidden.
            if (!credit.hasFeature("kaktusNewDataBundles2022")) {

                rv.setViewVisibility(R.id.social_images, View.GONE);

            }
            // The horizontal headline is hidden again after setHeadlineImages, so only the
            // vertical one can stay visible, and only in the non-tall layout.
            rv.setViewVisibility(R.id.left_content_horizontal_headline, View.GONE);

        }
        else {
            rv.setViewVisibility(R.id.left_content_horizontal_headline, View.GONE);
            rv.setViewVisibility(R.id.left_content_vertical_headline, View.GONE);
        }

    }

}
