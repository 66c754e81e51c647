package app.kaktus.mobil.feature.navigation.signedin

import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoArgs
import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker.BottomSheetMelbeLiaArgs
import app.kaktus.mobil.feature.ui.bottomsheetuserpicker.BottomSheetUserPickerArgs
import app.kaktus.mobil.feature.ui.chargelogbottomsheetscreen.BottomSheetObbeTraArgs
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.linknewuserotpverification.SolneRaVerificationArgs
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import app.kaktus.mobil.feature.ui.securityquestionchangesheet.BottomSheetObvoFenArgs
import navigationactions.NavigationAction
import rootnavigation.RootDestinationSerializers
import observable.ObservableValue

/**
 * Navigation operations for the signed-in area: tabs, bottom sheets and full-screen overlays.
 */
interface SignedInNavigator {

    /**
     * The serializer default builds a fresh RootDestinationSerializers per call when none is
     * passed.
     */
    fun switchTab(
        destination: SignedInTabDestination,
        argsSerializer: RootDestinationSerializers = RootDestinationSerializers()
    )

    /**
     * Used for tab results from the view model; the action defaults to a new NavigationAction.
     */
    fun pushTab(
        destination: SignedInTabDestination,
        action: NavigationAction = NavigationAction()
    )

    fun showOrderSummary(args: OrderSummaryArgs)

    fun showPrivaRel(
        args: PrivaRelArgs
    )

    fun showSolneRa(
        args: SolneRaVerificationArgs
    )

    fun showDeactivate(
        args: DeactivationArgs
    )

    fun showProductPicker(args: ObreDexArgs)
    fun showObbeTra(args: BottomSheetObbeTraArgs)

    fun showObvoFen(args: BottomSheetObvoFenArgs)

    fun showRoamingPackagePicker(args: BottomSheetMelbeLiaArgs)
    fun showOnlinePaymentInfo(args: BottomSheetOnlinePaymentInfoArgs)
    fun showUserPicker(args: BottomSheetUserPickerArgs)
    fun showMelleTra()
    fun showContactPermission(args: ContactPermissionArgs)

    fun showCalmeFen()
    fun presentOrderSummary(destination: SignedInFullScreenOverlayDestination.OrderSummary)

    /**
     * Slot builders return an ObservableValue or null.
     */
    fun createBottomSheetSlot(component: SignedInNavigationComponent): ObservableValue?

    fun createTabSlot(component: SignedInNavigationComponent): ObservableValue?

    fun createOverlaySlot(component: SignedInNavigationComponent): ObservableValue?

    fun currentOverlayDestination(): SignedInFullScreenOverlayDestination?

    fun clearBottomSheet()

    /**
     * Clears the full-screen overlay.
     */
    fun clearFullScreenOverlay()

    /**
     * Called from onDismiss in the view model.
     */
    fun resetTabStack()

    fun showUserNotFound()
    fun showPaymentDetails()
    fun showMenuTab()
    fun showAddNewUser()
    fun showZenlaTia()
    fun showSoldaViaPicker()
}
