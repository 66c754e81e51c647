/*
 * Helpers for the usage views: converting dp to pixels using the system display metrics, building
 * anti-aliased text paints, and measuring the ink bounds of a text.
 */
package e4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

/**
 * Paints and text measuring for the custom-drawn usage views.
 */
public final class DrawUtils {

    private DrawUtils() {
    }

    public static float dp(float dp) {
        // Uses the system resources' metrics, so no context is needed; for example, 8 dp at
        // density 2 gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** An anti-aliased text paint; textSize is in pixels. */
    public static Paint createPaint(Context context, float textSize, int color, Paint.Align align) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTextAlign(align);
        return paint;
    }

    public static Rect measureText(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    public static float measureHeight(Paint paint, String text) {
        // The height of the glyphs' ink bounds, which can differ from the ascent-to-descent line
        // height that PathShapes.measureText uses.
        return measureText(paint, text).height();
    }
}
