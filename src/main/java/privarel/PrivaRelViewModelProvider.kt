/*
 * Supplies the screen's view model from an instance keeper tied to the setup screen component.
 * Repeated invocations therefore share one instance instead of resolving a new one each time.
 */
package privarel

import org.koin.core.parameter.ParametersDefinition as ActionLambda
import app.lordalin.SetupScreenComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

/**
 * Returns the view model kept in the instance keeper, creating it through Koin and storing it when missing.
 */
class PrivaRelViewModelProvider(
    private val storeOwner: SetupScreenComponent,
    private val parameters: ActionLambda
) : () -> PrivaRelViewModel {

    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): PrivaRelViewModel {
        val instanceKeeper = storeOwner.context.instanceKeeper
        // A missing entry gives null. If the keeper holds some other type under this key, the cast
        // throws ClassCastException.
        var viewModel: PrivaRelViewModel? =
            instanceKeeper.get(PrivaRelViewModel::class) as PrivaRelViewModel?

        if (viewModel == null) {
            // Prefers the component's own Koin scope and falls back to the global root scope; both
            // lookups use the same parameters.
            viewModel = if (storeOwner is KoinScopeComponent) {
                storeOwner.scope.get<PrivaRelViewModel>(parameters = parameters)
            } else {
                GlobalContext.get().scopeRegistry.rootScope.get<PrivaRelViewModel>(parameters = parameters)
            }
            // Storing the instance here means only the first call resolves through Koin.
            instanceKeeper.put(PrivaRelViewModel::class, viewModel)
        }

        return viewModel
    }
}
