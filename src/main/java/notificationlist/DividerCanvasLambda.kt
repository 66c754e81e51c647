/*
 * Draws a circle in the captured color at the canvas centre with a radius of half the shorter
 * side, so an 8 by 12 canvas gives radius 4.
 */
package notificationlist

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

public class DividerCanvasLambda(

  val widgetColor: Color,
) : Function1<DrawScope, Unit> {
  public override operator fun invoke(`$this$Canvas`: DrawScope) {
    val radius = `$this$Canvas`.size.minDimension / 2

    `$this$Canvas`.drawCircle(
        color = widgetColor,
        radius = radius,
    )
  }
}
