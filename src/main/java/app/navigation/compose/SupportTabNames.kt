/*
 * Maps the support and CalsaNia tab navigators' members onto the names their hosts read. It also
 * adapts a plain stack value into the State the support background content takes. Nothing here
 * keeps state: each getter returns the receiver or one of its members. The only composable wrapper
 * remembers the latest stack with rememberUpdatedState.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportChild
import app.support.SupportScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import org.koin.core.component.get
import signedin.TabCallback
import signedin.TabsNavigation
import tabs.SupportTabStack

// The support tab host (RootNavHost, SignedInBackgroundContent) reads its navigator under these
// names: the tab stack draws the stack, and its back action pops it.

internal typealias ChangeTabsNavigation = SupportTabStack

/** What a finished back gesture acts on in the support tab: its own stack. */
internal typealias DestinationChild = SupportTabStack

/**
 * Returns the stack's navigator under the name `self`, which the support host reads alongside the
 * stack itself.
 */
internal val SupportTabStack.self get() = navigator
internal val SupportTabStack.componentContext: ComponentContext get() = this

/** Back pops the top support screen; the root stays. */
internal fun SupportTabStack.onBack() = clear()

/** RootNavHost hands the stack over unwrapped; the host reads it as State. */
@Composable
internal fun SignedInBackgroundContent(
    navigation: SupportTabStack,
    self: SupportTabStack,
    stack: ChildStack<*, SupportChild>,
) = SignedInBackgroundContent(navigation, self, rememberUpdatedState(stack))

/** Each support child filling the whole area. */
@Composable
internal fun ChangeTabsChildContent(instance: Any) {
    // An instance that is not SupportChild.Support draws nothing, since this `when` has no else
    // branch.
    when (instance) {
        is SupportChild.Support -> SupportScreen(instance.screen, Modifier.fillMaxSize())
    }
}

// The CalsaNia tab host (TabsNavHost) reads its stack and back action under these names; the tab
// navigator is the Koin single the tab builds its stack with.
internal val TabsNavigation.stack get() = tabStates
/**
 * Each read builds a new TabCallback around the navigator that Koin resolves through get().
 * Nothing is cached.
 */
internal val TabsNavigation.callback: TabCallback get() = TabCallback(get())
