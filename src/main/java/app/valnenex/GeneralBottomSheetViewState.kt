/*
 * Sheet state holding one string field, empty by default.
 */
package app.valnenex

data class GeneralBottomSheetViewState(
    val stub: String = "",
)
