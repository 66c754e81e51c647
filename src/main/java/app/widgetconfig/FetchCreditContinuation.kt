/*
 * Writes a reported BiometricState into the settings state for every kind. p1 must be a
 * BiometricState and target a SettingsViewModel, or the casts throw.
 */
package app.widgetconfig

import biometric.BiometricState
import settings.SettingsViewModel

// Result callbacks of several screens; kind picks the one to run against target.
class FetchCreditContinuation(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // The settings flow reports how the device is secured; the rest of the state is kept.
            val status = p1 as BiometricState
            val model = target as SettingsViewModel
            model.state.value = model.state.value.copy(biometricStatus = status)
            Unit
        }
    }
}
