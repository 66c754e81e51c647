/*
 * Contract for building and clearing the support tab's navigation stack. createStack receives the
 * owning tab stack and its initial destinations, and returns observable child-stack state.
 */
package tabs

import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportChild
import app.kaktus.mobil.feature.navigation.signedin.tab.support.SupportTabDestination
import navigation.NavigationState
import com.arkivanov.decompose.router.stack.ChildStack as NavigationUiState

interface StackManager {
    fun createStack(
        tabStack: SupportTabStack,
        initialStack: List<SupportTabDestination>
    ): NavigationState<NavigationUiState<SupportTabDestination, SupportChild>>

    fun clear()
}
