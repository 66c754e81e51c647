/*
 * Routes signed-in navigation through three Decompose navigators: a back stack of tab destinations
 * and two single-child slots, one for full-screen overlays and one for bottom sheets. Most show
 * methods put one destination into a slot, replacing whatever that slot held, and the clear
 * methods push null to close it. The tab methods rewrite the stack, moving a destination to the
 * top after removing entries of its class. The create methods bind each navigator to a component
 * as a StateFlow in the component's lifecycle-bound coroutine scope. createOverlaySlot and
 * bottomSheetChildren keep that flow so the open overlay or sheet can be read later, and those
 * getters return null until they have run.
 */
package app.kaktus.mobil.feature.navigation.signedin

import com.arkivanov.decompose.router.slot.childSlot as slot
import app.flavor.Flavor
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation as SlotQueue
import com.arkivanov.decompose.router.stack.ChildStack
import kotlinx.coroutines.flow.StateFlow
import com.arkivanov.decompose.router.stack.StackNavigation as BackStackNavigator
import kotlinx.datetime.Clock
import stateflow.toStateFlow
import navigationactions.NavigationAction as NavigationCallback
import app.kaktus.mobil.feature.navigation.signedin.tab.menu.MenuTabDestination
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
import rootnavigation.RootDestinationSerializers

public class SignedInNavigatorImpl(
    private val dependencies: Flavor,
) : SignedInNavigator {
    /**
     * Set only by createOverlaySlot. Until then, currentOverlayDestination and latestOverlayChild
     * return null even if an overlay was pushed.
     */
    private var overlaySlot: StateFlow<ChildSlot<SignedInFullScreenOverlayDestination, DestinationChild>>? = null

    /**
     * Nothing happens on screen from these navigators until the matching create method subscribes
     * a component to them.
     */
    private val tabStack = BackStackNavigator<SignedInTabDestination>()
    /**
     * Kept apart from fullScreenQueue, so a bottom sheet and a full-screen overlay can be open at
     * once, and pushing to one slot leaves the other as it is.
     */
    private val bottomSheetQueue = SlotQueue<SignedInBottomSheetDestination>()
    private val fullScreenQueue = SlotQueue<SignedInFullScreenOverlayDestination>()

    override fun currentOverlayDestination(): SignedInFullScreenOverlayDestination? =
        overlaySlot?.value?.child?.configuration

    /**
     * Kept by bottomSheetChildren, so latestBottomSheetChild can read which sheet is showing.
     */
    private var bottomSheetSlot: StateFlow<ChildSlot<SignedInBottomSheetDestination, Child>>? = null

    /**
     * Only this path stores the flow. Calling createBottomSheetSlot directly builds a working slot
     * but leaves latestBottomSheetChild returning null.
     */
    override fun bottomSheetChildren(component: SignedInNavigationComponent) =
        createBottomSheetSlot(component).also { bottomSheetSlot = it }

    override fun latestOverlayChild(): DestinationChild? = overlaySlot?.value?.child?.instance

    override fun latestBottomSheetChild(): Child? = bottomSheetSlot?.value?.child?.instance

    override fun showUserNotFound() {
        // The first lambda gives the slot's next destination. A slot holds one child, so any open
        // overlay is replaced. The completion callback does nothing.
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.UserNotFound },
            { _, _ -> }
        )
    }

    override fun showAddNewUser() {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.AddNewUser },
            { _, _ -> }
        )
    }

    /**
     * Builds the configuration from args here, whereas presentOrderSummary takes one the caller
     * already built.
     */
    override fun showOrderSummary(args: OrderSummaryArgs) {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.OrderSummary(args, 0L) },
            { _, _ -> }
        )
    }

    /**
     * With entries [A, B, C] the result is [A, B], so the top entry is removed; a single-entry
     * stack is returned as is and never becomes empty.
     */
    override fun resetTabStack() {
        tabStack.push(
            // Drops the top entry only while more than one remains
            { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            { newStack, oldStack ->
                newStack.size
                oldStack.size
            }
        )
    }

    override fun showObbeTra(args: BottomSheetObbeTraArgs) {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.ObbeTra(args) },
            { _, _ -> }
        )
    }

    /**
     * A null destination closes the overlay slot. If no overlay is open, the slot simply stays
     * empty.
     */
    override fun clearFullScreenOverlay() {
        fullScreenQueue.push(
            { null },
            { _, _ -> }
        )
    }

    override fun showOnlinePaymentInfo(args: BottomSheetOnlinePaymentInfoArgs) {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.BottomSheetOnlinePaymentInfo(args) },
            { _, _ -> }
        )
    }

    override fun pushTab(
        dest: SignedInTabDestination,
        callback: NavigationCallback
    ) {
        // Example: with entries of classes A, B, C and a dest of class B, filterNot leaves [A, C]
        // and the result is [A, C, dest]. Matching is by class, not equality, so a B with other
        // arguments still replaces the old B.
        tabStack.push(
            { stack -> stack.filterNot { it.javaClass == dest.javaClass } + dest },
            { _, _ -> }
        )
    }
    override fun showObvoFen(args: BottomSheetObvoFenArgs) {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.ObvoFen(args) },
            { _, _ -> }
        )
    }

    override fun showPaymentDetails() {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.BottomSheetPaymentDetails },
            { _, _ -> }
        )
    }

    override fun showDeactivate(args: DeactivationArgs) {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.Deactivate(args) },
            { _, _ -> }
        )
    }

    override fun showSoldaViaPicker() {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.BottomSheetSoldaViaPicker },
            { _, _ -> }
        )
    }

    override fun showUserPicker(args: BottomSheetUserPickerArgs) {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.BottomSheetUserPicker(args) },
            { _, _ -> }
        )
    }

    override fun showZenlaTia() {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.ZenlaTia },
            { _, _ -> }
        )
    }

    override fun showRenbeRio() {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.RenbeRio },
            { _, _ -> }
        )
    }

    override fun showMenuTab() {
        // The seed comes from the current time in milliseconds, so menu entries made at different
        // moments do not carry the same seed. The initial stack always opens three levels deep,
        // with JalriLix last.
        val menuItem = SignedInTabDestination.Menu(
            initialStack = listOf(
                MenuTabDestination.Menu,
                MenuTabDestination.Settings,
                MenuTabDestination.JalriLix,
            ),
            seed = Clock.System.now().toEpochMilliseconds()
        )

        tabStack.push(
            // Moves the menu tab to the top, replacing any earlier menu entry
            { stack -> stack.filterNot { it.javaClass == SignedInTabDestination.Menu::class.java } + menuItem },
            { _, _ -> }
        )
    }

    override fun showCalmeFen() {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.CalmeFen },
            { _, _ -> }
        )
    }

    /**
     * Applies the same move-to-top rule as pushTab.
     */
    override fun switchTab(
        destination: SignedInTabDestination,
        serializers: RootDestinationSerializers,
    ) {
        tabStack.push(
            { stack -> stack.filterNot { it.javaClass == destination.javaClass } + destination },
            { _, _ -> }
        )
    }

    override fun showRoamingPackagePicker(args: BottomSheetMelbeLiaArgs) {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.BottomSheetRoamingPackagePicker(args) },
            { _, _ -> }
        )
    }

    override fun showPrivaRel(args: PrivaRelArgs) {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.PrivaRel(args) },
            { _, _ -> }
        )
    }

    override fun showMelleTra() {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.BottomSheetMelleTra },
            { _, _ -> }
        )
    }

    override fun showSolneRa(args: SolneRaVerificationArgs) {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.SolneRaVerification(args) },
            { _, _ -> }
        )
    }

    override fun createOverlaySlot(component: SignedInNavigationComponent): StateFlow<ChildSlot<SignedInFullScreenOverlayDestination, DestinationChild>> {
        // Starts with no overlay ({ null }) and handles the back button, so back closes an open
        // overlay. The key must stay distinct from the bottom-sheet slot's key, because both slots
        // live on the same component.
        val overlaySlotSource =
            component.slot(
                fullScreenQueue,
                SignedInFullScreenOverlayDestination.serializer(),
                { null },
                "SignedInFullScreenOverlaySheetSlot",
                true,
                { destination, childContext -> destination.create(childContext) }
            )

        // Storing the flow is what lets currentOverlayDestination and latestOverlayChild see the
        // slot. Calling this again rebinds those getters to the newest component.
        return overlaySlotSource.toStateFlow(component.coroutineScope()).also {
            overlaySlot = it
        }
    }

    override fun createTabSlot(component: SignedInNavigationComponent): StateFlow<ChildStack<SignedInTabDestination, SignedInChild>> {
        // Every tab stack starts with Dashboard.Default alone, and resetTabStack never removes
        // that last entry. Back-button handling is off here, unlike the two slots. The flow is
        // returned but not kept, so this class cannot read the current tab.
        return component.childStack(
                tabStack,
                SignedInTabDestination.serializer(),
                { listOf(SignedInTabDestination.Dashboard.Default) },
                "DefaultChildStack",
                false,
                { destination, childContext -> destination.create(childContext) }
            ).toStateFlow(component.coroutineScope())
    }

    override fun createBottomSheetSlot(component: SignedInNavigationComponent): StateFlow<ChildSlot<SignedInBottomSheetDestination, Child>> {
        // Starts closed and handles the back button, so back dismisses an open sheet.
        return component.slot(
                bottomSheetQueue,
                SignedInBottomSheetDestination.serializer(),
                { null },
                "SignedInBottomSheetSlot",
                true,
                { destination, childContext -> destination.create(childContext) }
            ).toStateFlow(component.coroutineScope())
    }

    override fun showContactPermission(args: ContactPermissionArgs) {
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.ContactPermission(args) },
            { _, _ -> }
        )
    }

    override fun showProductPicker(args: ObreDexArgs) {
        bottomSheetQueue.push(
            { SignedInBottomSheetDestination.ObreDex(args) },
            { _, _ -> }
        )
    }

    /**
     * Pushes the caller's configuration unchanged, replacing any open overlay.
     */
    override fun presentOrderSummary(summary: SignedInFullScreenOverlayDestination.OrderSummary) {
        fullScreenQueue.push(
            { summary },
            { _, _ -> }
        )
    }

    /**
     * Pushing null closes the bottom-sheet slot and leaves any open full-screen overlay in place.
     */
    override fun clearBottomSheet() {
        bottomSheetQueue.push(
            { null },
            { _, _ -> }
        )
    }
}
