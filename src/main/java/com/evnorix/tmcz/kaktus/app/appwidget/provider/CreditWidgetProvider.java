/*
 * Fills the medium and tall prepaid-credit home-screen widgets. getLayoutResource picks the layout
 * from the widget height and records whether it is tall, and setBackground later reads that flag,
 * so the layout must be chosen before the background is set. updateCreditViews hides the
 * consumption view, draws the remaining credit as one bitmap through createCreditBitmap, and then
 * writes the refresh time and SIM validity through updateValidity. setClickAction maps each view
 * and update status to a pending intent.
 */
package com.evnorix.tmcz.kaktus.app.appwidget.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.api.selfcare.data.PrepaidCredit;

import e4.DebugCanvas;
import e4.PathShapes;
import e4.TextBounds;

import java.math.BigDecimal;
import java.util.Date;

import o4.DateFormatting;
import o4.MoneyFormat;

import y3.WidgetPendingIntents;

public class CreditWidgetProvider extends BaseWidgetProvider  {

    /**
     * Set by getLayoutResource and read by setBackground, so it holds the height check from the
     * last layout pick on this instance.
     */
    private boolean tall; 

    /**
     * When true, createCreditBitmap also draws the bitmap frame and the bounds of each text on top
     * of the rendered text.
     */
    private static boolean debugBounds = false;

    @Override
    protected UpdateState getUpdateState() {
        throw new AbstractMethodError();
    }

    @Override
    public int getLayoutResource(int width, int height) {
        // Heights of 140 or more choose the tall layout, so 139 still gives the normal one.
        tall = height >= 140;
        return tall ? R.layout.app_widget__usage_tall : R.layout.app_widget__usage_normal;
    }

    @Override
    protected void setClickAction(RemoteViews rv, Context context, int id, UpdateStatus status) {
        // While updating, every view gets a no-op intent, as does the footer when data is up to
        // date; an outdated footer refreshes the credit and every other case opens the app.
        if (status == UpdateStatus.UPDATING || (id == R.id.lay_footer && status == UpdateStatus.UP_TO_DATE)) {
            rv.setOnClickPendingIntent(id, WidgetPendingIntents.noOpIntent(context));
        } else if (id == R.id.lay_footer && UpdateStatus.OUTDATED == status) {
            rv.setOnClickPendingIntent(id, WidgetPendingIntents.refreshCreditIntent(context));
        } else {
            rv.setOnClickPendingIntent(id, WidgetPendingIntents.openAppIntent(context));
        }
    }

    @Override
    public void setBackground(RemoteViews rv, Context context, int id) {
        rv.setImageViewResource(id, tall ? R.drawable.app_widget_bg_2x2_5 : R.drawable.app_widget_bg_2x2);
    }

    @Override
    protected void updateCreditViews(Context context, RemoteViews rv, final PrepaidCredit credit, long actualization) {


        // The consumption view is hidden because this widget shows the credit as a single drawn
        // bitmap in the credit container instead.
        rv.setViewVisibility(R.id.consumption_view, View.GONE);
        rv.setViewVisibility(R.id.credit_container, View.VISIBLE);

        rv.setImageViewBitmap(R.id.credit_amount, createCreditBitmap(context,
                context.getString(R.string.left_text),
                MoneyFormat.format(credit.getCredit().getAmount()),
                context.getString(R.string.czk)
        ));

        updateValidity(context, rv, credit, actualization);
    }

    /**
     * Draws the headline centred on top, with the amount and then the currency on a shared
     * baseline below, and returns an ARGB_8888 bitmap sized to fit them.
     */
    public Bitmap createCreditBitmap(Context context, String leftText, String creditAmount, String czk) {
        Paint paintPLEFT = PathShapes.createPaint(context, PathShapes.spToPx(18f), ContextCompat.getColor(context,R.color.black), Paint.Align.CENTER);
        Paint paintBLACK = PathShapes.createPaint(context, PathShapes.spToPx(42f), ContextCompat.getColor(context,R.color.green), Paint.Align.LEFT);
        Paint paintCZK = PathShapes.createPaint(context, PathShapes.spToPx(22f), ContextCompat.getColor(context,R.color.black), Paint.Align.LEFT);

        TextBounds boundsLeft = PathShapes.measureText(paintPLEFT, leftText);
        TextBounds boundsAmount = PathShapes.measureText(paintBLACK, creditAmount);
        TextBounds boundsCzk = PathShapes.measureText(paintCZK, czk);


        // Example: with a headline 60 px wide, an amount of 100 px, a currency of 40 px and a 12
        // px margin, w is max(60, 140) + 12 = 152, the headline centre is at 76 and the currency
        // starts at 112, leaving a 12 px gap after the amount.
        final int margin = (int) PathShapes.dpToPx(6f);
        final int bottom = (int) PathShapes.dpToPx(6f);

        // headline centred on top, amount and currency share the bottom baseline
        final int w = Math.max(boundsLeft.width, boundsAmount.width + boundsCzk.width) + margin;
        // Subtracting bottom makes the bitmap shorter than the two stacked text heights, so the
        // lines sit closer; for example 24 + 56 − 12 gives 68.
        final int h = boundsLeft.height + boundsAmount.height - bottom;

        final int xLeft = w / 2;
        // Placing the baseline at the size of the ascent puts the top of the headline at the top
        // edge of the bitmap.
        final int yLeft = (int) Math.abs(paintPLEFT.ascent());
        // The amount and the currency share this baseline, which is raised by the amount paint's
        // descent so its descenders stay inside the bitmap.
        final int yAmount = h - (int) Math.abs(paintBLACK.descent());

        // Aligns the currency to the right edge, so the margin ends up as the gap between the
        // amount and the currency.
        final int xCzk = w - boundsCzk.width;


        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        canvas.drawText(leftText, xLeft, yLeft, paintPLEFT);
        canvas.drawText(creditAmount, 0, yAmount, paintBLACK);
        canvas.drawText(czk, xCzk, yAmount, paintCZK);

        if(debugBounds) {
            DebugCanvas.drawFrame(canvas);

            DebugCanvas.drawTextBounds(canvas, leftText, xLeft, yLeft, paintPLEFT);
            DebugCanvas.drawTextBounds(canvas, creditAmount, 0, yAmount, paintBLACK);
            DebugCanvas.drawTextBounds(canvas, czk, xCzk, yAmount, paintCZK);
        }

        return  bitmap;
    }

    protected void updateValidity(Context context, RemoteViews rv, PrepaidCredit credit, long timestamp) {
        rv.setTextViewText(R.id.validity_date, context.getString(R.string.actualized) + " " + DateFormatting.formatDateTime(context, new Date(timestamp).getTime()));
        // formatOrDefault gets the null_expiry_date string as its fallback for the expiry date.
        String formattedDate = DateFormatting.formatOrDefault("%s", credit.getCredit().getExpiryDate(), context.getString(R.string.null_expiry_date));
        rv.setTextViewText(R.id.renew_date, context.getString(R.string.sim_validity) + " " + formattedDate);

        // With a credit of zero or less, the renew date is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout; an amount of 0 compares equal to zero and is hidden.
        rv.setViewVisibility(R.id.renew_date, credit.getCredit().getAmount().compareTo(BigDecimal.ZERO) > 0
                ?View.VISIBLE
                :View.INVISIBLE
                );
    }
}
