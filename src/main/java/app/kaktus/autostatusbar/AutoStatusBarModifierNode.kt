/*
 * Sets the status bar icon appearance from the content's own pixels. onAttach creates a graphics
 * layer, and draw records the content into it and shows it. On the first frame, or on every frame
 * when observing, a coroutine reads the layer back and averages its top rows. onDetach releases
 * the layer.
 */
package app.kaktus.autostatusbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import kotlinx.coroutines.launch

/**
 * Picks dark or light status bar icons from what the content draws under the status bar: the top
 * [fallbackWidth] pixel rows are sampled, and an average luminance (0..255) above
 * [luminanceThreshold] means a light background, so dark icons. With [observeColors] every new
 * frame is checked, otherwise only the first.
 */
class AutoStatusBarModifierNode(
    var fallbackWidth: Int,
    var luminanceThreshold: Int,
    var observeColors: Boolean,
) : Modifier.Node(), DrawModifierNode, CompositionLocalConsumerModifierNode {

    /**
     * Null outside attach and detach; while it is null, draw shows the content with no check.
     */
    private var layer: GraphicsLayer? = null
    /**
     * Set before the coroutine runs, so later frames skip the check unless observeColors is on.
     */
    private var checked = false

    override fun onAttach() {
        layer = requireGraphicsContext().createGraphicsLayer()
    }

    override fun onDetach() {
        layer?.let { requireGraphicsContext().releaseGraphicsLayer(it) }
        layer = null
    }

    override fun ContentDrawScope.draw() {
        val layer = layer ?: return drawContent()
        // The content is recorded into the layer first, so that it can be both shown and read
        // back.
        layer.record { this@draw.drawContent() }
        drawLayer(layer)
        if (checked && !observeColors) return
        checked = true
        coroutineScope.launch {
            // Where the layer can't be read back (no hardware rendering), the icons stay as they are.
            val pixels = runCatching { layer.toImageBitmap().toPixelMap() }.getOrNull() ?: return@launch
            // fallbackWidth counts pixel rows here, capped by the layer's height.
            val rows = minOf(fallbackWidth, pixels.height)
            if (rows <= 0 || pixels.width <= 0) return@launch
            var sum = 0.0
            for (y in 0 until rows) {
                for (x in 0 until pixels.width) {
                    val color = pixels[x, y]
                    sum += 0.299 * color.red + 0.587 * color.green + 0.114 * color.blue
                }
            }
            // Colour channels run from 0 to 1, so the mean times 255 lies in 0..255. For example,
            // all-white rows give 255, which is above a threshold of 128, so the icons turn dark.
            val luminance = sum / (rows * pixels.width) * 255
            val view = currentValueOf(LocalView)
            val window = view.context.findActivity()?.window ?: return@launch
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = luminance > luminanceThreshold
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
     * wrapper.
     */
    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
