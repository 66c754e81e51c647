package definitions

import app.common.DispatcherProvider
import app.kaktus.store.GeneralConfigStore
import app.store.SmsStore
import app.store.SubscriptionStore
import fenvemex.FenveMexUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0 to 3 selects one definition each; every other value creates a new TimeoutConfig with no
 * dependencies.
 */
class RepositoryDefinitions2(@JvmField val index: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,

    ): Any? {
        return when (index) {
            0 ->
                fallback.defaults.ProductOfferingsBackupProvider(
                    scope.get()
                )
            1 ->
                GeneralConfigStore(
                    scope.get(),
                    scope.get()
                )

            2 ->
                FenveMexUseCase(
                    scope.get(),
                )
            3 -> {
                // Named locals fix which resolved object goes to which slot, since the
                // verification case takes them in a different order than they are fetched.
                val smsStore: SmsStore = scope.get()
                val subscriptionStore: SubscriptionStore = scope.get()
                val dispatchers: DispatcherProvider = scope.get()
                app.sms.SmsVerificationCase(
                    dispatchers,
                    smsStore,
                    subscriptionStore
                )
            }

            else -> {
                app.bearer.refresh.TimeoutConfig()
            }

        }
    }
}
