/*
 * A linear layout that paints its own background. afterInit enables onDraw and builds the paths
 * and paints, and onSizeChanged derives the inner size. onDraw clips to a rounded shape, fills it
 * with the chosen color and, when a footer is shown, paints a curved band behind the last child.
 * The show methods append one inflated footer and set footerShown, which blocks a second footer
 * until removeGreenButton clears it. The footer color lives in footerPaint, which the show
 * methods, setFooterPaint and setEnableColorToBottomButton all write.
 */
package com.evnorix.tmcz.kaktus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.evnorix.tmcz.kaktus.R;

import e4.PathShapes;

public class KaktusLinearLayout extends LinearLayoutCompat  {
    private Path clipPath;
    private Path footerPath;

    private RectF clipRect;

    private Paint fillPaint;
    private Paint footerPaint;

    /**
     * Size of the rounded clip shape, set in onSizeChanged to the view size minus 12 px; for
     * example, a 300 x 200 view gives 288 x 188.
     */
    private float innerWidth, innerHeight;
    private float footerTop = 0.0f;
    /**
     * Holds the resolved color int that setBackgroundColorRes produces, not a resource id; it
     * stays -1 until that call.
     */
    private int backgroundColorRes = -1;

    /**
     * True while an inflated footer is attached; onDraw then treats the last child as the footer,
     * and the show methods refuse to add another.
     */
    private boolean footerShown = false;

    private LayoutInflater inflater;


    public KaktusLinearLayout(Context context,  AttributeSet attrs) {
        super(context, attrs);
        afterInit();
    }


    /**
     * Runs the constructor's setup again and replaces the paths and paints, so footerPaint returns
     * to gray and any color or alpha set earlier is lost; footerShown and the attached children
     * are kept.
     */
    public void reinit(){
        afterInit();
    }

    /**
     * Clears the flag so the next show call may inflate a new footer, and invalidates so onDraw
     * stops painting the band.
     */
    public void removeGreenButton() {
        footerShown = false;
        removeView(findViewById(R.id.greenButton));
        invalidate();
    }

    private void afterInit(){
        // ViewGroups skip onDraw by default, so clearing this flag is what makes the custom
        // background draw at all.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, fillPaint);

        clipPath = new Path();
        footerPath = new Path();

        clipRect = new RectF();

        fillPaint = new Paint() {{
            setStyle(Paint.Style.FILL);
            setColor(Color.WHITE);
        }};

        footerPaint = new Paint() {{
            setStyle(Paint.Style.FILL);
            setColor(Color.GRAY);
        }};


        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void showInfoAlert(){
        if(!footerShown){
            footerPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey));
            // With attachToRoot true the inflated layout is appended as the last child, which is
            // the view onDraw measures as the footer.
            inflater.inflate(R.layout.layout_info_alert_with_padding, this, true);
            footerShown = true;
        }
    }

    /**
     * Same as showInfoAlert, then sets the alert text; when a footer is already shown it does
     * nothing, and the text is not applied either.
     */
    public void showInfoAlertWithText(String text){
        if(!footerShown){
            footerPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey));
            inflater.inflate(R.layout.layout_info_alert_with_padding, this, true);
            footerShown = true;
            ((TextView)findViewById(R.id.infoAlertText)).setText(text);
        }
    }



    public void showInfoAlertNewPadding(){
        if(!footerShown){
            footerPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey));
            inflater.inflate(R.layout.layout_info_alert_with_padding_new, this, true);
            footerShown = true;
        }
    }

    /**
     * View.draw calls onDraw before dispatchDraw, so the color fill and the footer band land
     * beneath the children.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        PathShapes.addRoundRect(clipPath, clipRect, innerWidth, innerHeight);
        // clip to the rounded shape:
        canvas.save();
        canvas.clipPath(clipPath);

        super.onDraw(canvas);

        canvas.drawColor(backgroundColorRes);


        if (footerShown) {
            // The band starts where the last child begins: a 400 px tall layout whose last child
            // is 80 px tall gives footerTop 320. If that child fills the whole height, footerTop
            // is 0 and no band is drawn.
            footerTop = getHeight() - getChildAt(getChildCount() - 1).getHeight();
            if (footerTop > 0) {
                footerPath.reset();
                footerPath.moveTo(0f, footerTop);
                // The path runs along the curve from the left edge to the right edge at footerTop,
                // then down to the bottom corners and back, enclosing everything below the curve.
                PathShapes.addCurve(0, footerTop, width, footerTop, footerPath);
                footerPath.lineTo(width, height);
                footerPath.lineTo(0, height);
                footerPath.lineTo(0, footerTop);
                footerPath.close();
                canvas.drawPath(footerPath, footerPaint);
            }
        }

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Subtracts 10 + 2 px from each side, and creates a fresh clipPath so the shape is rebuilt
        // for the new size on the next draw.
        innerWidth = w - 10 - 2;
        innerHeight = h - 10 - 2;
        clipPath = new Path();
    }

    public void setBackgroundColorRes(int colorId){
       backgroundColorRes = ContextCompat.getColor(getContext(), colorId);
    }

    public void setEnableColorToBottomButton( boolean enabledButton){
        View buttonForColor = findViewById(R.id.greenButton);
        if(buttonForColor != null){
            // setAlpha changes only opacity: 255 is opaque when enabled, 128 is about half when
            // disabled. A later setColor on footerPaint takes alpha from the new color and
            // overrides this value.
            int transparent = 255;
            if( !enabledButton){
                transparent = 128;
            }
            footerPaint.setAlpha(transparent);
        }
        invalidate();
    }

    /**
     * No invalidate here, so the new color shows on the next redraw.
     */
    public void setFooterPaint(int colorId){
        footerPaint.setColor(ContextCompat.getColor(getContext(), colorId));

    }

    public void showGreenButton(String infoGreenButton) {
        if(!footerShown){
            footerShown = true;
            footerPaint.setColor(ContextCompat.getColor(getContext(), R.color.green));
            // With attachToRoot true, inflate returns this layout rather than the inflated root,
            // so the text lookup searches the whole layout and takes the first view with that id.
            View buttonView = inflater.inflate(R.layout.layout_green_button, this, true);
            ((TextView)buttonView.findViewById(R.id.buttonText)).setText(infoGreenButton);

        }
    }

    public void showTwoGreenButtons(String textForFirst, String textForSecond){
        if(!footerShown){
            footerShown = true;
            footerPaint.setColor(ContextCompat.getColor(getContext(), R.color.green));
            View buttonView = inflater.inflate(R.layout.layout_two_green_buttons, this, true);
            ((TextView)buttonView.findViewById(R.id.buttonFirstText)).setText(textForFirst);
            ((TextView)buttonView.findViewById(R.id.buttonSecondText)).setText(textForSecond);
        }
    }

    public boolean isFooterShown(){
        return footerShown;
    }


}
