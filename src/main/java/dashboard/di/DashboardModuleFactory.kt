/*
 * Builds one of five objects chosen by kind, from two untyped arguments. Kind 0 casts p1 to a
 * DashboardTabDestination and calls its create with p2 as the ComponentContext. The other kinds
 * cast p1 to a Koin Scope, resolve each constructor dependency from it, and ignore p2.
 */
package dashboard.di

import garviria.AccountApi
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardScreen
import app.kaktus.mobil.feature.navigation.signedin.tab.dashboard.DashboardTabDestination
import app.kaktus.store.RewardsProductsStore
import app.kaktus.store.TelmeTecRepository
import app.kaktus.store.UsageStore
import app.calsania.domain.GetAllCalsaNiaCase
import com.arkivanov.decompose.ComponentContext
import jalvarix.HasUserTariffCase
import fallback.defaults.TelmeTecProvider
import fallback.defaults.UsageItemProvider
import inmemorycache.InMemoryCacheManager
import org.koin.core.scope.Scope

class DashboardModuleFactory(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * An argument of the wrong type for the chosen kind throws ClassCastException rather than
     * returning null.
     */
    override fun invoke(p1: Any?, p2: Any?) = when (kind) {
        // The result is cast to DashboardScreen, so a create that returns any other type fails
        // here.
        0 -> (p1 as DashboardTabDestination).create(p2 as ComponentContext) as DashboardScreen
        1 -> UsageItemProvider(
            (p1 as Scope).get<InMemoryCacheManager>(qualifier = null, parameters = null),
        )
        // After the first cast p1 is smart-cast to Scope, so the second get needs no cast of its
        // own.
        2 -> TelmeTecRepository(
            api = (p1 as Scope).get<AccountApi>(qualifier = null, parameters = null),
            limitFlow = p1.get<TelmeTecProvider>(qualifier = null, parameters = null),
        )
        // The numeric kinds 0 to 3 are fixed; every other value, including negative ones, builds
        // GetAllCalsaNiaCase.
        3 -> HasUserTariffCase(
            (p1 as Scope).get<UsageStore>(qualifier = null, parameters = null),
        )
        else -> GetAllCalsaNiaCase(
            (p1 as Scope).get<RewardsProductsStore>(qualifier = null, parameters = null),
        )
    }
}
