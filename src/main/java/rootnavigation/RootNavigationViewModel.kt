/*
 * Root component that ties the navigation host to the activity. It creates the root slot and the
 * two overlay slots from the host, and links the host's pause and resume to the lifecycle. It
 * watches the root slot to keep the application view model's sign-in flag current and to hand over
 * any waiting deep link.
 */
package rootnavigation

import app.kaktus.mobil.feature.navigation.root.RootChild
import app.kaktus.mobil.feature.navigation.root.RootDestination
import app.kaktus.mobil.feature.navigation.root.RootOverlayDestination
import app.kaktus.mobil.feature.navigation.root.RootOverlayScreen
import app.kaktus.mobil.feature.navigation.root.SecurityOverlayDestination
import app.kaktus.mobil.feature.navigation.root.SecurityOverlayScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Root component of MainActivity: builds the root, overlay and security overlay slots, and keeps
 * the application view model across configuration changes.
 */
class RootNavigationViewModel(
    componentContext: ComponentContext,
) : ComponentContext by componentContext, KoinComponent {

    private val navigator: NavigationHost = get()

    /**
     * Taken from the instance keeper, so the same view model and its pending link survive
     * configuration changes while this component is rebuilt.
     */
    val applicationViewModel: ApplicationViewModel = instanceKeeper.getOrCreate { get<ApplicationViewModel>() }

    val root: StateFlow<ChildSlot<RootDestination, RootChild>> = navigator.createRoot(this)
    val overlay: StateFlow<ChildSlot<RootOverlayDestination, RootOverlayScreen>> = navigator.createOverlay(this)
    val securityOverlay: StateFlow<ChildSlot<SecurityOverlayDestination, SecurityOverlayScreen>> =
        navigator.createSecurityOverlay(this)

    /**
     * Runs after the slots above exist, so the collection below reads an already created root.
     */
    init {
        // The cover is up while the activity is paused, so the recents screen shows no content.
        lifecycle.subscribe(onResume = navigator::onResume, onPause = navigator::onPause)
        // A link that came before sign-in is handed over once the signed-in area shows.
        coroutineScope().launch {
            // A StateFlow hands the current slot first, so a link waiting at start is tried at
            // once and again on every later root change.
            root.collect { slot ->
                applicationViewModel.isSignedIn = slot.child?.configuration is RootDestination.SignedIn
                // Called on every change, whether or not a link waits; consumeDeepLink returns at
                // once when none is pending or the user is not signed in.
                applicationViewModel.consumeDeepLink()
            }
        }
    }
}
