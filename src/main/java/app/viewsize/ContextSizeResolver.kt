package app.viewsize

import android.content.Context
import kotlin.math.max

/**
 * A [SizeResolver] that uses the larger side of the display for both width and height.
 */
class ContextSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun resolveSize(): Size {
        val metrics = context.resources.displayMetrics
        // The longer side is used for both axes. For example, 1080x2400 gives 2400x2400, which
        // covers the display in either orientation.
        val size = Dimension.PixelDimension(max(metrics.widthPixels, metrics.heightPixels))
        return Size(size, size)
    }

    /**
     * Two resolvers are equal when they use the same context.
     */
    override fun equals(other: Any?) = other is ContextSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
