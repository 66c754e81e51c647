/*
 * Lists the settings screen's actions; SettingsViewModel implements them.
 */
package settings

import android.content.Context

/**
 * Actions the settings screen calls on its view model.
 */
interface SettingsPresenter {
    /**
     * Leaves the settings screen.
     */
    fun navigateBack()

    /**
     * Carries out a [label] the view model emitted, with the screen's [context].
     */
    fun handleLabel(label: SettingsEvent, context: Context)

    /** Turns biometric login on or off. */
    fun onBiometricChanged(enabled: Boolean)

    /** The rows of the settings card: each opens its screen or system page. */
    fun onLanguageSelectionClick()
    /**
     * In the view model this opens online payment through the menu navigator.
     */
    fun navigateToOnlinePayment()
    /**
     * Opens the consents screen.
     */
    fun navigateToConsent()
    /**
     * This one sends an event rather than navigating, because the system page needs a Context.
     */
    fun navigateToNotifications()

    /** The contacts permission row: the app's system settings page, where the permission is granted. */
    fun onSettingsAction()

    /** The screen reports it carried out [SettingsActionEvent]; nothing more is needed. */
    fun onSettingsActionEvent() {}
}
