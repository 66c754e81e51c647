/*
 * Builds one of five objects for Koin by kind, resolving constructor arguments from the scope by
 * inferred type. parametersHolder is never read, and ForceUpdateViewModel takes no arguments.
 */
package definitions

import app.ixderix.GetIxdeRixDataCase
import app.forceupdate.ForceUpdateViewModel
import app.bearer.refresh.ServiceUnavailableConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import session.SelectedUserProvider
import app.kaktus.store.CreditStore
import store.CustomerStore
import store.OcpStatusStore
import store.PaymentStore
import app.kaktus.store.SupportChatSourceImpl
import store.TopUpStore
import supportchat.SupportChatFilesFlowCase

// Koin definition factories, picked by kind.
class ForceUpdateDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        // Any kind outside 0 to 3 builds ServiceUnavailableConfig, whose second argument is looked
        // up under the restApiJson qualifier, so a definition registered with that name must
        // exist.
        return when(kind) {
            0 -> ForceUpdateViewModel()
            1 -> SupportChatSourceImpl(
                scope.get()
            )
            2 -> {
                // The stores are resolved into typed locals before construction, in a different
                // order from the arguments passed to GetIxdeRixDataCase. The named locals, not the
                // order here, decide which parameter receives each store.
                val topUpStore: TopUpStore = scope.get()
                val ocpStatusStore: OcpStatusStore = scope.get()
                val paymentStore: PaymentStore = scope.get()
                val creditStore: CreditStore = scope.get()
                val customerStore: CustomerStore = scope.get()
                val selectedUserProvider: SelectedUserProvider = scope.get()
                GetIxdeRixDataCase(
                    creditStore,
                    topUpStore,
                    customerStore,
                    ocpStatusStore,
                    paymentStore,
                    selectedUserProvider
                )
            }
            3 -> SupportChatFilesFlowCase(
                scope.get()
            )
            else -> ServiceUnavailableConfig(
                scope.get(),
                scope.get(StringQualifier("restApiJson"))
            )
        }
    }
}
