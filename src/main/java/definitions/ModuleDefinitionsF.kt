/*
 * Supplies a Koin definition function whose caseIndex selects one of five builders: a widget
 * authentication store, a security question sheet view model, a token unlock use case, an online
 * payment UI data use case, or FeatureStarter. Values outside 0 to 3 fall to the FeatureStarter
 * builder. Each builder resolves all of its constructor arguments from the scope and ignores the
 * parameters holder.
 */
package definitions

import authstore.WidgetAuthenticationStoreImpl
import billingemail.GetOnlinePaymentUiDataCase
import feature.FeatureStarter
import app.domain.lock.UnlockTokenAndInitializeStoreCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import securityquestionsheet.ObvoFenSheetViewModel

class ModuleDefinitionsF(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        return when (caseIndex) {
            0 -> provideWidgetAuthenticationStoreCase(p1, p2)
            // Despite the method name, this branch produces ObvoFenSheetViewModel,
            // not the change view model.
            1 -> obvoFenViewModelCase(p1, p2)
            2 -> provideUnlockTokenAndInitializeStoreCaseCase(p1, p2)
            3 -> getOnlinePaymentUiDataCaseFactoryCase(p1, p2)
            else -> buildCase(p1, p2)
        }
        
    }

    /**
     * Three positional arguments are resolved by the types of WidgetAuthenticationStoreImpl's
     * constructor parameters, in declaration order.
     */
    private fun provideWidgetAuthenticationStoreCase(
        scope: Scope,
        params: ParametersHolder,
    ): WidgetAuthenticationStoreImpl {
        return WidgetAuthenticationStoreImpl(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

    private fun obvoFenViewModelCase(
        scope: Scope,
        params: ParametersHolder,
    ): ObvoFenSheetViewModel {
        // args is resolved from the scope rather than from the ParametersHolder, so an args
        // instance must be defined in the scope.
        return securityquestionsheet.ObvoFenSheetViewModel(
            args = scope.get(),
            navigator = scope.get(),
        )
    }

    /**
     * Seven dependencies, including both authentication stores and a device id provider, must be
     * resolvable, which is the most of any builder in this class.
     */
    private fun provideUnlockTokenAndInitializeStoreCaseCase(
        scope: Scope,
        params: ParametersHolder,
    ): UnlockTokenAndInitializeStoreCase {
        return UnlockTokenAndInitializeStoreCase(
            authenticationStore = scope.get(),
            widgetAuthenticationStore = scope.get(),
            tokenChecker = scope.get(),
            accountApi = scope.get(),
            sessionProvider = scope.get(),
            consentStore = scope.get(),
            deviceIdProvider = scope.get(),
        )
    }

    /**
     * Combines the one-click payment status, usage and account stores, all resolved from the
     * scope.
     */
    private fun getOnlinePaymentUiDataCaseFactoryCase(
        scope: Scope,
        params: ParametersHolder,
    ): GetOnlinePaymentUiDataCase {
        return GetOnlinePaymentUiDataCase(
            ocpStatusStore = scope.get(),
            usageStore = scope.get(),
            accountStore = scope.get()
        )
    }

    /**
     * Public, unlike the other builders, so it can be called directly with a scope and parameters.
     */
    fun buildCase(
        scope: Scope,
        params: ParametersHolder,
    ): FeatureStarter {
        return feature.FeatureStarter(
            handler = scope.get(),
        )
    }
}
