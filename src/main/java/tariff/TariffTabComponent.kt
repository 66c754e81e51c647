package tariff

import Uf.j0_2
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffChild
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TariffTabComponent(
	componentContext: ComponentContext,
	initialStack: List<TariffTabDestination>,
) : P9.f_2, TabComponent, ComponentContext by componentContext, KoinComponent {
	/**
	 * The router is resolved lazily from Koin on first access.
	 */
	private val router: TariffRouter by inject()
	/**
	 * The stack is built as soon as the component is constructed, so the router must be resolvable
	 * by then.
	 */
	private val stack: j0_2<N9.a_2<TariffTabDestination, TariffChild>> = router.createBackStack(this, initialStack)
	val component: TariffTabComponent = this

	override fun popToRoot() {
		router.popToRoot()
	}
}
