package app.viewsize

import android.view.View

/**
 * A [SizeResolver] that resolves the size of a [View].
 */
class ViewBoundSizeResolver<T : View>(
    override val view: T
) : ViewSizeResolver<T> {

    override fun includesPadding(): Boolean = true

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ViewBoundSizeResolver<*> && view == other.view)
    }

    /**
     * The constant padding flag is mixed in, while equals still compares only the view.
     */
    override fun hashCode() = view.hashCode() * 31 + true.hashCode()
}
