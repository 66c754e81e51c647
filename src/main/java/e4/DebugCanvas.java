/*
 * Debug outlines for custom-drawn views. Each helper builds a fresh stroke paint on every call and
 * draws straight onto the given canvas, so no state is shared between calls and the helpers can be
 * called in any order.
 */
package e4;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * Outlines drawn over the custom-drawn views while their debug flag is on, to check the layout.
 */
public final class DebugCanvas {

    private DebugCanvas() {
    }

    /**
     * An anti-aliased, outline-only paint of the given color, built anew on each call.
     */
    private static Paint stroke(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        return paint;
    }

    public static void drawPath(Canvas canvas, Path path) {
        canvas.drawPath(path, stroke(Color.MAGENTA));
    }

    public static void drawRect(Canvas canvas, Rect rect, int color) {
        canvas.drawRect(rect, stroke(color));
    }

    /** The bounds of a text drawn at (x, baseline) with the given paint. */
    public static void drawLabel(Canvas canvas, String text, float x, float baseline, Paint paint) {
        float width = paint.measureText(text);
        // Shifts the left edge to match the paint's alignment: with a width of 40 and x of 100,
        // CENTER gives 80, RIGHT gives 60, and LEFT keeps 100.
        float left = paint.getTextAlign() == Paint.Align.CENTER ? x - width / 2 : paint.getTextAlign() == Paint.Align.RIGHT ? x - width : x;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so baseline plus ascent is the top of the box and baseline plus
        // descent is its bottom.
        canvas.drawRect(left, baseline + metrics.ascent, left + width, baseline + metrics.descent, stroke(Color.RED));
    }

    public static void drawCenterLines(Canvas canvas) {
        Paint paint = stroke(Color.BLUE);
        canvas.drawLine(canvas.getWidth() / 2f, 0, canvas.getWidth() / 2f, canvas.getHeight(), paint);
        canvas.drawLine(0, canvas.getHeight() / 2f, canvas.getWidth(), canvas.getHeight() / 2f, paint);
    }

    public static void drawVerticalLine(Canvas canvas, float x) {
        canvas.drawLine(x, 0, x, canvas.getHeight(), stroke(Color.BLUE));
    }

    /** The outline of the whole canvas. */
    public static void drawFrame(Canvas canvas) {
        // Right and bottom are one less than the canvas size so that the far edges of the frame
        // fall inside the canvas.
        drawRect(canvas, new Rect(0, 0, canvas.getWidth() - 1, canvas.getHeight() - 1), Color.GREEN);
    }

    public static void drawTextBounds(Canvas canvas, String text, int x, int baseline, Paint paint) {
        // Widens the integer coordinates to float and hands them to drawLabel.
        drawLabel(canvas, text, x, baseline, paint);
    }
}
