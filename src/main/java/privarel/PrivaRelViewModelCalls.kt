/*
 * Small adapters used by the device security settings view model: a screen name enum, a
 * screen-view report that records nothing, and dashboard navigation.
 */
package privarel

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.missingpayment.domain.ShouldShowCalmeFenCase

/**
 * Screens named in screen-view reports.
 */
enum class AnalyticsScreenName {
    /**
     * The only constant, the name reported for the device security settings screen.
     */
    SCREEN_DEVICE_AUTH_SETTINGS,
}

/**
 * Screen-view report of the view model's last dependency. No analytics tracker stands in the tree,
 * so nothing is recorded.
 */
internal fun ShouldShowCalmeFenCase.onScreenViewed(screenName: AnalyticsScreenName) = Unit

/**
 * The offer is a full-screen overlay over the signed-in tabs, so closing it shows the dashboard.
 */
internal fun SignedInNavigator.navigateToDashboard() = clearFullScreenOverlay()
