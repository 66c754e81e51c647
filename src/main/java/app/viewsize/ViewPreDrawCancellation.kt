/*
 * Cancellation handler that removes the pre-draw listener when the size-resolving coroutine is
 * cancelled, so the listener does not outlive the waiting call.
 */
package app.viewsize

import android.view.ViewTreeObserver

internal class ViewPreDrawCancellation(
    private val sizeResolver: ViewSizeResolver<*>,
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: ViewPreDrawContinuation
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        sizeResolver.removePreDrawListener(viewTreeObserver, listener)
    }
}
