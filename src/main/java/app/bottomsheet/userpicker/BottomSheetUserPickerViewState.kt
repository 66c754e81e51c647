/*
 * Holds what the picker sheet renders, with an empty title and an empty user list until the view
 * model fills them.
 */
package app.bottomsheet.userpicker

import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import text.TitleText
import text.toText as toDynamicText

internal data class BottomSheetUserPickerViewState(
  val title: TitleText = "".toDynamicText(),
  val users: ImmutableList<BottomSheetUserPickerItem> = persistentListOf(),
)
