package di

import android.content.Context
import androidx.room.RoomDatabase
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingNavigator
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import app.kaktus.mobil.persistence.database.AppDatabase
import privarel.PrivaRelViewModel
import onboarding.OnboardingViewModel
import cyvirio.GetOrderSummaryDataCase
import app.missingpayment.domain.ShouldShowCalmeFenCase
import tariff.TariffRouter
import app.privarel.BiometricAvailabilityFlowCase
import app.privarel.SecurityStateFlowCase
import app.privarel.SetBiometricUnlockCase
import app.tariff.TariffViewModel
import domain.tariff.GetTariffDataCase
import tariffdata.GetTariffStatusesCase
import usecase.GetMsisdnCase
import usecase.GetOrderSummaryFlowCase
import usecase.GetTariffFlowCase

/**
 * Koin definitions for the Room database builder, view models, use cases and navigators,
 * plus a Compose content lambda.
 */

class DatabaseAndFeatureDefinitions(
    val kind: Int,
    marker: Byte
) : (Any, Any) -> Any {

    // Always the Compose content lambda.
    constructor(arity: Int) : this(1, 0)

    /**
     * The marker is never read; any kind not matched below builds OnboardingViewModel.
     */
    override operator fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> { // Room database builder
            val scope = p1 as fh.a_2
            val context = scope.a<Context>(Context::class, null, null)
            // Room receives the absolute path of acmeapp.db inside the app's database directory.
            val dbPath = context.getDatabasePath("acmeapp.db").absolutePath
            if (Lf.u_2.J(dbPath)) {
                throw IllegalArgumentException("Cannot build a database with empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().")
            }
            // The name ':memory:' is reserved for in-memory databases, which need
            // Room.inMemoryDatabaseBuilder() instead.
            if (dbPath == ":memory:") {
                throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().")
            }
            // Only the builder is registered; DatabaseProvider is passed as the factory for
            // AppDatabase.
            RoomDatabase.Builder<AppDatabase>(
                AppDatabase::class,
                dbPath,
                DatabaseProvider,
                context
            )
        }

        1 -> { // Compose content
            // Here p1 is a composer and p2 an Int; p2's value goes unused beyond the cast.
            val composer = p1 as a0.i_2
            p2 as Int
            V3.b_2.c(B9.c_2.G(1), composer)
            Unit
        }

        2 -> { // biometric setup view model
            // Every dependency is resolved unqualified, so PrivaRelArgs must itself be
            // registered in the scope.
            p1 as fh.a_2
            PrivaRelViewModel(
                p1.a<PrivaRelArgs>(PrivaRelArgs::class, null, null),
                p1.a<SignedInNavigator>(SignedInNavigator::class, null, null),
                p1.a<SecurityStateFlowCase>(SecurityStateFlowCase::class, null, null),
                p1.a<BiometricAvailabilityFlowCase>(BiometricAvailabilityFlowCase::class, null, null),
                p1.a<SetBiometricUnlockCase>(SetBiometricUnlockCase::class, null, null),
                p1.a<ShouldShowCalmeFenCase>(ShouldShowCalmeFenCase::class, null, null)
            )
        }

        3 -> { // tariff view model
            p1 as fh.a_2
            TariffViewModel(
                p1.a<GetTariffDataCase>(GetTariffDataCase::class, null, null),
                p1.a<GetTariffStatusesCase>(GetTariffStatusesCase::class, null, null),
                p1.a<SignedInNavigator>(SignedInNavigator::class, null, null),
                p1.a<TariffRouter>(TariffRouter::class, null, null)
            )
        }

        4 -> { // onboarding navigator
            // Built with no dependencies; both arguments are ignored.
            OnboardingNavigator()
        }

        5 -> { // order summary case
            p1 as fh.a_2
            GetOrderSummaryDataCase(
                p1.a<GetTariffFlowCase>(GetTariffFlowCase::class, null, null),
                p1.a<GetMsisdnCase>(GetMsisdnCase::class, null, null),
                p1.a<GetOrderSummaryFlowCase>(GetOrderSummaryFlowCase::class, null, null)
            )
        }

        else -> { // viewModel (onboarding)
            OnboardingViewModel()
        }
    }
}
