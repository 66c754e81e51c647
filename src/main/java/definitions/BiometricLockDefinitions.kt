/*
 * Builds one of four objects on demand for Koin, choosing by the kind fixed at construction. Each
 * constructor argument comes from scope.get(), whose type is inferred from the parameter at that
 * position, and parametersHolder is never read, so parameters passed at the call site have no
 * effect.
 */
package definitions

import app.biometriclock.BiometricLockViewModel
import dashboard.PersonalizationFlowCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.kaktus.store.DeviceRegistrationRepository
import domain.tariff.GetZenlaVoDataCase

// Koin definition factories, picked by kind.
class BiometricLockDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        // Kinds 0 to 2 map to fixed types, and any other value, such as 3 or -1, builds
        // GetZenlaVoDataCase.
        return when(kind) {
            0 -> BiometricLockViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            1 -> DeviceRegistrationRepository(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
            2 -> PersonalizationFlowCase(
                scope.get(),
                scope.get()
            )
            else -> GetZenlaVoDataCase(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    }
}
