/*
 * Provides layout outlines and widget bitmaps. addRoundRect starts a clip outline, and addCurve
 * extends an open path with an upward-bowing edge. The bitmap helpers build on createTextBitmap,
 * which sizes a bitmap from measureText and draws one line of text into it; the vertical and
 * banner variants redraw that bitmap rotated or on a band. createConsumptionBitmap lays out a
 * ConsumptionView offscreen at a fixed size and draws it into a bitmap.
 */
package e4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.views.ConsumptionView;

import java.math.BigDecimal;

import e4.Bundle.BundleState;
import e4.WidgetData.PackageType;

/**
 * Shapes drawn behind the View-era layouts: the rounded outline a layout is clipped to and the curved
 * top edge of its footer band; and the texts and usage rings the home-screen widgets show as
 * bitmaps, since a RemoteViews layout can set no font or custom view of its own.
 */
public final class PathShapes {

    private PathShapes() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Replaces the path by a rectangle of the given size with rounded corners; rect is reused. */
    public static void addRoundRect(Path path, RectF rect, float width, float height) {
        // The corner radius is fixed at 12 dp, whatever the size of the rectangle.
        float radius = dpToPx(12f);
        // Resetting first makes the outline replace any earlier contours instead of adding to
        // them.
        path.reset();
        rect.set(0f, 0f, width, height);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    /** Continues the path from (startX, startY) to (endX, endY) along a curve bowing upwards. */
    public static void addCurve(float startX, float startY, float endX, float endY, Path path) {
        // The control point sits halfway across and 24 dp above the higher end (the one with the
        // smaller y). For example, from (0,100) to (200,80) at density 1, the control point is
        // (100,56).
        path.quadTo((startX + endX) / 2f, Math.min(startY, endY) - dpToPx(24f), endX, endY);
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static Paint createPaint(Context context, float textSize, int color, Paint.Align align) {
        Paint paint = DrawUtils.createPaint(context, textSize, color, align);
        // The same paint as DrawUtils.createPaint, but with the app font or the default typeface.
        paint.setTypeface(getFont(context));
        return paint;
    }

    /** Width by the text's advance, height by the paint's line (ascent to descent). */
    public static TextBounds measureText(Paint paint, String text) {
        // Both sizes are rounded up so that a bitmap of this size holds the whole line.
        return new TextBounds((int) Math.ceil(paint.measureText(text)), (int) Math.ceil(paint.descent() - paint.ascent()));
    }

    public static void setImageResource(RemoteViews rv, Context context, int id, int drawable) {
        rv.setImageViewResource(id, drawable);
    }

    /** The app's font; the system default where it cannot be loaded. */
    public static Typeface getFont(Context context) {
        Typeface font = ResourcesCompat.getFont(context, R.font.aspekta_500_medium);
        return font != null ? font : Typeface.DEFAULT;
    }

    public static Bitmap createTextBitmap(String text, float textSize, int color, Typeface font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(font);
        TextBounds bounds = measureText(paint, text);
        // The bitmap is at least 1 by 1, since an empty text measures 0 wide and
        // Bitmap.createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width), Math.max(1, bounds.height), Bitmap.Config.ARGB_8888);
        // Placing the baseline at minus ascent puts the top of the line on the bitmap's top edge.
        new Canvas(bitmap).drawText(text, 0, -paint.ascent(), paint);
        return bitmap;
    }

    /** The text turned on its side; bottomUp reads from the bottom edge up, else from the top down. */
    public static Bitmap createVerticalTextBitmap(String text, float textSize, int color, Typeface font, boolean bottomUp) {
        Bitmap horizontal = createTextBitmap(text, textSize, color, font);
        // Width and height are swapped because the text is turned a quarter turn.
        Bitmap bitmap = Bitmap.createBitmap(horizontal.getHeight(), horizontal.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (bottomUp) {
            // Moving the origin to the bottom-left and rotating by -90 degrees makes the text run
            // upward; the other branch moves the origin to the top-right and rotates by 90 so the
            // text runs downward.
            canvas.translate(0, bitmap.getHeight());
            canvas.rotate(-90);
        } else {
            canvas.translate(bitmap.getWidth(), 0);
            canvas.rotate(90);
        }
        canvas.drawBitmap(horizontal, 0, 0, null);
        return bitmap;
    }

    /** The label in white on a green band with rounded corners. */
    public static Bitmap createBannerBitmap(Context context, String label, Typeface font) {
        Bitmap text = createTextBitmap(label, spToPx(14f), Color.WHITE, font);
        // The same padding serves both as the margin around the text and as the band's corner
        // radius.
        int padding = (int) dpToPx(6f);
        Bitmap bitmap = Bitmap.createBitmap(text.getWidth() + 2 * padding, text.getHeight() + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);
        band.setColor(ContextCompat.getColor(context, R.color.green));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), padding, padding, band);
        canvas.drawBitmap(text, padding, padding, null);
        return bitmap;
    }

    /**
     * The usage ring of {@link ConsumptionView} (used of total, with the unit under it) drawn into a
     * bitmap; a zero total shows the used amount alone.
     */
    public static Bitmap createConsumptionBitmap(BigDecimal used, BigDecimal total, PackageType packageType, String unit, boolean compact) {
        // The view is built with the context that AppContext holds, not one supplied by the
        // caller.
        ConsumptionView view = new ConsumptionView(app.AppContext.getContext());
        // Only a ONE_TIME package draws in the ONE_TIME state; RECURRING draws as
        // RECURSIVE_ACTIVE.
        view.setUsageWithLabel(used, total, packageType == PackageType.ONE_TIME ? BundleState.ONE_TIME : BundleState.RECURSIVE_ACTIVE, unit);
        view.setCompact(compact);
        int size = (int) dpToPx(96f);
        // The view is measured at exactly 96 dp on both sides and then laid out at the origin,
        // which gives this unattached view its size before draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
