/*
 * Holds the CalsaNia tab's stack, which the navigator restores from this component's context.
 */
package calsania

import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaTabDestination
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tabs.TabComponent

/**
 * The CalsaNia tab as held by the signed-in tab stack; its stack comes from the tab's navigator.
 */
class CalsaNiaTabComponent(
    componentContext: ComponentContext,
    initialStack: List<CalsaNiaTabDestination>,
) : ComponentContext by componentContext, KoinComponent {

    /**
     * Koin's inject is lazy: the navigator is looked up on first use.
     */
    private val navigator: TabComponent by inject()

    /**
     * First used here, at construction, so the navigator must already be registered with Koin.
     */
    val tabStates = navigator.restore(this, initialStack)
}
