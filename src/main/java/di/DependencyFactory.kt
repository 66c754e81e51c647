package di

import analytics.AnalyticsTracker
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import device.DeviceInfoProvider
import kotlinx.serialization.json.Json
import order.OrderPriceService
import order.OrderService
import order.OrderSummaryService
import garrarex.OrderSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PasswordChangeStore
import refresh.RefreshNotifier
import remote.OrderRemoteSource
import repository.OrderRepository
import repository.SettingsRepository
import repository.UserRepository
import startup.StartupChecker
import sync.SyncService
import sync.SyncUseCase

/**
 * Builds one of several objects from a Koin scope, picked by variant; numbers above 3 all give
 * StartupChecker.
 */
class DependencyFactory(val variant: Int) : (Scope, ParametersHolder) -> Any {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    when (variant) {
      0 -> {
        val dataStore = scope.get<DataStore<Preferences>>()
        val json = scope.get<Json>(Qualifiers.json)
        return PasswordChangeStore(dataStore, json)
      }
      1 -> {
        // OrderSummaryArgs must be resolvable in the calling scope, so this variant only works
        // where those args have been supplied.
        val args = scope.get<OrderSummaryArgs>()
        val orderSummaryService = scope.get<OrderSummaryService>()
        val orderService = scope.get<OrderService>()
        val navigator = scope.get<SignedInNavigator>()
        val orderPriceService = scope.get<OrderPriceService>()
        val analyticsTracker = scope.get<AnalyticsTracker>()
        return OrderSummaryViewModel(args, orderSummaryService, orderService, navigator, orderPriceService, analyticsTracker)
      }
      2 -> {
        val remoteSource = scope.get<OrderRemoteSource>()
        val refreshNotifier = scope.get<RefreshNotifier>()
        return OrderRepository(remoteSource, refreshNotifier)
      }
      3 -> {
        val syncService = scope.get<SyncService>()
        return SyncUseCase(syncService)
      }
      else -> {
        val userRepository = scope.get<UserRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        val deviceInfoProvider = scope.get<DeviceInfoProvider>()
        // The dependencies are fetched in a different order from the constructor's parameter
        // order; keep the positions matched to StartupChecker's signature.
        return StartupChecker(deviceInfoProvider, userRepository, settingsRepository)
      }
    }
  }
}
