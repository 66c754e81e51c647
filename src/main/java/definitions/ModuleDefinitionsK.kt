/*
 * Provides a Koin definition function that builds two view models, the signed-in navigator or the
 * password change use case, according to caseIndex. Index 3 and every value outside 0 to 2 reach
 * the ChangePasswordCase builder. All dependencies are resolved from the scope; the parameters
 * holder is passed along but not read.
 */
package definitions

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigatorImpl
import passwordchange2.ChangePasswordCase
import melletra.MelleTraViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.belbera.BelbeRaViewModel

class ModuleDefinitionsK(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (caseIndex) {
            0 -> MelleTraViewModelCase(p1, p2)
            1 -> provideBelbeRaViewModelCaseCase(p1, p2)
            2 -> provideSignedInNavigatorCaseCase(p1, p2)
            else -> provideChangePasswordCaseFactoryCase(p1, p2)
        }
        
    }

    /**
     * Only the navigator is resolved from the scope.
     */
    private fun MelleTraViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): MelleTraViewModel {
        return MelleTraViewModel(
            navigator = scope.get()
        )
    }

    /**
     * BelbeRaViewModel takes its args from the scope, like its other three dependencies, not from
     * the parameters holder.
     */
    private fun provideBelbeRaViewModelCaseCase(
        scope: Scope,
        params: ParametersHolder,
    ): BelbeRaViewModel {
        return BelbeRaViewModel(
            args = scope.get(),
            useCase = scope.get(),
            navigator = scope.get(),
            unitsUseCase = scope.get()
        )
    }

    /**
     * Returns the implementation class SignedInNavigatorImpl, built from one scope-resolved
     * positional argument.
     */
    private fun provideSignedInNavigatorCaseCase(
        scope: Scope,
        params: ParametersHolder,
    ): SignedInNavigatorImpl {
        return SignedInNavigatorImpl(scope.get())
    }

    /**
     * Only the API client is resolved, so this builder needs just one definition in scope.
     */
    private fun provideChangePasswordCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): ChangePasswordCase {
        return ChangePasswordCase(
            kaktusMobilApi = scope.get()
        )
    }
}
