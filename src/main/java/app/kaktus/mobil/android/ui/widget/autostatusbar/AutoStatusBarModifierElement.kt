/*
 * Compose element that builds an AutoStatusBarModifierNode and copies its settings onto the
 * existing node whenever a changed element replaces it.
 */
package app.kaktus.mobil.android.ui.widget.autostatusbar

import androidx.compose.ui.node.ModifierNodeElement
import app.kaktus.autostatusbar.AutoStatusBarModifierNode

/**
 * As a data class it gets the equality Compose uses to decide whether update runs. autoStatusBar
 * only sets runContinuously, so the 150 and 140 defaults apply there.
 */
internal data class AutoStatusBarModifierElement(
  private val statusBarHeight: Int = 150,
  private val luminanceThreshold: Int = 140,
  private val runContinuously: Boolean,
) : ModifierNodeElement<AutoStatusBarModifierNode>() {

  override fun create() =
    AutoStatusBarModifierNode(
      fallbackWidth = statusBarHeight,
      luminanceThreshold = luminanceThreshold,
      observeColors = runContinuously,
    )

  override fun update(node: AutoStatusBarModifierNode) {
    node.apply {
      fallbackWidth = statusBarHeight
      luminanceThreshold = this@AutoStatusBarModifierElement.luminanceThreshold
      observeColors = runContinuously
    }
  }
}
