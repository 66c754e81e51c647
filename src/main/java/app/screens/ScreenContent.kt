/*
 * Adapts an ObvoFenScreen and a modifier into a composable lambda that draws them through Screen.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import obvofen.ObvoFenScreen

class ScreenContent(
  val screen: ObvoFenScreen,
  val modifier: Modifier,
  changedFlags: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Screen(screen, modifier = modifier)
  }
}
