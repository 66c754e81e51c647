package app.viewsize

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SizeResolver] that computes the size from a [View].
 */
interface ViewSizeResolver<T : View> : SizeResolver {

    /** The [View] to compute the size from. */
    val view: T

    /**
     * If true, treat the padding of [view] as part of the view's size.
     */
    fun includesPadding() = true

    /**
     * Return the target width of [view], or null if it is not known yet.
     */
    fun getWidthDimension(): Dimension? {
        val lp = view.layoutParams

        // Use the layout parameters first, then the view's current width.
        val paramsWidth = lp?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val viewWidth = view.width
        // When includesPadding() is true, this padding is subtracted from the width in
        // calculateDimension.
        val paddingWidth = if (includesPadding()) view.paddingLeft + view.paddingRight else 0
        return calculateDimension(paramsWidth, viewWidth, paddingWidth)
    }

    /**
     * Return the target height of [view], or null if it is not known yet.
     */
    fun getHeightDimension(): Dimension? {
        val lp = view.layoutParams

        // Use the layout parameters first, then the view's current height.
        val paramsHeight = lp?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val viewHeight = view.height
        val paddingHeight = if (includesPadding()) view.paddingTop + view.paddingBottom else 0
        return calculateDimension(paramsHeight, viewHeight, paddingHeight)
    }

    /**
     * Return the [Size] of [view], or null if it is not known yet.
     */
    fun getSize(): Size? {
        // Both sides must be known. A null on either side makes resolveSize wait for a pre-draw
        // pass.
        val width = getWidthDimension() ?: return null
        val height = getHeightDimension() ?: return null
        return Size(width, height)
    }

    /**
     * Returns at once if layout is already done. Otherwise it suspends until a pre-draw pass
     * yields a size.
     */
    override suspend fun resolveSize() = getSize() ?: suspendCancellableCoroutine { continuation ->
        val viewTreeObserver = view.viewTreeObserver
        val preDrawListener = ViewPreDrawContinuation(this, viewTreeObserver, continuation)
        // The listener removes itself and resumes once both sides are known.
        viewTreeObserver.addOnPreDrawListener(preDrawListener)

        // On cancellation the listener is removed, so the observer does not keep it after the
        // request is gone.
        continuation.invokeOnCancellation(
            ViewPreDrawCancellation(this, viewTreeObserver, preDrawListener)
        )
    }

    fun removePreDrawListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        // Calling a dead observer throws, so removal falls back to the view's current observer.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    @Suppress("NestedBlockDepth")
    companion object {

        /**
         * Examples with padding 20: WRAP_CONTENT gives UndefinedDimension, and param 200 gives
         * 180. MATCH_PARENT with view size 500 gives 480. View size 0 before layout gives null.
         */
        fun calculateDimension(
            paramSize: Int,
            viewSize: Int,
            paddingSize: Int
        ): Dimension? {
            return when {
                // Checked first because WRAP_CONTENT is negative and would otherwise fall through
                // to the measured size.
                paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.UndefinedDimension
                // Only a fixed param larger than the padding wins. MATCH_PARENT and smaller values
                // fall through.
                paramSize - paddingSize > 0 -> Dimension.PixelDimension(paramSize - paddingSize)
                viewSize - paddingSize > 0 -> Dimension.PixelDimension(viewSize - paddingSize)
                else -> null
            }
        }
    }
}
