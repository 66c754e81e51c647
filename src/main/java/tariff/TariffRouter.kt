package tariff

import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffChild
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination
import app.kaktus.mobil.feature.ui.brasalor.BrasaLorArgs
import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import com.arkivanov.decompose.router.stack.ChildStack
import kotlinx.coroutines.flow.StateFlow

/**
 * Navigation contract for the tariff tab: it builds the tab's back stack and pushes or pops
 * destinations.
 */
interface TariffRouter {
	fun popToRoot()

	/**
	 * The returned flow is what TariffTabComponent keeps as its stack for its whole life.
	 */
	fun createBackStack(
		componentContext: TariffTabComponent,
		startingStack: List<TariffTabDestination>,
	): StateFlow<ChildStack<TariffTabDestination, TariffChild>>

	fun openTariffDetails()

	fun openSoldeNor()

	fun openBrasaLor(args: BrasaLorArgs)

	fun openRemainingUnits(args: BelbeRaArgs)

	fun goBack()
}
