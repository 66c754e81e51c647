/*
 * Provides a Koin definition function that builds a service status store, ObvoFenViewModel or one
 * of three use cases, depending on caseIndex. invoke maps indexes 0 to 3 to fixed builders and
 * sends any other index to the IsWidgetConfiguredCase builder. Every dependency comes from
 * scope.get(), and the ParametersHolder argument is accepted by each builder but never read.
 */
package definitions

import authstore.ServiceStatusStoreImpl
import billingemail.DeactivateOneClickPaymentsCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import obvofen.ObvoFenViewModel
import userselection.GetUserManagementUiDataCase
import app.widget.usecase.IsWidgetConfiguredCase

/**
 * One instance serves one index; separate instances with different indexes yield the different
 * bindings.
 */
class ModuleDefinitionsE(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (caseIndex) {
            0 -> provideServiceStatusStoreCase(p1, p2)
            1 -> obvoFenViewModelCase(p1, p2)
            2 -> getUserManagementUiDataCaseFactoryCase(p1, p2)
            3 -> provideDeactivateOneClickPaymentsCaseFactoryCase(p1, p2)
            else -> IsWidgetConfiguredCaseCase(p1, p2)
        }
        
    }

    /**
     * ServiceStatusStoreImpl takes no arguments, so this branch resolves nothing from the scope
     * and cannot fail on a missing definition.
     */
    private fun provideServiceStatusStoreCase(
        scope: Scope,
        params: ParametersHolder,
    ): ServiceStatusStoreImpl {
        return ServiceStatusStoreImpl()
    }

    /**
     * Four collaborators, two of them navigators, are resolved from the scope by the types that
     * ObvoFenViewModel's constructor declares.
     */
    private fun obvoFenViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): ObvoFenViewModel {
        return obvofen.ObvoFenViewModel(
            menuNavigator = scope.get(),
            signedInNavigator = scope.get(),
            obvoFenCase = scope.get(),
            getObvoFenUiData = scope.get()
    )
    }

    /**
     * Needs six definitions in scope, including a contact lookup and a resource provider, which is
     * more than any other builder in this class.
     */
    private fun getUserManagementUiDataCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): GetUserManagementUiDataCase {
        return GetUserManagementUiDataCase(
            accountRepository = scope.get(),
            linkedMsisdnRepository = scope.get(),
            sessionProvider = scope.get(),
            masterMsisdnRepository = scope.get(),
            contactLookup = scope.get(),
            resourceProvider = scope.get()
        )
    }

    private fun provideDeactivateOneClickPaymentsCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): DeactivateOneClickPaymentsCase {
        return DeactivateOneClickPaymentsCase(
            ocpStatusStore = scope.get()
        )
    }

    /**
     * Reached for index 4 and for any index outside 0 to 3.
     */
    private fun IsWidgetConfiguredCaseCase (
        scope: Scope,
        params: ParametersHolder,
    ): IsWidgetConfiguredCase {
        return IsWidgetConfiguredCase(
            repository = scope.get()
        )
    }
}
