/*
 * A SwipeRefreshLayout that consumes every touch it receives but feeds later events to its refresh
 * handling only after its own intercept check accepts the gesture.
 */
package cz.valsaro.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FixedSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Starts true; set to false at each ACTION_DOWN, and back to true at ACTION_UP or
     * ACTION_CANCEL.
     */
    private boolean interceptingTouch = true;

    public FixedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            // The down event is consumed here and never reaches the superclass handler.
            interceptingTouch = false;
        } else {
            if (interceptingTouch) {
                // Once intercept has accepted the gesture, events go to the normal refresh
                // handling.
                return super.onTouchEvent(ev);
            } else {
                // Hand the gesture to the layout only once it decides to intercept it
                interceptingTouch = onInterceptTouchEvent(ev);

                // Restores the flag at the end of each gesture.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    interceptingTouch = true;
                }
            }
        }
        return true;
    }
}
