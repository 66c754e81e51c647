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
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
import app.kaktus.mobil.feature.ui.roaming.RoamingArgs
import kotlinx.datetime.Clock
import rootnavigation.RootDestinationSerializers
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import kotlinx.coroutines.flow.StateFlow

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
        argsSerializer: RootDestinationSerializers = RootDestinationSerializers(0)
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
     * Slot builders return the layer's child slot or stack as a StateFlow, as the root navigator does.
     */
    fun createBottomSheetSlot(component: SignedInNavigationComponent): StateFlow<ChildSlot<SignedInBottomSheetDestination, Child>>

    fun createTabSlot(component: SignedInNavigationComponent): StateFlow<ChildStack<SignedInTabDestination, SignedInChild>>

    fun createOverlaySlot(component: SignedInNavigationComponent): StateFlow<ChildSlot<SignedInFullScreenOverlayDestination, DestinationChild>>

    // The component reads the three layers under these names.
    fun bottomSheetChildren(component: SignedInNavigationComponent) = createBottomSheetSlot(component)
    fun tabChildren(component: SignedInNavigationComponent) = createTabSlot(component)
    fun overlayChildren(component: SignedInNavigationComponent) = createOverlaySlot(component)

    fun currentOverlayDestination(): SignedInFullScreenOverlayDestination?

    /**
     * The child of the open full-screen overlay or bottom sheet, or null when none is open.
     */
    fun latestOverlayChild(): DestinationChild?
    fun latestBottomSheetChild(): Child?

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

    /** The "more about bonuses" overlay (RenbeRio), opened from the bonuses screen's info row. */
    fun showRenbeRio()

    // The screens call the operations above under these names.

    /**
     * Back from a full-screen overlay closes it; with no overlay open, the tab stack is reset.
     */
    fun navigateBack() {
        if (currentOverlayDestination() != null) clearFullScreenOverlay() else resetTabStack()
    }

    fun navigateUp() = navigateBack()
    fun goBack() = navigateBack()
    fun navigateNext() = clearFullScreenOverlay()
    fun closeScreen() = clearFullScreenOverlay()
    fun closeOrderSummary() = clearFullScreenOverlay()
    fun popDialog() = clearFullScreenOverlay()

    fun dismiss() = clearBottomSheet()
    fun close() = clearBottomSheet()
    fun dismissBottomSheet() = clearBottomSheet()
    fun dismissSheet() = clearBottomSheet()
    fun popBottomSheet() = clearBottomSheet()

    fun openDeactivation(args: DeactivationArgs) = showDeactivate(args)
    fun openProductPicker(args: ObreDexArgs) = showProductPicker(args)
    fun openObreDex(args: ObreDexArgs) = showProductPicker(args)
    fun openOrderSummary(args: OrderSummaryArgs) = showOrderSummary(args)
    fun navigateToOrderSummary(args: OrderSummaryArgs) = showOrderSummary(args)
    fun openContactPermission(args: ContactPermissionArgs) = showContactPermission(args)
    fun navigateToContactPermission(args: ContactPermissionArgs) = showContactPermission(args)
    fun openUserPicker(args: BottomSheetUserPickerArgs) = showUserPicker(args)
    fun openObvoFenSheet(args: BottomSheetObvoFenArgs) = showObvoFen(args)
    fun showMelbeLiaBottomSheet(args: BottomSheetMelbeLiaArgs) = showRoamingPackagePicker(args)

    /**
     * The number and the nonce of the link request go to the OTP screen.
     */
    fun openSmsVerification(msisdn: String, nonce: String) = showSolneRa(SolneRaVerificationArgs(msisdn, nonce))

    fun navigateTo(destination: SignedInTabDestination) = switchTab(destination)
    fun openTab(destination: SignedInTabDestination) = switchTab(destination)
    fun openDashboardTab(destination: SignedInTabDestination) = switchTab(destination)
    fun openPrepaidTab(destination: SignedInTabDestination) = switchTab(destination)

    /**
     * A new seed makes a new dashboard configuration, so its screens are built and loaded again.
     */
    fun reload() = switchTab(SignedInTabDestination.Dashboard(listOf(DashboardTabDestination.Dashboard), Clock.System.now().toEpochMilliseconds()))

    /**
     * Menu tab with the roaming screen on top of the menu root.
     */
    fun openRoaming() = switchTab(
        SignedInTabDestination.Menu(
            listOf(MenuTabDestination.Menu, MenuTabDestination.Roaming(RoamingArgs(false))),
            Clock.System.now().toEpochMilliseconds()
        )
    )

    /** The roaming zones and their countries. */
    fun navigateToRoamingCountries() = showZenlaTia()
}
