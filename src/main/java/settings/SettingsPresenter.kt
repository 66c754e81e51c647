package settings

import android.content.Context

/**
 * Actions the settings screen calls on its view model.
 */
interface SettingsPresenter {
    fun navigateBack()

    /**
     * Carries out a [label] the view model emitted, with the screen's [context].
     */
    fun handleLabel(label: SettingsEvent, context: Context)
}
