/*
 * Builds the signed-in screen's navigation state. An injected navigator supplies three state flows
 * for the bottom sheet slot, the tab stack and the full-screen overlay slot, each built with this
 * component as its parent. The view state merges the store's own state with the active tab's type,
 * the depth of that tab's inner stack and whether an overlay is shown. Every derived flow starts
 * eagerly in the component's scope, so it holds a value before anyone collects it.
 */
package app.kaktus.mobil.feature.navigation.signedin

import ui.arch.ComponentHolder
import app.flavor.Flavor
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import config.NavigationTab as SignedInTab
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import routing.NavigationComponent
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack as NavigationUiState
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationViewState as NavigationState
import app.kaktus.mobil.feature.navigation.signedin.SignedInViewModel as SignedInTabStore

class SignedInNavigationComponent(componentContext: ComponentContext) :
    ComponentHolder<SignedInTabStore>(componentContext), NavigationComponent {
    /**
     * Resolved lazily from Koin on first access, which happens at construction because the flows
     * below call it.
     */
    private val tabNavigator: SignedInNavigator by inject()
    /**
     * These flows are created in declaration order during construction, so tabChildren exists
     * before the init block and viewState read it.
     */
    val bottomSheetChildren: StateFlow<ChildSlot<SignedInBottomSheetDestination, Child>> = tabNavigator.bottomSheetChildren(this)
    val tabChildren: StateFlow<NavigationUiState<SignedInTabDestination, SignedInChild>> = tabNavigator.tabChildren(this)
    val overlayChildren: StateFlow<ChildSlot<SignedInFullScreenOverlayDestination, DestinationChild>> = tabNavigator.overlayChildren(this)
    val tabStore: SignedInTabStore by inject()
    private val flavor: Flavor by inject()

    init {
        // Eagerly shares the first child of each tab type found among the tab children.
        tabChildren
            .map { tabs -> tabs.children.map { child -> child.instance }.filterIsInstance<SignedInChild.DashboardChild>().firstOrNull() }
            .stateIn(scope, SharingStarted.Eagerly, null)
        tabChildren
            .map { tabs -> tabs.children.map { child -> child.instance }.filterIsInstance<SignedInChild.PrepaidChild>().firstOrNull() }
            .stateIn(scope, SharingStarted.Eagerly, null)
        tabChildren
            .map { tabs -> tabs.children.map { child -> child.instance }.filterIsInstance<SignedInChild.SupportChild>().firstOrNull() }
            .stateIn(scope, SharingStarted.Eagerly, null)
        tabChildren
            .map { tabs -> tabs.children.map { child -> child.instance }.filterIsInstance<SignedInChild.CalsaNiaChild>().firstOrNull() }
            .stateIn(scope, SharingStarted.Eagerly, null)
        tabChildren
            .map { tabs -> tabs.children.map { child -> child.instance }.filterIsInstance<SignedInChild.MenuChild>().firstOrNull() }
            .stateIn(scope, SharingStarted.Eagerly, null)
    }

    /**
     * Each stage copies the previous state, so store-set fields pass through and only selectedTab
     * and isSingleTab are overwritten. selectedTab follows the active child's type. flatMapLatest
     * drops the old tab's subscription when the active tab changes and follows the new tab's inner
     * stack. isSingleTab is true when that stack holds at most one screen: Dashboard with one
     * pushed screen counts 2, so it is false. Until every source has emitted, collectors see the
     * flavor-specific default.
     */
    val viewState: StateFlow<NavigationState> =
        combine(tabStore.state, tabChildren) { viewState, tabs ->
            viewState.copy(
                selectedTab =
                    when (tabs.child.instance) {
                        is SignedInChild.DashboardChild -> SignedInTab.Dashboard
                        is SignedInChild.MenuChild -> SignedInTab.Menu
                        is SignedInChild.PrepaidChild -> SignedInTab.Prepaid
                        is SignedInChild.SupportChild -> SignedInTab.Support
                        is SignedInChild.CalsaNiaChild -> SignedInTab.CalsaNia
                    },
            )
        }.combine(
            // Number of children in the currently active tab's own stack.
            tabChildren.flatMapLatest { tabs ->
                when (val child = tabs.child.instance) {
                    is SignedInChild.DashboardChild -> child.navigation.tabStates.map { it.children.size }
                    is SignedInChild.PrepaidChild -> child.navigation.tabStates.map { it.children.size }
                    is SignedInChild.SupportChild -> child.navigation.tabStates.map { it.children.size }
                    is SignedInChild.MenuChild -> child.navigation.tabStates.map { it.children.size }
                    is SignedInChild.CalsaNiaChild -> child.navigation.tabStates.map { it.children.size }
                }
            },
        ) { viewState, activeTabChildCount ->
            viewState.copy(
                isSingleTab = activeTabChildCount <= 1,
            )
        }.combine(overlayChildren) { viewState, overlayState ->
            if (overlayState.child != null) {
                // This stage runs after the count stage, so an open overlay forces isSingleTab to
                // false whatever the tab's stack depth.
                viewState.copy(
                    isSingleTab = false,
                )
            } else {
                // With no overlay, the count-based value from the previous stage is kept.
                viewState
            }
        }.stateIn(scope, SharingStarted.Eagerly, NavigationState.forFlavor(flavor))
}
