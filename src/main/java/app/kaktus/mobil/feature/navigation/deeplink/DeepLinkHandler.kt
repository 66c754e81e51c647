/*
 * Maps each resolved deep link destination onto a navigator call. Most destinations switch a tab
 * to a stack made of its root plus the target, and order summaries go to an overlay. The function
 * stops at once when the user is not signed in. One time-based seed is taken per call and given to
 * every stack or overlay built here, and the two private builders fix the root screen under each
 * target. Payment returns carry the paid flag into the target's args as isPaymentSuccessful.
 */
package app.kaktus.mobil.feature.navigation.deeplink

import app.kaktus.mobil.feature.navigation.signedin.SignedInFullScreenOverlayDestination
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.navigation.signedin.SignedInTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import app.kaktus.mobil.feature.ui.ixderix.IxdeRixArgs
import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import app.kaktus.mobil.feature.ui.roaming.RoamingArgs
import kotlinx.datetime.Clock
import shared.ProductQuery

/**
 * Opens the screen this deep link points at in the signed-in area. Tab stacks get a fresh seed, so
 * the same link opened twice still replaces the tab.
 */
fun DeepLinkDestination.handleDeeplinkCase(navigator: SignedInNavigator, isSignedIn: Boolean) {
    // Only the signed-in area has these screens; Login needs nothing more once signed in.
    if (!isSignedIn) return
    // Taken after the sign-in check and shared by every branch. Data, Sms, Voice, CalsaNia and
    // Tariffs build their tabs without it.
    val seed = Clock.System.now().toEpochMilliseconds()
    // A when statement over a sealed class must cover every subclass, so a new destination does
    // not compile until it gets a branch here.
    when (this) {
        // The user is already signed in, so a login link leaves the current screen as it is.
        DeepLinkDestination.Login -> Unit
        // Back from the card top-up payment page.
        is DeepLinkDestination.TwistTopup -> navigator.switchTab(
            dashboardWith(DashboardTabDestination.IxdeRix(IxdeRixArgs(isPaymentRedirection = true, isPaymentSuccessful = paid)), seed),
        )
        // Back from a card order payment: reopens the order summary that started it with the
        // result; without one open there is nothing to return to.
        is DeepLinkDestination.Product -> {
            // The cast gives null when no overlay is open or when the open one is a different
            // screen.
            val orderSummary = navigator.currentOverlayDestination() as? SignedInFullScreenOverlayDestination.OrderSummary
            if (orderSummary != null) {
                // The copy keeps the open summary's product and other args and only adds the
                // payment outcome and a new seed, so the same order is shown with its result. This
                // branch uses presentOrderSummary, while a link to a new order goes through
                // showOrderSummary.
                navigator.presentOrderSummary(
                    orderSummary.copy(
                        args = orderSummary.args.copy(isPaymentRedirection = true, isPaymentSuccessful = paid),
                        seed = seed,
                    ),
                )
            }
        }
        // Back from the payment card page.
        is DeepLinkDestination.Card -> navigator.switchTab(
            menuWith(MenuTabDestination.LordaLin(LordaLinArgs(email = null, isPaymentRedirection = true, isPaymentSuccessful = paid)), seed),
        )
        // Uses the Dashboard tab's createWithData factory, which gets no seed from here.
        DeepLinkDestination.Data -> navigator.switchTab(SignedInTabDestination.Dashboard.createWithData())
        // Opens top-up as a plain visit: default IxdeRixArgs carry no payment outcome, and the
        // screen sits on top of the dashboard root.
        DeepLinkDestination.IxdeRix -> navigator.switchTab(dashboardWith(DashboardTabDestination.IxdeRix(IxdeRixArgs()), seed))
        // Switches to the default CalsaNia tab; no stack is built here.
        DeepLinkDestination.CalsaNia -> navigator.switchTab(SignedInTabDestination.CalsaNia.Default)
        DeepLinkDestination.Sms -> navigator.switchTab(SignedInTabDestination.Dashboard.createWithSms())
        DeepLinkDestination.Voice -> navigator.switchTab(SignedInTabDestination.Dashboard.createWithVoice())
        // The roaming screen opens its package picker itself when asked to.
        DeepLinkDestination.RoamingProductSelection -> navigator.switchTab(
            menuWith(MenuTabDestination.Roaming(RoamingArgs(openMelbeLiaBottomSheet = true)), seed),
        )
        is DeepLinkDestination.OrderSummary -> navigator.showOrderSummary(
            OrderSummaryArgs(id = productId, productType = productType.toProductType()),
        )
        // Tariff links open the Prepaid tab's default destination.
        DeepLinkDestination.Tariffs -> navigator.switchTab(SignedInTabDestination.Prepaid.Default)
        // Puts the menu root first and the consents screen on top of it.
        DeepLinkDestination.Consents -> navigator.switchTab(menuWith(MenuTabDestination.Consents, seed))
        DeepLinkDestination.ProfileEdit -> navigator.switchTab(menuWith(MenuTabDestination.ProfileEdit, seed))
    }
}

// Screens opened from a link sit on top of the tab's root screen, so back lands on the root.
private fun dashboardWith(destination: DashboardTabDestination, seed: Long) =
    SignedInTabDestination.Dashboard(listOf(DashboardTabDestination.Dashboard, destination), seed)

/**
 * The Menu counterpart of dashboardWith: the Menu root comes first and the target second, so the
 * target is on top.
 */
private fun menuWith(destination: MenuTabDestination, seed: Long) =
    SignedInTabDestination.Menu(listOf(MenuTabDestination.Menu, destination), seed)

/**
 * Maps the link product types one-to-one onto ProductQuery values. As a when expression it must
 * stay exhaustive, so each new ProductType needs its query value here.
 */
private fun DeepLinkDestination.OrderSummary.ProductType.toProductType(): ProductQuery = when (this) {
    DeepLinkDestination.OrderSummary.ProductType.DATA -> ProductQuery.DATA
    DeepLinkDestination.OrderSummary.ProductType.VOICE -> ProductQuery.VOICE
    DeepLinkDestination.OrderSummary.ProductType.SMS -> ProductQuery.SMS
    DeepLinkDestination.OrderSummary.ProductType.TARIFF -> ProductQuery.TARIFF
    DeepLinkDestination.OrderSummary.ProductType.ROAMING -> ProductQuery.ROAMING
}
