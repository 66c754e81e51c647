/*
 * A callback that writes a delivered biometric state into the settings view model's state and
 * clears its error.
 */
package settings

import biometric.BiometricState
import ui.arch.update

/**
 * Result callbacks of the settings screen's loads; [kind] 0 shows how the device is secured and
 * clears an earlier load error.
 */
class SettingsViewModelLambda(private val viewModel: SettingsViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The cast is checked, so any other argument type throws.
        val biometricStatus = p1 as BiometricState
        // The copy keeps the biometric switch value as it is.
        update(viewModel.state) { copy(biometricStatus = biometricStatus, errorLayout = null) }
        // Returns Unit as the untyped result of the function.
        return Unit
    }
}
