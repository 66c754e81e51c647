/*
 * Picks the settings screen a user is sent to for setting up biometrics. When canEnroll is false,
 * the result is always the general security settings. Otherwise the choice depends on the API
 * level and the device maker.
 */
package helpers

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings

object EnrollIntentFactory {
    fun createEnrollIntent(canEnroll: Boolean): Intent =
        when {
            // From API 30, the platform enrollment screen is opened and asked for strong
            // biometrics.
            canEnroll &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                    val allowedAuthenticator = BiometricManager.Authenticators.BIOMETRIC_STRONG

                    putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, allowedAuthenticator)
                }

            canEnroll && (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) || Build.BRAND.equals("Xiaomi", ignoreCase = true)) ->
                // Xiaomi devices are sent to the general settings screen
                Intent(Settings.ACTION_SETTINGS)

            // Any other device below API 30 gets the fingerprint enrollment screen.
            canEnroll ->
                Intent(Settings.ACTION_FINGERPRINT_ENROLL)

            else ->
                Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
}
