package e4;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;

/**
 * Shapes drawn behind the View-era layouts: the rounded outline a layout is clipped to and the curved
 * top edge of its footer band.
 */
public final class PathShapes {

    private PathShapes() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Replaces the path by a rectangle of the given size with rounded corners; rect is reused. */
    public static void addRoundRect(Path path, RectF rect, float width, float height) {
        float radius = dpToPx(12f);
        path.reset();
        rect.set(0f, 0f, width, height);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    /** Continues the path from (startX, startY) to (endX, endY) along a curve bowing upwards. */
    public static void addCurve(float startX, float startY, float endX, float endY, Path path) {
        path.quadTo((startX + endX) / 2f, Math.min(startY, endY) - dpToPx(24f), endX, endY);
    }
}
