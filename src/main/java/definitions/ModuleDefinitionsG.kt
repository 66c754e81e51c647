package definitions

import privarel.PrivaRelViewModel
import kotlinx.serialization.json.Json
import onboarding.OnboardingComponentState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import persistence.PersistenceStore
import userselection.GetUserManagementUiDataFlowCase

/**
 * Four bindings: index 0 to 2 pick explicitly, and anything else builds OnboardingComponentState.
 */
class ModuleDefinitionsG(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (caseIndex) {
            0 -> providePersistenceStoreCase(p1, p2)
            1 -> PrivaRelViewModelCase(p1, p2)
            2 -> getUserManagementUiDataFlowCaseFactoryCase(p1, p2)
            else -> OnboardingComponentStateCase(p1, p2)
        }
        
    }

    private fun providePersistenceStoreCase(
        scope: Scope,
        params: ParametersHolder,
    ): PersistenceStore {
        // Resolved from the scope but not handed to the store
        val json:Json = scope.get(StringQualifier("PersistenceJson"))
        // The qualified Json lookup still runs before construction, so a missing "PersistenceJson"
        // definition makes this fail even though the store does not use it.
        return PersistenceStore()
    }

    private fun PrivaRelViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): PrivaRelViewModel {
        // Positional arguments resolved by type only: constructor order matters just where two
        // parameters share a type.
        return PrivaRelViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

    private fun getUserManagementUiDataFlowCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): GetUserManagementUiDataFlowCase {
        return GetUserManagementUiDataFlowCase(
            accountStore = scope.get(),
            linkMsisdnRepository = scope.get(),
            masterMsisdnStore = scope.get(),
            authStore = scope.get(),
            contactLookup = scope.get(),
            productTextFormatter = scope.get()
        )
    }

    private fun OnboardingComponentStateCase(
        scope: Scope,
        params: ParametersHolder,
    ): OnboardingComponentState {
        return OnboardingComponentState(
            scope.get()
        )
    }
}
