/*
 * Answers three questions about device security from the platform: enrolled biometrics through
 * BiometricManager, a screen lock through KeyguardManager, and whether biometric hardware is
 * present. Each call asks the system afresh, and nothing is cached.
 */
package security

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Reads from the platform whether biometrics or a device credential protect the device.
 */
class BiometricSource(private val context: Context) {

    /**
     * This is a getter, so every call fetches the manager again from the context.
     */
    private val biometricManager: BiometricManager get() = BiometricManager.from(context)

    /** True when enrolled biometrics can authenticate now. */
    fun isBiometricSecured(): Boolean =
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /** True when a PIN, pattern or password is set on the device. */
    fun isPinSecured(): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure

    /** True when the device has biometric hardware, enrolled or not. */
    fun isBiometricAvailable(): Boolean =
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            // Only hardware errors count as unavailable. Any other result, including
            // BIOMETRIC_ERROR_NONE_ENROLLED, means the hardware exists and returns true.
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> false
            else -> true
        }
}
