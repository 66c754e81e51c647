package app.valnenex

/**
 * Callbacks the general bottom sheet UI raises on user actions.
 */
interface GeneralBottomSheetListener {
    fun onDismiss()
}
