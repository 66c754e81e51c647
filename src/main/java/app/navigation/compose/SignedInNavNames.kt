/*
 * Gives the signed-in host the names it reads, mapped onto the navigation component, its view
 * state and each child case, and forwards screen calls to the screens' own composables.
 * SignedInChildContent picks the active tab's host. The Dashboard and Menu tabs show their
 * Decompose child stack through TabChildren, which collects the stack flow and renders its active
 * child full size. The other tabs delegate to their own hosts. The extension properties hold no
 * state, and each returns the underlying member on every read.
 */
package app.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.navigation.signedin.SignedInChild
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardScreen
import com.arkivanov.decompose.Child as DecomposeChild
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.ComponentContext
import app.bottomsheet.userpicker.BottomSheetUserPickerScreenComponent
import app.kaktus.mobil.feature.navigation.signedin.Child
import app.kaktus.mobil.feature.navigation.signedin.DestinationChild
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationComponent
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationViewState
import app.solnera.ui.SolneRaVerificationComponent
import app.solnera.ui.SolneRaVerificationScreenUi
import app.ui.securityquestion.BottomSheetSecurityQuestionScreenUi
import app.forgotpassword.ScreenRoute
import app.usernotfound.UserNotFoundComponent
import app.roaming.packagepicker.MelbeLiaComponent
import bridavio.BottomSheetMelbeLiaScreenUi
import dornevik.DorneVikComponent
import garrarex.OrderSummaryComponent
import kotlinx.coroutines.flow.StateFlow
import navigation.signedin.factories.NavigationListener
import R3.BottomSheetUserPickerScreenUi
import ralsatia.BottomSheetObvoFenComponent
import topup.bonuspicker.BottomSheetJalroRioPickerScreenUi
import zenlaTia.ZenlaTiaComponent
import screen.RegistrationScreen as DorneVikRegistrationScreen
import valbezo.UserNotFoundScreen as UserNotFoundScreenUi
import zenlaTia.ui.ZenlaTiaScreen as ZenlaTiaScreenUi

// The signed-in host reads the navigation component's three layers and its tab store under these
// names: the tab stack, the bottom sheet slot (drawn as dialogs) and the full-screen overlay slot.
internal val SignedInNavigationComponent.childStack get() = tabChildren
/**
 * These getters only rename, so a change to the component's members changes what the host sees
 * with no other step needed.
 */
internal val SignedInNavigationComponent.dialogSlot get() = bottomSheetChildren
internal val SignedInNavigationComponent.fullScreenOverlaySlot get() = overlayChildren
internal val SignedInNavigationComponent.state get() = viewState
/**
 * The tab store is handed out as the listener, so tab picks and dismissals reach it directly. The
 * explicit type pins the getter to NavigationListener.
 */
internal val SignedInNavigationComponent.callbacks: NavigationListener get() = tabStore
/**
 * Returns the receiver itself, since the component is its own ComponentContext.
 */
internal val SignedInNavigationComponent.componentContext: ComponentContext get() = this

/** The layers are StateFlows, so the host collects them where it subscribes. */
@Composable
internal fun <T> StateFlow<T>.subscribeAsState(): State<T> = collectAsState()

// The maintenance overlay covers the signed-in area; its tab bar stays hidden while it shows.
internal val SignedInNavigationViewState.isBottomBarVisible get() = navBarVisible && !isMaintenance

/** A finished back gesture on the tab stack resets it, as dismissing does. */
internal fun NavigationListener.onBack() = onDismiss()

// Each child case holds its screen component as `screen`; the host passes it on as `component`.
internal val DestinationChild.PrivaRel.component get() = screen
/**
 * Like the line above, each of these getters only renames `screen` and does not wrap it.
 */
internal val DestinationChild.ZenlaTia.component get() = screen
internal val DestinationChild.CalmeFen.component get() = screen
internal val DestinationChild.OrderSummary.component get() = screen
internal val DestinationChild.DorneVik.component get() = screen
internal val DestinationChild.Deactivate.component get() = screen
internal val DestinationChild.SolneRaVerification.component get() = screen
internal val DestinationChild.ContactPermission.component get() = screen
internal val DestinationChild.RenbeRio.component get() = screen
internal val DestinationChild.UserNotFound.component get() = screen
/**
 * The bottom sheet cases of Child follow the same rule as the destination cases above.
 */
internal val Child.BottomSheet.component get() = screen
internal val Child.ObreDex.component get() = screen
internal val Child.BottomSheetPaymentDetails.component get() = screen
internal val Child.BottomSheetObbeTra.component get() = screen
internal val Child.BottomSheetObvoFen.component get() = screen
internal val Child.BottomSheetRoamingPackagePicker.component get() = screen
internal val Child.BottomSheetSoldaViaPicker.component get() = screen
internal val Child.BottomSheetMelleTra.component get() = screen
internal val Child.BottomSheetOnlinePaymentInfo.component get() = screen
internal val Child.BottomSheetUserPicker.component get() = screen
internal val Child.BottomSheetJalroRioPicker.component get() = screen

// The host calls the screens by these names and parameter names; each forwards to the screen's
// own composable.
@Composable
internal fun UserNotFoundScreen(component: UserNotFoundComponent, modifier: Modifier) =
    UserNotFoundScreenUi(screen = component, modifier = modifier)

/**
 * Keeps the host's parameter name `component`, while the screen's composable takes `screen`.
 */
@Composable
internal fun ZenlaTiaScreen(component: ZenlaTiaComponent, modifier: Modifier) =
    ZenlaTiaScreenUi(screen = component, modifier = modifier)

@Composable
internal fun RegistrationScreen(component: DorneVikComponent, modifier: Modifier) =
    DorneVikRegistrationScreen(screen = component, modifier = modifier)

@Composable
internal fun LinkOtpScreen(component: SolneRaVerificationComponent, modifier: Modifier) =
    SolneRaVerificationScreenUi(screen = component, modifier = modifier)

/**
 * Because this is an object, the host calls the forward as ScreenContainer.ScreenContent. The
 * order summary component is handed to ScreenRoute unchanged.
 */
internal object ScreenContainer {
    @Composable
    fun ScreenContent(controller: OrderSummaryComponent, modifier: Modifier) =
        ScreenRoute(screen = controller, modifier = modifier)
}

/**
 * The bottom sheet forwards take no modifier, since those screens are called with their component
 * only.
 */
@Composable
internal fun LinkedMsisdnScreen(component: BottomSheetUserPickerScreenComponent) =
    BottomSheetUserPickerScreenUi(screen = component)

@Composable
internal fun MelbeLiaScreen(component: MelbeLiaComponent) = BottomSheetMelbeLiaScreenUi(screen = component)

@Composable
internal fun SecurityQuestionScreen(component: BottomSheetObvoFenComponent) =
    BottomSheetSecurityQuestionScreenUi(screen = component)

/**
 * The component type is written out in full here. The lowercase name `pickerScreen` is the one the
 * host calls.
 */
@Composable
internal fun pickerScreen(component: app.topup.bonuspicker.BottomSheetJalroRioPickerComponent) =
    BottomSheetJalroRioPickerScreenUi(screen = component)

/**
 * Draws the active tab: each tab component keeps its own stack in tabStates, shown with that tab's
 * child content; the tariff, CalsaNia and support tabs have their own hosts.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SignedInChildContent(child: SignedInChild) {
    // The Dashboard and Menu tabs share TabChildren. The other three hand their navigation object
    // to a host that reads it through the renamed members in this package.
    when (child) {
        // The dashboard stack hands its children out as Any (see DashboardChildStack).
        is SignedInChild.DashboardChild -> TabChildren(child.navigation.tabStates) {
            // At run time only the Created class is checked. The DashboardScreen type argument is
            // erased, which is what the UNCHECKED_CAST suppression covers.
            DashboardTabContent(it as DecomposeChild.Created<*, DashboardScreen>)
        }
        // The tariff host is written in compiled form and takes the composer.
        is SignedInChild.PrepaidChild -> Navigation(child.navigation, Modifier.fillMaxSize(), currentComposer, 0)
        is SignedInChild.MenuChild -> TabChildren(child.navigation.tabStates, MenuTabContent)
        is SignedInChild.CalsaNiaChild -> TabsNavHost(child.navigation, Modifier.fillMaxSize())
        is SignedInChild.SupportChild -> RootNavHost(child.navigation, Modifier.fillMaxSize())
    }
}

/**
 * Generic over configuration C and child T, so both tabs reuse one renderer. `content` receives
 * each active child as Created.
 */
@Composable
private fun <C : Any, T : Any> TabChildren(
    stack: StateFlow<ChildStack<C, T>>,
    content: @Composable (DecomposeChild.Created<*, T>) -> Unit,
) {
    // collectAsState keeps the latest stack as state. Each push or pop therefore recomposes
    // Children, which shows the stack's active child at full size.
    Children(stack = stack.collectAsState().value, modifier = Modifier.fillMaxSize()) { content(it) }
}
