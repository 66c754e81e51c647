/*
 * Dispatches object creation by id. Id 0 turns an onboarding destination and a child
 * ComponentContext into its OnboardingChild. The other ids build view models or use cases from a
 * Koin Scope, resolving constructor dependencies with scope.get, and their second argument is a
 * ParametersHolder that is cast but not read.
 */
package onboarding

import app.kaktus.mobil.feature.navigation.onboarding.OnboardingChild
import app.kaktus.mobil.feature.navigation.onboarding.OnboardingDestination
import app.privarel.BiometricUnlockStatusCase
import com.arkivanov.decompose.ComponentContext
import dashboard.CombineFlagsUseCase as DashboardViewModel
import domain.tariff.SetFavoriteNumberCase
import dorderix.OtpCountdownCase
import maintenance.MaintenanceViewModel
import app.maintenance.ObserveMaintenanceStateInvoker
import app.maintenance.ObserveMaintenanceStateUseCase
import app.missingpayment.domain.ShouldShowCalmeFenCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.ProductsStore

class ComponentFactoryProvider(val id: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        // Any id outside 0 to 3, including negatives, builds SetFavoriteNumberCase. An argument of
        // the wrong type fails its cast with ClassCastException.
        when (this.id) {
            0 -> {
                val destination = first as OnboardingDestination
                val childContext = second as ComponentContext
                return destination.createChild(childContext) as OnboardingChild
            }
            1 -> {
                val scope = first as Scope
                second as ParametersHolder
                return MaintenanceViewModel(
                    scope.get<ObserveMaintenanceStateUseCase>(),
                    scope.get<ObserveMaintenanceStateInvoker>()
                )
            }
            2 -> {
                first as Scope
                second as ParametersHolder
                // OtpCountdownCase takes no dependencies, so the scope is only type-checked here.
                return OtpCountdownCase()
            }
            3 -> {
                val scope = first as Scope
                second as ParametersHolder
                return DashboardViewModel(
                    scope.get<ShouldShowCalmeFenCase>(),
                    scope.get<BiometricUnlockStatusCase>()
                )
            }
            else -> {
                val scope = first as Scope
                second as ParametersHolder
                return SetFavoriteNumberCase(scope.get<ProductsStore>())
            }
        }
    }
}
