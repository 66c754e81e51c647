/*
 * Draws a square gauge for one bundle's consumption: a background chosen by the bundle state, and
 * on top either a bundle-type icon or centred text giving a value and a unit. Callers load data
 * through setUsage, setUsageWithUnit, setUsageWithLabel or setTwoStateRoaming, and adjust
 * appearance with setCompact and setShowBackground. onDraw recomputes every size from the current
 * view size, then dispatches on twoStateMode and state. Backgrounds and icons are rendered into
 * view-sized offscreen bitmaps that are copied onto the canvas at its origin.
 */
package com.evnorix.tmcz.kaktus.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.evnorix.tmcz.kaktus.R;

import e4.Bundle.BundleState;
import e4.Bundle.BundleType;
import e4.DataUnits;
import e4.DebugCanvas;

import java.math.BigDecimal;
import java.math.RoundingMode;

import o4.MoneyFormat;

import static e4.DrawUtils.createPaint;
import static e4.DrawUtils.dp;
import static e4.DrawUtils.measureHeight;
import static e4.DrawUtils.measureText;

public class ConsumptionView extends View {

    /**
     * When true, the draw methods also paint guide labels, rectangles and centre lines through
     * DebugCanvas. The field is static, so it applies to every instance.
     */
    private static boolean debugDraw = false;

    private BundleType bundleType;

    /**
     * The setters replace null with zero, so used and total are non-null after any of them. A zero
     * total makes clipToPercent keep no green wedge.
     */
    private BigDecimal used;
    private BigDecimal total;
    /**
     * Chooses the background and text in onDraw. With no state set, or a state that onDraw does
     * not handle, only the debug guides are drawn.
     */
    private BundleState state;

    private String unitLabel;

    private Paint textPaint;

    /**
     * Side of the square drawing area, which is the smaller of width and height. contentSize is
     * that side minus a margin on each edge.
     */
    private int size;
    private float contentSize;
    private int margin;
    private int verticalSpacing;
    private int innerMargin;
    private int widthOffset = 0;

    /**
     * bounds spans the whole square and sizes every offscreen bitmap. innerBounds is bounds shrunk
     * by margin on every side and holds the gauge drawables.
     */
    private Rect bounds;
    private Rect innerBounds;
    private float insetRatio;

    private Drawable progressDrawable;
    private Drawable progressGreenDrawable;
    private Drawable notActivatedDrawable;
    private Drawable oneTimeDrawable;

    private Drawable iconDrawable;
    private Rect iconBounds;
    /**
     * The widest the highlighted value text may be. The text methods shrink the value until it
     * fits within this width.
     */
    private int progressWidth;

    private boolean twoStateMode = false;
    private boolean twoStateActive = false;
    private boolean compact = false;
    /**
     * Only setUsage sets this flag and no setter clears it. After setUsage, every non-two-state
     * branch draws the type icon instead of text.
     */
    private boolean showIcon = false;
    private boolean showBackground = true;

    private float primaryTextSize;
    private float secondaryTextSize;
    private float highlightTextSize;
    private float scale;
    /**
     * Set only by setUsageWithUnit. When true, the value line shows the unlimited string instead
     * of the formatted usage.
     */
    private boolean unlimited;

    public ConsumptionView(Context context) {
        this(context, null);
    }

    public ConsumptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadDrawables();
    }

    /**
     * Derives every size from the current view size and the compact flag. Example, assuming dp
     * gives 36 for 12 on a 300 by 300 view: contentSize is 228, innerMargin is 22, innerBounds is
     * (36,36)-(264,264), iconBounds is inset by 52 to (88,88)-(212,212), progressWidth is (228 -
     * 44) * 0.9 = 165, the three text sizes are about 25.3, 28.5 and 57, and scale is 9.12.
     */
    private void computeLayout() {
        margin = (int) dp(compact ? 8f : 12f);
        verticalSpacing = (int) dp(compact ? 6f : 12f);
        size = Math.min(getWidth(), getHeight());
        contentSize = size - 2 * margin;

        innerMargin = (int) contentSize / 10;

        bounds = new Rect(0,0, size, size);
        innerBounds = new Rect(margin, margin, bounds.width() - margin, bounds.height() - margin);

        insetRatio = 0.23f;

        iconBounds = new Rect(innerBounds);
        iconBounds.inset((int) (iconBounds.width() * insetRatio), (int) (iconBounds.height() * insetRatio));
        progressWidth = (int) ((
                showBackground
                    ? (innerBounds.width() - innerMargin * 2)
                    : innerBounds.width()) * 0.9f);

        primaryTextSize = compact ? contentSize / 7f : contentSize / 9f;
        secondaryTextSize = compact ? contentSize / 7f : contentSize / 8f;
        highlightTextSize = compact ? contentSize / 2.5f : contentSize / 4f;
        // Pixels of square perimeter per percent: a perimeter of 4 * contentSize divided by 100
        // equals contentSize / 25. clipToPercent depends on this when it walks the edges.
        scale = contentSize / 25;

        textPaint = createPaint(getContext(), primaryTextSize, ContextCompat.getColor(getContext(), R.color.black), Paint.Align.CENTER);
    }

    // Clips the canvas to the wedge of the square that corresponds to the used share of the total
    private void clipToPercent(Canvas canvas, int width, int offset) {
        // The path starts at the top centre and runs to the centre. It then goes to the edge point
        // lying percent * scale along the perimeter, counterclockwise from the top centre, and
        // closes back through the corners it passed, so the kept wedge grows counterclockwise.
        Path p = new Path();

        float halfWidth = width / 2;

        p.moveTo(halfWidth, 0.0f);
        p.lineTo(halfWidth, halfWidth);

        float percent = 0;

        // Dividing to two decimals with HALF_EVEN yields whole percents. For example, used 1.5 of
        // total 4 is 0.375, which rounds to 0.38 and gives 38. A zero total throws
        // ArithmeticException, leaving percent at 0 and an empty wedge.
        try {
            percent = used.divide(total, 2, RoundingMode.HALF_EVEN)
                    .multiply(new BigDecimal(100)).floatValue();
        }
        catch(ArithmeticException ex) {
            //Just ignore. Forget it and prevent crash.
        }

        // Each branch covers one stretch of edge: the top-left half up to 12.5, the left edge to
        // 37.5, the bottom to 62.5, the right to 87.5, and the top-right half beyond that. For 50
        // with width 228 and scale 9.12, the point is (114,228), the bottom centre, and adding
        // (0,228) and (0,0) keeps the left half.
        if (percent < 12.5) {
            p.lineTo(halfWidth - scale * percent, 0.0f);
        } else {
            if (percent < 37.5) {
                p.lineTo(0.0f, (percent - 12.5f) * scale);
            } else {
                if (percent < 62.5) {
                    p.lineTo((percent - 37.5f) * scale, width);
                } else {
                    if (percent < 87.5) {
                        p.lineTo(width, width - (percent - 62.5f) * scale);
                    } else {
                        p.lineTo(width - (percent - 87.5f)*scale,0);
                        p.lineTo(width, 0);
                    }
                    p.lineTo(width,width);
                }
                p.lineTo(0.0f, width);
            }
            p.lineTo(0.0f, 0.0f);
        }
        p.close();
        // The path is built in content coordinates starting at zero. Shifting it by margin lines
        // it up with innerBounds, where the green drawable is placed.
        p.offset(offset, offset);

        canvas.clipPath(p);

        if(debugDraw) DebugCanvas.drawPath(canvas, p);
    }

    private void drawActivatedText(Canvas canvas) {
        String s = getResources().getString(R.string.activated_text);
        // Capitalises the first character, so the string resource must be non-empty for
        // substring(0,1).
        String activatedText = s.substring(0,1).toUpperCase() + s.substring(1);

        Rect activatedBounds = measureText(textPaint, activatedText);

        int x = bounds.centerX();
        int activatedTextBaseline = bounds.centerY() + activatedBounds.height() / 2;

        canvas.drawText(activatedText, x, activatedTextBaseline, textPaint);

        if(debugDraw) {
            DebugCanvas.drawLabel(canvas, activatedText, x, activatedTextBaseline, textPaint);
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bmp) {
        canvas.drawBitmap(bmp, bounds.left, bounds.top, null);
    }

    private void drawIcon(Canvas canvas) {
        // Any type other than DATA, VOICE and SMS, including LIMITEDDATA, gets the data-limit
        // icon.
        switch(bundleType) {
            case DATA:
                iconDrawable = AppCompatResources.getDrawable(getContext(), com.evnorix.tmcz.kaktus.R.drawable.ic_data);
                break;
            case VOICE:
                iconDrawable = AppCompatResources.getDrawable(getContext(), com.evnorix.tmcz.kaktus.R.drawable.ic_phone);
                break;
            case SMS:
                iconDrawable = AppCompatResources.getDrawable(getContext(), com.evnorix.tmcz.kaktus.R.drawable.ic_sms);
                break;
            default:
                iconDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_data_limit);
        }

        // The icon is drawn at iconBounds inside a view-sized bitmap, so after the copy at the
        // origin it sits centred within innerBounds, inset by insetRatio on each side.
        Bitmap iconBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(iconBitmap);

        iconDrawable.setBounds(iconBounds);
        iconDrawable.draw(c);

        drawBitmap(canvas, iconBitmap);
    }

    private void drawUsageText(Canvas canvas) {
        String title = getResources().getString(R.string.left_text);
        String value;

        // The value line shows the used field passed through formatValue, unless unlimited is set.
        // A zero used amount colours it yellow instead of green.
        if(unlimited) {
            value = getResources().getString(R.string.unlimited);
        } else {
            value = formatValue(used);
        }

        String unit = unitLabel;

        boolean isZero = used.compareTo(BigDecimal.ZERO) == 0;

        Paint leftTextPaint = createPaint(getContext(), primaryTextSize, ContextCompat.getColor(getContext(), R.color.black), Paint.Align.CENTER);
        Paint valLeftTextPaint = createPaint(getContext(), highlightTextSize, ContextCompat.getColor(getContext(), isZero ? R.color.yellow : R.color.green), Paint.Align.CENTER);
        Paint unLeftTextPaint = createPaint(getContext(), secondaryTextSize, ContextCompat.getColor(getContext(), R.color.black), Paint.Align.CENTER);


        // LIMITEDDATA replaces all three lines with fixed strings at the secondary size, with the
        // title in green and the other two lines in black.
        if(bundleType == BundleType.LIMITEDDATA)
        {
            title = getResources().getString(R.string.unlimited);
            value = getResources().getString(R.string.speed);
            unit = getResources().getString(R.string.limied_speed);
            leftTextPaint = createPaint(getContext(), secondaryTextSize, ContextCompat.getColor(getContext(), R.color.green), Paint.Align.CENTER);
            valLeftTextPaint = createPaint(getContext(), secondaryTextSize, ContextCompat.getColor(getContext(), R.color.black), Paint.Align.CENTER);
            unLeftTextPaint = createPaint(getContext(), secondaryTextSize, ContextCompat.getColor(getContext(), R.color.black), Paint.Align.CENTER);
        }

        Rect bounds2 = measureText(valLeftTextPaint, value);

        Rect bounds3 = measureText(unLeftTextPaint, unit);

        // Only the value is shrunk, one unit of text size at a time, until its width fits within
        // progressWidth. The title and unit keep their sizes.
        while(bounds2.width() > progressWidth) {
            valLeftTextPaint.setTextSize(valLeftTextPaint.getTextSize() - 1);
            bounds2 = measureText(valLeftTextPaint, value);
        }

        int x = bounds.centerX();
        int height = bounds.centerY();

        // The value's bounds are centred on centerY. The title sits above the value by its own
        // height, half the spacing and 10 px, and the unit sits below by its height plus the same
        // gap. Example: centre 150, value height 40, title 20, unit 24 and spacing 36 give
        // baselines 82, 170 and 222.
        int titleBaseline = height - bounds2.height() / 2 - (int) measureHeight(leftTextPaint, title) - verticalSpacing / 2 - 10;
        int leftBaseLine = height + bounds2.height() / 2;
        int unLeftBaseLine = height + bounds2.height() / 2 + bounds3.height() + verticalSpacing / 2 + 10;

        canvas.drawText(title, x, titleBaseline, leftTextPaint);
        canvas.drawText(value, x, leftBaseLine, valLeftTextPaint);
        canvas.drawText(unit, x, unLeftBaseLine, unLeftTextPaint);

        if(debugDraw) {
            DebugCanvas.drawLabel(canvas, title, x, titleBaseline, leftTextPaint);
            DebugCanvas.drawLabel(canvas, value, x, leftBaseLine, valLeftTextPaint);
            DebugCanvas.drawLabel(canvas, unit, x, unLeftBaseLine, unLeftTextPaint);
        }

    }

    private void drawNotActivatedText(Canvas canvas) {
        String s1 = getResources().getString(R.string.not_text);
        String s2 = getResources().getString(R.string.activated_text);

        Rect activatedBounds = measureText(textPaint, s1);

        int x = bounds.centerX();
        int height = bounds.centerY();

        // The two lines straddle the centre, half the spacing above and below it. The first line's
        // measured height sets the gap for both.
        int firstTextBaseline = height - verticalSpacing / 2;
        int secondTextBaseline = height + activatedBounds.height() + verticalSpacing / 2;

        canvas.drawText(s1, x, firstTextBaseline, textPaint);
        canvas.drawText(s2, x, secondTextBaseline, textPaint);
        if(debugDraw) {
            DebugCanvas.drawLabel(canvas, s1, x, firstTextBaseline, textPaint);
            DebugCanvas.drawLabel(canvas, s2, x, secondTextBaseline, textPaint);
        }
    }

    private Bitmap getNotActivatedBitmap() {
        Bitmap bmp = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        notActivatedDrawable.setBounds(innerBounds);
        notActivatedDrawable.draw(c);

        return bmp;
    }

    private Bitmap getOneTimeBitmap() {
        Bitmap bmp = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        oneTimeDrawable.setBounds(innerBounds);
        oneTimeDrawable.draw(c);

        return bmp;
    }

    /**
     * Paints the plain ring into one bitmap and the green ring into a second bitmap whose canvas
     * is clipped to the used wedge. The second is then laid over the first, so the unused part
     * keeps the base colour.
     */
    private Bitmap getRecurringConsumptionBitmap() {

        Bitmap bmp = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Bitmap overlay = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);
        Canvas g = new Canvas(overlay);

        // The clip must be in place before the green drawable is drawn on g, because a clip
        // applied afterwards does not mask pixels already painted.
        clipToPercent(g, (int) contentSize, margin);

        progressDrawable.setBounds(innerBounds);
        progressGreenDrawable.setBounds(innerBounds);

        progressDrawable.draw(c);
        progressGreenDrawable.draw(g);

        c.drawBitmap(overlay, 0,0, null);

        if(debugDraw) {
            DebugCanvas.drawRect(c, bounds, Color.LTGRAY);
            DebugCanvas.drawRect(c, innerBounds, Color.GREEN);
        }

        return bmp;
    }

    /**
     * Uses the same layout and shrink rule as drawUsageText, but with the suspended title, every
     * line in grey and no LIMITEDDATA override.
     */
    private void drawSuspendedText(Canvas canvas) {
        String title =  getResources().getString( R.string.suspended_package_first_text);

        String value;
        if(unlimited) {
            value = getResources().getString(R.string.unlimited);
        } else {
            value = formatValue(used);
        }

        String unit = unitLabel;

        boolean isZero = used.compareTo(BigDecimal.ZERO) == 0;

        Paint leftTextPaint = createPaint(getContext(), primaryTextSize, ContextCompat.getColor(getContext(), R.color.grey_figma), Paint.Align.CENTER);
        Paint valLeftTextPaint = createPaint(getContext(), highlightTextSize, ContextCompat.getColor(getContext(), R.color.grey_figma), Paint.Align.CENTER);
        Paint unLeftTextPaint = createPaint(getContext(), secondaryTextSize, ContextCompat.getColor(getContext(), R.color.grey_figma), Paint.Align.CENTER);


        Rect bounds2 = measureText(valLeftTextPaint, value);

        Rect bounds3 = measureText(unLeftTextPaint, unit);

        while(bounds2.width() > progressWidth) {
            valLeftTextPaint.setTextSize(valLeftTextPaint.getTextSize() - 1);
            bounds2 = measureText(valLeftTextPaint, value);
        }

        int x = bounds.centerX();
        int height = bounds.centerY();

        int titleBaseline = height - bounds2.height() / 2 - (int) measureHeight(leftTextPaint, title) - verticalSpacing / 2 - 10;
        int leftBaseLine = height + bounds2.height() / 2;
        int unLeftBaseLine = height + bounds2.height() / 2 + bounds3.height() + verticalSpacing / 2 + 10;

        canvas.drawText(title, x, titleBaseline, leftTextPaint);
        canvas.drawText(value, x, leftBaseLine, valLeftTextPaint);
        canvas.drawText(unit, x, unLeftBaseLine, unLeftTextPaint);

        if(debugDraw) {
            DebugCanvas.drawLabel(canvas, title, x, titleBaseline, leftTextPaint);
            DebugCanvas.drawLabel(canvas, value, x, leftBaseLine, valLeftTextPaint);
            DebugCanvas.drawLabel(canvas, unit, x, unLeftBaseLine, unLeftTextPaint);
        }
    }

    /**
     * For DATA amounts that DataUnits places in GB, the value is converted by MoneyFormat.toGb
     * before formatting. Any other amount, including one with a null bundleType, is formatted as
     * given. setUsageWithUnit makes the same unitOf check to choose MB or GB, so the number and
     * its label agree.
     */
    private String formatValue(BigDecimal usage) {
        BigDecimal convertedUsage = usage;

        if(bundleType == BundleType.DATA && DataUnits.unitOf(usage) == DataUnits.Unit.GB) {
            convertedUsage = MoneyFormat.toGb(usage);
        }

        return MoneyFormat.format(convertedUsage);
    }

    private void loadDrawables() {
        progressDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_progress_with_shaddow);
        progressGreenDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_progress_with_shaddow_green);
        notActivatedDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_progress_with_shaddow_gray);
        oneTimeDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_progress_dashed);
    }

    /**
     * Prepares the view to show the type icon: it turns on showIcon and leaves unitLabel,
     * unlimited and twoStateMode unchanged. bundleType must be non-null, since equals is called on
     * it.
     */
    public void setUsage(BigDecimal used, BigDecimal total, BundleType bundleType, BundleState state) {
        this.showIcon = true;

        if(used == null) {
            used = BigDecimal.ZERO;
        }

        this.used = used;

        if(total == null) {
            total = BigDecimal.ZERO;
        }

        this.total = total;

        this.bundleType = bundleType;
        this.state = state;

        // ak mam ojedinele pouzitie dat, ktore su vyssie ako balicek na startovacie data, ukaz to ako usage >= total
        // aj ked aktualne sa vyzera stav ako aktivny
        if(used.compareTo(total) == 1 && bundleType.equals(BundleType.DATA)) {
            this.state = BundleState.ONE_TIME;
        }
    }

    /**
     * Note the state-then-type parameter order. Besides storing the numbers, this leaves two-state
     * mode, takes unlimited from isOut and picks the unit label from the bundle type.
     */
    public void setUsageWithUnit(BigDecimal usage, BigDecimal total, BundleState state, BundleType bundleType, boolean isOut) {
        this.unlimited = isOut;
        twoStateMode = false;

        if(usage == null) {
            usage = BigDecimal.ZERO;
        }

        this.used = usage;

        if(total == null) {
            total = BigDecimal.ZERO;
        }

        this.total = total;
        this.state = state;

        // ak mam ojedinele pouzitie dat, ktore su vyssie ako balicek na startovacie data, ukaz to ako usage >= total
        // aj ked aktualne sa vyzera stav ako aktivny
        if(usage.compareTo(total) == 1 && bundleType.equals(BundleType.DATA)) {
            this.state = BundleState.ONE_TIME;
        }

        this.bundleType = bundleType;

        String unit = "";

        switch(bundleType) {
            case DATA:
                // The unit follows the magnitude of used as judged by DataUnits. Any unit other
                // than MB or GB throws IllegalStateException.
                DataUnits.Unit unitType = DataUnits.unitOf(this.used);

                switch(unitType) {
                    case MB:
                        unit = getResources().getString(R.string.data_units_mb);
                        break;

                    case GB:
                        unit = getResources().getString(R.string.data_units_gb);
                        break;

                    default:
                        throw new IllegalStateException("Undefined unit for DataBundleDisplayUnit \"" + unitType.name() +"\"");
                }

                break;

            case VOICE:
                unit = getResources().getString(R.string.voice_units) + ".";
                break;

            case SMS:
                unit = getResources().getString(R.string.sms_units);
                break;

                // Every other type, LIMITEDDATA included, is labelled with the roaming unit
                // string.
                default:
                    unit = getResources().getString(R.string.roaming_units);
                    break;
        }

        this.unitLabel = unit;
    }

    /**
     * Takes the unit text from the caller and clears bundleType, so formatValue formats the raw
     * value and the LIMITEDDATA override never applies. unlimited keeps whatever value it had
     * before.
     */
    public void setUsageWithLabel(BigDecimal usage, BigDecimal total, BundleState state, String unit) {
        twoStateMode = false;

        if(usage == null) {
            usage = BigDecimal.ZERO;
        }

        this.used = usage;

        if(total == null) {
            total = BigDecimal.ZERO;
        }

        this.total = total;
        this.state = state;
        this.bundleType = null;

        this.unitLabel = unit;
    }

    /**
     * Returns this for chaining. Neither this nor setShowBackground invalidates the view, so the
     * change appears on the next draw, when computeLayout reads it.
     */
    public ConsumptionView setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    public ConsumptionView setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout is recomputed on every draw, so size and compact changes take effect without a
        // size-change callback.
        computeLayout();

        // Outside two-state mode, the state picks the background (progress ring, grey or dashed),
        // showBackground can drop that background, and showIcon chooses between icon and text.
        // Two-state mode ignores both flags and always draws a background and a label.
        if (!twoStateMode) {
            // recurrent active = normal mode (progress)
            if (state == BundleState.RECURSIVE_ACTIVE || state == BundleState.RECURSIVE_DEACTIVATING) {
                if(showBackground) {
                    drawBitmap(canvas, getRecurringConsumptionBitmap());
                }

                if(!showIcon) {
                    drawUsageText(canvas);

                } else {
                    drawIcon(canvas);
                }

            } else if(state == BundleState.SUSPENDED) {
                // Suspended bundles reuse the grey not-activated background but still show their
                // value text.
                if(showBackground) {
                    drawBitmap(canvas, getNotActivatedBitmap());
                }

                if(!showIcon) {
                    drawSuspendedText(canvas);
                } else {
                    drawIcon(canvas);
                }

            } else if (state == BundleState.NOT_ACTIVATED) {
                if(showBackground) {
                    drawBitmap(canvas, getNotActivatedBitmap());
                }

                if(!showIcon) {
                    drawNotActivatedText(canvas);
                } else {
                    drawIcon(canvas);
                }

            } else if (state == BundleState.ONE_TIME) {
                if(showBackground) {
                    drawBitmap(canvas, getOneTimeBitmap());
                }

                if(!showIcon) {
                    drawUsageText(canvas);
                } else {
                    drawIcon(canvas);
                }
            }
        } else if(twoStateActive) {
            drawBitmap(canvas, getOneTimeBitmap());
            drawActivatedText(canvas);
        } else {
            drawBitmap(canvas, getNotActivatedBitmap());
            drawNotActivatedText(canvas);
        }

        if(debugDraw) {
            DebugCanvas.drawCenterLines(canvas);
            DebugCanvas.drawVerticalLine(canvas, bounds.centerX() - progressWidth/2);
            DebugCanvas.drawVerticalLine(canvas, bounds.centerX() + progressWidth/2);
        }
    }

    /**
     * Switches to the two-state display with an activated or not-activated label. setUsageWithUnit
     * and setUsageWithLabel switch it off again, but setUsage does not.
     */
    public void setTwoStateRoaming(boolean activated) {
        this.twoStateMode = true;
        this.twoStateActive = activated;
    }

    public void setWidth(int width) {
        this.widthOffset = width;
    }

    /**
     * The width spec is passed for both dimensions, so the view measures as a square based on its
     * width. Subtracting widthOffset from the packed spec lowers its size part by that many pixels
     * and keeps the mode bits, provided the size exceeds the offset.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec - this.widthOffset, widthMeasureSpec - this.widthOffset);
    }
}
