/*
 * Models each full-screen overlay of the signed-in navigation as a case of a sealed type, and each
 * case wraps one screen component. The navigator's overlay slot yields these children, and its
 * latestOverlayChild returns one of them or null.
 */
package app.kaktus.mobil.feature.navigation.signedin

import ui.arch.NavigationChild
import contactpermission.ContactPermissionComponent
import screens.ScreenComponent
import dornevik.DorneVikComponent
import app.solnera.ui.SolneRaVerificationComponent
import ui.missingpayment.CalmeFenComponent
import garrarex.OrderSummaryComponent
import app.lordalin.SetupScreenComponent
import profileedit.ProfileEditComponent
import zenlaTia.ZenlaTiaComponent
import kotlinx.datetime.Clock
import app.usernotfound.UserNotFoundComponent

sealed class DestinationChild : NavigationChild
{

    data class PrivaRel(val screen: SetupScreenComponent) : DestinationChild()

    data class ZenlaTia(val screen: ZenlaTiaComponent) : DestinationChild()

    data class CalmeFen(val screen: CalmeFenComponent) : DestinationChild()

    // When iosViewId is not passed, it defaults to the current epoch milliseconds as text, for
    // example 1000 becomes "1000". Since it is part of data-class equality, two children with the
    // same component built in different milliseconds are not equal.
    data class OrderSummary(
        val screen: OrderSummaryComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString()
    ) : DestinationChild()

    data class DorneVik(val screen: DorneVikComponent) : DestinationChild()

    // Takes the general ScreenComponent type rather than a dedicated component.
    data class Deactivate(val screen: ScreenComponent) : DestinationChild()

    data class SolneRaVerification(
        val screen: SolneRaVerificationComponent
    ) : DestinationChild()

    data class ContactPermission(val screen: ContactPermissionComponent) : DestinationChild()

    data class RenbeRio(val screen: ProfileEditComponent) : DestinationChild()

    // The view model removes this case, when it is the latest overlay, before it opens the user
    // picker.
    data class UserNotFound(val screen: UserNotFoundComponent) : DestinationChild()
}
