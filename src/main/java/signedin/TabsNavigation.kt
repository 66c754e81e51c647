/*
 * Aliases the tab host's component and wraps a tab navigator's back action.
 */
package signedin

import calsania.CalsaNiaTabComponent
import tabs.TabComponent

/** The tab host (TabsNavHost) draws the CalsaNia tab: its stack and back action. */
typealias TabsNavigation = CalsaNiaTabComponent

/** A finished back gesture in the tab pops it back towards its root, through the tab navigator. */
class TabCallback(private val navigator: TabComponent) {
    /**
     * Back calls the navigator's reset and nothing else.
     */
    fun onBack() = navigator.reset()
}
