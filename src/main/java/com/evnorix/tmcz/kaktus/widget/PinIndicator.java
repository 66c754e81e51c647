/*
 * A row of dot views that shows PIN entry progress through scale animations. readAttributes reads
 * count, step and the dot background from the style and adds count dots, each sized by weight and
 * shrunk to 0.3 scale. setStep grows the dots between the old and new step, or shrinks them when
 * stepping back. animateSteps plays a pulse over the dots and resets step to 0, and onMeasure
 * fixes the height to a quarter of the width.
 */
package com.evnorix.tmcz.kaktus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.evnorix.tmcz.kaktus.R;

import utils.DensityUtils;

import res.PinIndicatorStyleable;

public class PinIndicator extends LinearLayout {

    /**
     * The number of dots created at inflation; calling addDot later does not change it.
     */
    private int count;
    /**
     * Index of the first unfilled dot, so dots 0 to step-1 are drawn grown; it must stay between 0
     * and count because children are read by index.
     */
    private int step;
    private int dotBackgroundRes;

    public PinIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs, R.attr.pinIndicatorStyle);
    }

    /**
     * Reverses animateGrow; fill-after holds the 1x end state, which returns the dot to its own
     * small 0.3 scale.
     */
    private void animateShrink(final View view) {
        final ScaleAnimation anim = new ScaleAnimation(
                3f, 1f, 3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(300);
        anim.setInterpolator(new BounceInterpolator());
        view.startAnimation(anim);
    }

    /**
     * Scales from 1x to 3x around the center; on top of addDot's 0.3 base scale, the dot ends at
     * roughly 0.9 of its laid-out size, and fill-after keeps it there.
     */
    private void animateGrow(final View view) {
        final ScaleAnimation anim = new ScaleAnimation(
                1f, 3f, 1f, 3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(300);
        anim.setInterpolator(new BounceInterpolator());
        view.startAnimation(anim);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                PinIndicatorStyleable.PIN_INDICATOR,
                defStyleAttr,
                0
        );

        // Indices 0, 2 and 1 are positions in PinIndicatorStyleable.PIN_INDICATOR; the defaults
        // are 4 dots, step 0 and background id 0.
        this.count = typedArray.getInt(0, 4);
        this.step = typedArray.getInt(2, 0);
        this.dotBackgroundRes = typedArray.getResourceId(1, 0);


        // recycle hands the TypedArray back, so it must come after the last read.
        typedArray.recycle();

        // Every dot starts small, so a nonzero initial step is not shown until setStep or
        // animateSteps animates it.
        for (int i = 0; i < count; i++) {
            addDot();
        }
    }


    public void animateSteps() {
        // from current step till last
        for (int i = step; i < count; i++) {
            // Passing false lets each child keep its own bounce interpolator instead of sharing
            // the set's.
            AnimationSet animationSet = new AnimationSet(false);

            ScaleAnimation growAnim = new ScaleAnimation(
                    1f, 3f, 1f, 3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            growAnim.setInterpolator(new BounceInterpolator());
            growAnim.setDuration(300);


            // Scaling by 1/3 after the 3x grow nets 1x, so each remaining dot pulses and returns
            // to its small size; the 300 ms offset starts the shrink as the grow ends.
            ScaleAnimation shrankAnim = new ScaleAnimation(
                    1f, 0.33333334f, 1f, 0.33333334f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            shrankAnim.setInterpolator(new BounceInterpolator());
            shrankAnim.setStartOffset(300);
            shrankAnim.setDuration(300);

            animationSet.addAnimation(growAnim);
            animationSet.addAnimation(shrankAnim);

            animationSet.setFillAfter(true);
            getChildAt(i).startAnimation(animationSet);
        }

        // from first till current step
        for (int i = 0; i < step; i++) {
            // Filled dots shrink from 3x back to 1x after 300 ms, matching the second half of the
            // pulse. For example, with count 4 and step 2, dots 2 and 3 pulse, dots 0 and 1
            // shrink, and step ends at 0.
            final ScaleAnimation anim = new ScaleAnimation(
                    3f, 1f, 3f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setFillAfter(true);
            anim.setStartOffset(300);
            anim.setDuration(300);
            anim.setInterpolator(new BounceInterpolator());
            getChildAt(i).startAnimation(anim);
        }
        step = 0;

    }

    public View addDot() {
        final View dot = new View(getContext());
        // Each dot gets zero size along the orientation and match_parent across it, and weight 1
        // then splits the main axis equally between the dots.
        final LayoutParams lp = new LayoutParams(
                getOrientation() == VERTICAL ? LayoutParams.MATCH_PARENT : 0,
                getOrientation() == HORIZONTAL ? LayoutParams.MATCH_PARENT : 0);
        lp.weight = 1;

        final int padding = DensityUtils.dpToPx(getContext(), 5f);
        lp.setMargins(padding, padding, padding, padding);
        dot.setClickable(false);
        dot.setScaleX(0.3f);
        dot.setScaleY(0.3f);
        dot.setBackgroundResource(dotBackgroundRes);

        addView(dot, lp);

        return dot;
    }

    public void reset() {
        setStep(0);
    }

    public int getCount() {
        return count;
    }

    public int getStep() {
        return step;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The height is forced to exactly a quarter of the given width (400 px wide gives 100 px
        // tall), whatever the parent requested.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 4, MeasureSpec.EXACTLY));
    }

    /**
     * Only the dots between the old and new step animate: going from 1 to 3 grows dots 1 and 2,
     * and going from 3 to 1 shrinks dots 1 and 2.
     */
    public void setStep(int step) {
        if (this.step == step) return;
        if (this.step > step) {
            for (int i = step; i < this.step; i++) {
                animateShrink(getChildAt(i));
            }
        }else{
            for (int i = this.step; i < step; i++) {
                animateGrow(getChildAt(i));
            }
        }

        this.step = step;
    }


}
