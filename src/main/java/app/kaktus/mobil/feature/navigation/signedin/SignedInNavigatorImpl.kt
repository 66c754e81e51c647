package app.kaktus.mobil.feature.navigation.signedin

import A.DestinationPopAction
import Ad.slot
import C5.Flavor
import C9.NavigationRestorer
import Cd.SlotFactory
import Eb.NavigationArgs
import G.InitialStackProvider
import M9.SlotQueue
import M9.SlotValue
import Md.DefaultProvider
import N9.BackStackNavigator
import Nb.currentInstant
import Uf.NavigationState
import Z6.NavigationCallback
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
import navigation.signedin.factories.DashboardDestinationProvider
import navigation.signedin.factories.EmptyListPairAction
import navigation.signedin.factories.NoOpPairAction
import navigation.signedin.factories.OverlayChildFactory
import navigation.signedin.factories.PopToDestinationFunction
import navigation.signedin.factories.TabChildFactory
import navigation.signedin.factories.UnusedListPairAction
import dg.Instant2
import k9.NavigationStateFlows

public class SignedInNavigatorImpl(
    private val dependencies: Flavor,
) : SignedInNavigator {
    /**
     * Assigned only by createOverlaySlot, so that currentOverlayDestination can read which overlay
     * is showing.
     */
    private var overlaySlot: NavigationState? = null

    private val tabStack = BackStackNavigator()
    /**
     * The bottom-sheet and full-screen layers have separate queues, so a bottom sheet and an
     * overlay can be shown at the same time.
     */
    private val bottomSheetQueue = SlotQueue<SignedInBottomSheetDestination>()
    private val fullScreenQueue = SlotQueue<SignedInFullScreenOverlayDestination>()

    override val currentOverlayDestination: SignedInFullScreenOverlayDestination?
        get() = (overlaySlot?.state?.value as SlotValue<*>?)?.child?.configuration as SignedInFullScreenOverlayDestination?

    override fun showUserNotFound() {
        // The lambda ignores what is currently shown, so any open overlay is replaced rather than
        // stacked.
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

    override fun showOrderSummary(args: OrderSummaryArgs) {
        // Built here with 0L as its second value; presentOrderSummary pushes a caller-built
        // instance instead.
        fullScreenQueue.push(
            { SignedInFullScreenOverlayDestination.OrderSummary(args, 0L) },
            { _, _ -> }
        )
    }

    /**
     * With entries [A, B, C] the result is [B, C], so the first entry is removed; a single-entry
     * stack is returned as is and never becomes empty.
     */
    override fun resetTabStack() {
        tabStack.push(
            // Drops an entry only while more than one remains
            { stack ->
                if (stack.size > 1) stack.drop(1) else stack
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
     * Pushing null empties the overlay slot, which dismisses whatever overlay is open.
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
        // Destination-based stack change; the tab argument is captured in the pop function.
        tabStack.push(
            PopToDestinationFunction(dest),
            UnusedListPairAction()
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

    override fun showMenuTab() {
        // The timestamp is the current time in epoch milliseconds, so each call builds a new entry
        // that differs from any earlier Menu entry.
        val menuItem = SignedInTabDestination.Menu(
            startingTab = listOf(
                MenuTabDestination.Menu,
                MenuTabDestination.Settings,
                MenuTabDestination.JalriLix,
            ),
            timestamp = Instant2(currentInstant("instant(...)")).toEpochMillis()
        )

        // Matching on the exact runtime class removes every earlier Menu entry whatever its
        // arguments, so the stack holds at most one menu tab, and it is last.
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

    override fun switchTab(
        destination: SignedInTabDestination,
        serializers: RootDestinationSerializers,
    ) {
        tabStack.push(
            DestinationPopAction(2, destination),
            EmptyListPairAction(2)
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

    override fun createOverlaySlot(component: SignedInNavigationComponent): NavigationState {
        // Each slot gets its own string key; the overlay and bottom-sheet keys must stay different
        // so their saved state does not collide.
        val overlaySlotSource =
            component.slot(
                fullScreenQueue,
                SignedInFullScreenOverlayDestination.serializer(),
                DefaultProvider(1),
                "SignedInFullScreenOverlaySheetSlot",
                true,
                OverlayChildFactory(0)
            )

        return NavigationStateFlows.create(
            value = overlaySlotSource,
            args = NavigationArgs.from(component),
        ).also {
            // Kept so currentOverlayDestination reflects the slot built here; calling
            // createOverlaySlot again replaces the reference.
            overlaySlot = it
        }
    }

    override fun createTabSlot(component: SignedInNavigationComponent): NavigationState {
        // The tab slot is restored from tabStack, so every tab push made on this navigator shows
        // up in the slot created here; the dashboard provider is handed this navigator.
        return NavigationStateFlows.create(
            value = NavigationRestorer.restore(
                component,
                tabStack,
                SignedInTabDestination.serializer(),
                DashboardDestinationProvider(0, this),
                TabChildFactory(0)
            ),
            args = NavigationArgs.from(component)
        )
    }

    override fun createBottomSheetSlot(component: SignedInNavigationComponent): NavigationState {
        // Uses the same default provider and flag as the overlay slot but its own key and child
        // factory.
        return NavigationStateFlows.create(
            value = component.slot(
                bottomSheetQueue,
                SignedInBottomSheetDestination.serializer(),
                DefaultProvider(1),
                "SignedInBottomSheetSlot",
                true,
                SlotFactory(2)
            ),
            args = NavigationArgs.from(component)
        )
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
     * Pushes the given summary object as is, so whatever values the caller set are kept.
     */
    override fun presentOrderSummary(summary: SignedInFullScreenOverlayDestination.OrderSummary) {
        fullScreenQueue.push(
            InitialStackProvider(3, summary),
            NoOpPairAction(2)
        )
    }

    /**
     * Pushing null empties the bottom-sheet slot, which dismisses any open sheet.
     */
    override fun clearBottomSheet() {
        bottomSheetQueue.push(
            { null },
            { _, _ -> }
        )
    }
}
