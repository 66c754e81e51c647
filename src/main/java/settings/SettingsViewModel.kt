package settings

import android.content.Context
import android.content.Intent
import app.navigation.menu.MenuNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

class SettingsViewModel(
    private val navigator: MenuNavigator
) : SharedViewModel<SettingsViewState, SettingsEvent>(), SettingsPresenter {

    val state = MutableStateFlow(SettingsViewState())

    override val tag: String = "SettingsViewModel"

    override fun navigateBack() = navigator.navigateBack()

    override fun handleLabel(label: SettingsEvent, context: Context) {
        when (label) {
            // Opens the system notification settings page for this app's package.
            OpenNotificationSettingsEvent -> {
                val notificationIntent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                notificationIntent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                context.startActivity(notificationIntent)
            }
        }
    }
}
