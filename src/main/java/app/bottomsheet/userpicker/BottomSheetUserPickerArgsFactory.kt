/*
 * Wraps the picker args in a function that builds a Koin parameter holder, so a dependency lookup
 * can receive them when it needs them.
 */
package app.bottomsheet.userpicker

import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class BottomSheetUserPickerArgsFactory(
  private val args: BottomSheetUserPickerArgs,
) : (() -> ParametersHolder) {

  override operator fun invoke(): ParametersHolder {
    return parametersOf(args)
  }
}
