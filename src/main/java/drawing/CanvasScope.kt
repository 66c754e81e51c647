package drawing

import androidx.compose.ui.graphics.drawscope.Stroke

/** The draw scope, under the shrunk name the compiled drawing lambdas import. */
typealias CanvasScope = androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A stroke in the compiled form the drawing lambdas build it in: [defaults] marks the arguments
 * left at their defaults (the callers set only the width).
 */
@Suppress("UNUSED_PARAMETER")
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, defaults: Int): Stroke = Stroke(width = width)
