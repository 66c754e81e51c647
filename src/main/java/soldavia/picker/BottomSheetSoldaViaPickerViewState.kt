/*
 * View state for the picker sheet, holding only a single stub string.
 */
package soldavia.picker

data class BottomSheetSoldaViaPickerViewState(val stub: String = "")
