package di

import analytics.AnalyticsTracker
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import api.ApiService
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import checkout.CheckoutViewModel
import config.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import messages.MessagePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentCardService
import payment.PaymentMethodService
import payment.PaymentService
import payment.PaymentSettingsService
import calmefen.CalmeFenPersistence
import platform.PushTokenProvider
import push.PushRegistration
import remote.AccountRemoteSource
import repository.MissingPaymentMethodRepository
import storage.PreferencesFileProvider

/**
 * Builds one of several objects from a Koin scope, picked by variant; any number other than 0 to 3
 * falls through to PushRegistration.
 */
class ServiceFactory(val variant: Int) : (Scope, ParametersHolder) -> Any {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    when (variant) {
      0 -> {
        // The DataStore owns its own IO scope, so it outlives any caller's scope. SupervisorJob
        // stops one failed child from cancelling the rest of the store's work.
        return PreferenceDataStoreFactory.create(
          migrations = emptyList(),
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = PreferencesFileProvider(2, scope),
        )
      }
      1 -> {
        val paymentCardService = scope.get<PaymentCardService>()
        val paymentMethodService = scope.get<PaymentMethodService>()
        val navigator = scope.get<SignedInNavigator>()
        val messagePresenter = scope.get<MessagePresenter>()
        val analyticsTracker = scope.get<AnalyticsTracker>()
        val paymentSettingsService = scope.get<PaymentSettingsService>()
        val paymentService = scope.get<PaymentService>()
        val featureFlags = scope.get<FeatureFlags>()
        // The arguments are passed in constructor order, so any change to CheckoutViewModel's
        // parameters must be made here too.
        return CheckoutViewModel(paymentCardService, paymentMethodService, navigator, messagePresenter, analyticsTracker, paymentSettingsService, paymentService, featureFlags)
      }
      2 -> {
        val persistence = scope.get<CalmeFenPersistence>()
        return MissingPaymentMethodRepository(persistence)
      }
      3 -> {
        val apiService = scope.get<ApiService>()
        return AccountRemoteSource(apiService)
      }
      else -> {
        // Reached for variant 4 and for any other unlisted number.
        val pushTokenProvider = scope.get<PushTokenProvider>()
        val apiService = scope.get<ApiService>()
        return PushRegistration(pushTokenProvider, apiService)
      }
    }
  }
}
