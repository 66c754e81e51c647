/*
 * Pre-draw listener that checks the view's size before each frame. Once both sides are known, it
 * unregisters itself and resumes the waiting coroutine with that size. It always returns true, so
 * drawing goes ahead.
 */
package app.viewsize

import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ViewPreDrawContinuation(
    private val sizeResolver: ViewSizeResolver<*>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = sizeResolver.getSize()
        if (size != null) {
            sizeResolver.removePreDrawListener(viewTreeObserver, this)
            // The flag keeps the continuation from being resumed twice if another pre-draw arrives
            // first.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        return true
    }
}
