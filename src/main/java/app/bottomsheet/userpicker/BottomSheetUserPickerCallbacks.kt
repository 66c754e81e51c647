/*
 * Declares the three picker sheet actions: choosing a user, confirming and dismissing.
 */
package app.bottomsheet.userpicker

import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerItem

internal interface BottomSheetUserPickerCallbacks {
  fun onUserSelected(user: BottomSheetUserPickerItem)

    fun onConfirm()

    fun onDismiss()
}
