/*
 * TabContext is Decompose's ComponentContext under a shorter name; restore turns a starting list
 * of destinations into the tab's navigation state within that context.
 */
package tabs

import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabDestination
import com.arkivanov.decompose.ComponentContext
import flow.NavigationState

typealias TabContext = ComponentContext

/**
 * The CalsaNia tab's navigator: builds the tab's stack and pops it back towards its root.
 */
interface TabComponent {
    fun restore(context: TabContext, initialStack: List<CalsaNiaTabDestination>): NavigationState

    fun reset()
}
