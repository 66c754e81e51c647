package tariff

import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffChild
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Decompose component for the tariff tab. It takes its lifecycle and other context members by
 * delegation. At construction it pulls the TariffRouter from Koin and asks it for the back stack
 * seeded with initialStack. It exposes that stack as tabStates and forwards popToRoot to the
 * router.
 */
class TariffTabComponent(
	componentContext: ComponentContext,
	initialStack: List<TariffTabDestination>,
) : BackHandlerOwner, TabComponent, ComponentContext by componentContext, KoinComponent {
	private val router: TariffRouter by inject()
	/**
	 * inject() is lazy, so the router is first resolved here. The stack is created once per
	 * component.
	 */
	private val stack: StateFlow<ChildStack<TariffTabDestination, TariffChild>> = router.createBackStack(this, initialStack)
	val component: TariffTabComponent = this
	// The tab's stack as the signed-in component reads it.
	val tabStates: StateFlow<ChildStack<TariffTabDestination, TariffChild>> get() = stack

	override fun popToRoot() {
		router.popToRoot()
	}
}
