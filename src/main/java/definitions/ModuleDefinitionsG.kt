/*
 * Provides a Koin definition function that builds PrivaRelViewModel, a flow-based user management
 * data use case, or OnboardingComponentState from scope lookups. Index 0 has no branch of its own
 * and so builds OnboardingComponentState.
 */
package definitions

import privarel.PrivaRelViewModel
import onboarding.OnboardingComponentState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userselection.GetUserManagementUiDataFlowCase

/**
 * Three bindings: index 1 and 2 pick explicitly, and anything else builds OnboardingComponentState.
 */
class ModuleDefinitionsG(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Dispatch reads only caseIndex, so the same instance returns the same type on every call.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (caseIndex) {
            1 -> PrivaRelViewModelCase(p1, p2)
            2 -> getUserManagementUiDataFlowCaseFactoryCase(p1, p2)
            else -> OnboardingComponentStateCase(p1, p2)
        }
        
    }

    /**
     * All six arguments are positional, so each one is resolved by the type of the parameter it
     * fills.
     */
    private fun PrivaRelViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): PrivaRelViewModel {
        return PrivaRelViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

    /**
     * Six repositories and use cases are resolved by type for their named parameters, and each
     * needs a definition in scope.
     */
    private fun getUserManagementUiDataFlowCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): GetUserManagementUiDataFlowCase {
        return GetUserManagementUiDataFlowCase(
            accountRepository = scope.get(),
            linkedUserRepository = scope.get(),
            masterMsisdnRepository = scope.get(),
            userIdRepository = scope.get(),
            getUserDetailsUseCase = scope.get(),
            userDetailsRepository = scope.get()
        )
    }

    /**
     * The single positional argument is resolved from the scope by its declared type.
     */
    private fun OnboardingComponentStateCase(
        scope: Scope,
        params: ParametersHolder,
    ): OnboardingComponentState {
        return OnboardingComponentState(
            scope.get()
        )
    }
}
