/*
 * Each property renames a picker item field to what its row shows: title, subtitle, check mark,
 * initials and the primary flag.
 */
package R3

import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerItem

// The picker rows name the item's fields by what they show.
internal val BottomSheetUserPickerItem.isPrimary: Boolean get() = isMainAccount
internal val BottomSheetUserPickerItem.title: String get() = name
internal val BottomSheetUserPickerItem.subtitle: String get() = phoneNumber
internal val BottomSheetUserPickerItem.isChecked: Boolean get() = isSelected
internal val BottomSheetUserPickerItem.initials: String get() = firstLetter
