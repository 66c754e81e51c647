/*
 * Holds one user entry as plain strings and two boolean flags.
 */
package app.kaktus.mobil.feature.ui.bottomsheetuserpicker

import kotlinx.serialization.Serializable

/**
 * firstLetter is stored as given, not computed from name.
 */
@Serializable
data class BottomSheetUserPickerItem(
    val id: String,
    val phoneNumber: String,
    val name: String,
    val firstLetter: String,
    val isSelected: Boolean,
    val isMainAccount: Boolean
)
