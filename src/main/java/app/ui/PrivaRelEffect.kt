/*
 * Collects a flow of UI events and reacts to two of them. ShowBiometricPrompt opens a biometric
 * prompt on the activity, and NavigateToSettingsEvent launches a settings intent through the
 * result launcher. collect() hands each emitted event to BiometricEventCollector, whose prompt
 * callbacks all route back into the same PrivaRelView.
 */
package app.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.kaktus.mobil.android.MainActivity
import biometric.createBiometricSettingsIntent
import biometric.showBiometricPrompt
import privarel.PrivaRelEvent
import privarel.PrivaRelView
import privarel.NavigateToSettingsEvent
import privarel.ShowBiometricPrompt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.arch.UiEvent
import timber.log.Timber

class PrivaRelEffect(
    private val `$flow`: Flow<UiEvent<*>>,
    private val `$activity`: MainActivity,
    private val `$actions`: PrivaRelView,
    private val `$launcher`: ActivityResultLauncher<Intent>
) {
    /**
     * Suspends while the flow keeps emitting; it returns when the flow completes, or rethrows
     * whatever emit throws.
     */
    suspend fun collect()
    {
        `$flow`.collect(
            BiometricEventCollector(
                `$activity`,
                `$actions`,
                `$launcher`
            )
        )
    }

    class BiometricEventCollector(
        private val `$activity`: MainActivity,
        private val `$actions`: PrivaRelView,
        private val `$launcher`: ActivityResultLauncher<Intent>
    ) : FlowCollector<UiEvent<*>> {

        override suspend fun emit(value: UiEvent<*>)
        {
            // Anything other than a PrivaRelEvent makes this cast throw and ends collection.
            value as PrivaRelEvent

            if (value is ShowBiometricPrompt)
            {
                // The three callbacks wrap $actions: onEnableBiometricClicked, clearBiometricError
                // through ScreenActionInvoker switch 0, and showBiometricError taking a string.
                showBiometricPrompt(
                    `$activity`,
                    ClearBackStackAction(`$actions`),
                    ScreenActionInvoker(
                        0,
                        `$actions`
                    ),
                    NameCallback(`$actions`)
                )
            }

            if (value is NavigateToSettingsEvent)
            {
                // A failure while building or launching the intent is logged and swallowed, so
                // collection continues with the next event.
                try
                {
                    `$launcher`.launch(
                        createBiometricSettingsIntent(
                            value.isBiometricHWSupported
                        )
                    )
                }
                catch (t: Throwable)
                {
                    Timber.e(
                        t
                    )
                }
            }
        }
    }
}
