/*
 * Maps each settings row to its string resource, so the card reads labels through StringResource
 * rather than raw ids.
 */
package strings

import app.kaktus.mobil.android.R
import resources.StringResource

/**
 * The labels of the settings card's rows.
 */
object SettingsStrings {
    val biometricLogin: StringResource = StringResource(R.string.settings_biometric_login)
    /**
     * The toggle and the login row use two different strings.
     */
    val biometricToggle: StringResource = StringResource(R.string.settings_biometric_unlock)
    val privaRel: StringResource = StringResource(R.string.settings_biometric_setup)
    /**
     * This row reuses the online payment info screen's title string.
     */
    val onlinePayment: StringResource = StringResource(R.string.online_payment_info_title)
    val consent: StringResource = StringResource(R.string.settings_consents)
    val notifications: StringResource = StringResource(R.string.notifications_title)
    val language: StringResource = StringResource(R.string.settings_language)
}
