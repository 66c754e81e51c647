/*
 * Type checks and guarded closes for SignedInNavigator's topmost full-screen overlay and bottom
 * sheet. Reified type parameters let callers name the child class. Each remove checks the type
 * first, so calling it while another child is on top leaves that child untouched.
 */
package app.kaktus.mobil.feature.navigation.signedin

/**
 * True when the full-screen overlay on top is a [T].
 */
inline fun <reified T : DestinationChild> SignedInNavigator.isLatestChild(): Boolean =
    latestOverlayChild() is T

/**
 * Closes the full-screen overlay when it is a [T]; any other overlay stays.
 */
inline fun <reified T : DestinationChild> SignedInNavigator.removeLatestOverlayScreen() {
    if (isLatestChild<T>()) clearFullScreenOverlay()
}

/**
 * True when the bottom sheet on top is a [T].
 */
inline fun <reified T : Child> SignedInNavigator.isLatestBottomSheetChild(): Boolean =
    latestBottomSheetChild() is T

/**
 * Closes the bottom sheet when it is a [T]; any other sheet stays.
 */
inline fun <reified T : Child> SignedInNavigator.removeLatestBottomSheetChild() {
    if (isLatestBottomSheetChild<T>()) clearBottomSheet()
}
