package di

import android.content.Context
import androidx.room.Room
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingNavigator
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import app.kaktus.mobil.persistence.database.AppDatabase
import privarel.PrivaRelViewModel
import cyvirio.GetOrderSummaryDataCase
import app.missingpayment.domain.ShouldShowCalmeFenCase
import tariff.TariffRouter
import app.privarel.BiometricAvailabilityFlowCase
import app.privarel.SecurityStateFlowCase
import app.privarel.SetBiometricUnlockCase
import app.tariff.TariffViewModel
import domain.tariff.GetTariffDataCase
import domain.tariff.GetTariffDataFlowCase
import org.koin.core.scope.Scope

/**
 * Koin definitions for the Room database builder, view models, use cases and navigators.
 */

class DatabaseAndFeatureDefinitions(
    val kind: Int,
    marker: Byte
) : (Any, Any) -> Any {

    /**
     * The marker is never read; any kind not matched below builds GetOrderSummaryDataCase.
     */
    override operator fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> { // Room database builder
            val scope = p1 as Scope
            val context = scope.get<Context>()
            // Room receives the absolute path of acmeapp.db inside the app's database directory.
            val dbPath = context.getDatabasePath("acmeapp.db").absolutePath
            // Only the builder is registered; DatabaseProvider is passed as the factory for
            // AppDatabase.
            Room.databaseBuilder<AppDatabase>(
                context,
                dbPath,
                DatabaseProvider
            )
        }

        2 -> { // biometric setup view model
            // Every dependency is resolved unqualified, so PrivaRelArgs must itself be
            // registered in the scope.
            p1 as Scope
            PrivaRelViewModel(
                p1.get<PrivaRelArgs>(),
                p1.get<SignedInNavigator>(),
                p1.get<SecurityStateFlowCase>(),
                p1.get<BiometricAvailabilityFlowCase>(),
                p1.get<SetBiometricUnlockCase>(),
                p1.get<ShouldShowCalmeFenCase>()
            )
        }

        3 -> { // tariff view model
            p1 as Scope
            TariffViewModel(
                p1.get<GetTariffDataCase>(),
                p1.get<GetTariffDataFlowCase>(),
                p1.get<SignedInNavigator>(),
                p1.get<TariffRouter>()
            )
        }

        4 -> { // onboarding navigator
            // Built with no dependencies; both arguments are ignored.
            OnboardingNavigator()
        }

        else -> { // order summary case
            p1 as Scope
            GetOrderSummaryDataCase(
                p1.get(),
                p1.get(),
                p1.get()
            )
        }
    }
}
