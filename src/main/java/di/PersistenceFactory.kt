package di

import analytics.AnalyticsTracker
import androidx.room.RoomDatabase
import app.kaktus.mobil.persistence.database.AppDatabase
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import messages.MessagePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import platform.LocaleProvider
import profile.ProfileViewModel
import refresh.RefreshNotifier
import remote.PaymentRemoteSource
import repository.CategoryRepository
import repository.PaymentRepository
import repository.ProductRepository
import repository.SettingsRepository
import repository.UserRepository
import startup.StartupChecker
import startup.StartupUseCase
import sync.SyncService
import user.ProfileService

/**
 * Builds one of several objects from a Koin scope; variant 0 builds the Room database from a
 * builder that must already be registered.
 */
class PersistenceFactory(val variant: Int) : (Scope, ParametersHolder) -> Any {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    when (variant) {
      0 -> {
        val builder = scope.get<RoomDatabase.Builder<AppDatabase>>()
        // If the schema on disk is newer than the app, the database is wiped and rebuilt instead
        // of failing to open.
        builder.fallbackToDestructiveMigrationOnDowngrade(true)
        // An on-disk schema at version 1 is dropped rather than migrated; later versions still
        // need real migrations.
        builder.fallbackToDestructiveMigrationFrom(true, 1)
        builder.setDriver(a3.b_2())
        // Queries run on the IO dispatcher rather than on the calling thread.
        builder.setQueryCoroutineContext(Dispatchers.IO)
        return builder.build()
      }
      1 -> {
        return ProfileViewModel(scope.get<MessagePresenter>(), scope.get<ProfileService>(), scope.get<AnalyticsTracker>())
      }
      2 -> {
        return PaymentRepository(scope.get<PaymentRemoteSource>(), scope.get<RefreshNotifier>())
      }
      3 -> {
        return SyncService(
          scope.get<ProductRepository>(),
          scope.get<CategoryRepository>(),
          scope.get<LocaleProvider>(),
          scope.get<dg.a_2>(),
          scope.get<AppConfig>(),
        )
      }
      else -> {
        // Numbers above 3 all build StartupUseCase.
        return StartupUseCase(scope.get<UserRepository>(), scope.get<SettingsRepository>(), scope.get<StartupChecker>())
      }
    }
  }
}
