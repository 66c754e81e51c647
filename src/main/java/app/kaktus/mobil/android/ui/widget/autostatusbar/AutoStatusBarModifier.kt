/*
 * Compose entry point that appends an auto status bar element to the modifier chain.
 */
package app.kaktus.mobil.android.ui.widget.autostatusbar

import androidx.compose.ui.Modifier

fun Modifier.autoStatusBar(runContinuously: Boolean = false): Modifier =
  this.then(AutoStatusBarModifierElement(runContinuously = runContinuously))
