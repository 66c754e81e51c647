package app.tariff

import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

class TariffViewModelProvider(
    private val component: TariffComponent,
) : () -> TariffViewModel {
    /**
     * Each call returns the same instance for this component's context, so the view model survives
     * configuration changes.
     */
    override operator fun invoke(): TariffViewModel = with(component.context) {
        instanceKeeper.getOrCreate {
            // Resolve from the component's own Koin scope if it has one, otherwise from the root scope
            val scope = if (component is KoinScopeComponent) component.scope
            else GlobalContext.get().scopeRegistry.rootScope
            scope.get<TariffViewModel>()
        }
    }
}
