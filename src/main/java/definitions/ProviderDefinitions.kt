package definitions

import menu.MenuViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import jalvarix.ExtraPersonalizationFlowCase
import app.calsania.domain.ActivateJalroRioCase
import app.kaktus.store.RewardsProductsStore

/**
 * The menu screen model and the personalisation flow case are built per lookup; the activation
 * case and the rewards products store are shared singletons.
 */
val ProviderDefinitions = module {
    factoryOf(::MenuViewModel)
    singleOf(::ActivateJalroRioCase)
    factoryOf(::ExtraPersonalizationFlowCase)
    singleOf(::RewardsProductsStore)
}
