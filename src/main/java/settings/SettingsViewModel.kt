/*
 * Drives the settings screen. At creation it starts two flows, one for how the device is secured
 * and one for the stored biometric choice, and copies each into state. Row clicks either call the
 * menu navigator or send a one-off event. The screen passes each event back to handleLabel with
 * its context, which starts the matching system settings activity. Changing the biometric switch
 * updates state at once and stores the choice through its use case.
 */
package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.privarel.IsBiometricEnabledFlowCase
import app.privarel.SecurityStateFlowCase
import app.privarel.SetBiometricUnlockCase
import app.navigation.menu.MenuNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

class SettingsViewModel(
    private val navigator: MenuNavigator,
    private val setBiometricUnlockCase: SetBiometricUnlockCase,
    val securityStateCase: SecurityStateFlowCase,
    private val isBiometricEnabledCase: IsBiometricEnabledFlowCase,
) : SharedViewModel<SettingsViewState, SettingsEvent>(), SettingsPresenter {

    /**
     * It starts with the status unknown, biometric login off and no error until the flows deliver.
     */
    val state = MutableStateFlow(SettingsViewState())

    init {
        // How the device is secured picks the biometric row the settings card shows.
        startStateFlowNoArgs(securityStateCase) {
            // Each update copies the current value, so the fields set by the other flow are kept.
            onNext = { state.value = state.value.copy(biometricStatus = it) }
            // A failed security flow is only logged, and the status stays as it was.
            onError = { logError(it) }
        }
        // The biometric switch shows the stored choice.
        startFlowNoArgs(isBiometricEnabledCase) { onNext = { state.value = state.value.copy(isBiometricEnabled = it) } }
    }

    /**
     * The name the base view model takes as its tag.
     */
    override val tag: String = "SettingsViewModel"

    override fun navigateBack() = navigator.navigateBack()

    override fun handleLabel(label: SettingsEvent, context: Context) {
        // The when is exhaustive over the sealed event type, so a new event subclass must be
        // handled here.
        when (label) {
            // Opens the system notification settings page for this app's package.
            OpenNotificationSettingsEvent -> {
                // The intent opens the system page for app notification settings; the package
                // extra says which app it is for.
                val notificationIntent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                notificationIntent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                context.startActivity(notificationIntent)
            }
            SettingsActionEvent -> {
                // A package URI built from this app's package name opens its details page in
                // system settings.
                val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.packageName, null))
                context.startActivity(settingsIntent)
            }
        }
    }

    override fun onBiometricChanged(enabled: Boolean) {
        // The switch shows the new value at once; the store records it in the background.
        state.value = state.value.copy(isBiometricEnabled = enabled)
        // A failed save is only logged, and the switch keeps showing the new value.
        startStateFlow(setBiometricUnlockCase, SetBiometricUnlockCase.Args(enableBiometricUnlock = enabled)) {
            onError = { logError(it) }
        }
    }

    override fun onLanguageSelectionClick() = navigator.openLanguage()

    override fun navigateToOnlinePayment() = navigator.openJalriLix()

    override fun navigateToConsent() = navigator.openConsents()

    /**
     * Opening this page needs a Context, which handleLabel receives from the screen, so it goes
     * out as an event.
     */
    override fun navigateToNotifications() = sendUiEvent(OpenNotificationSettingsEvent)

    /**
     * handleLabel turns this event into the app details page.
     */
    override fun onSettingsAction() = sendUiEvent(SettingsActionEvent)
}
