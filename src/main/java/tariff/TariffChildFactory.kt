package tariff

import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffChild
import app.kaktus.mobil.feature.navigation.signedin.tab.tariff.TariffTabDestination
import com.arkivanov.decompose.ComponentContext

/**
 * The tariff-tab child a destination shows in the given context.
 */
internal fun TariffTabDestination.createChild(componentContext: ComponentContext): TariffChild = create(componentContext)
