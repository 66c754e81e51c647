package app.ui

import android.content.Intent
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

class PrivaRelEffect(
    private val `$flow`: Flow<UiEvent>,
    private val `$activity`: MainActivity,
    private val `$actions`: PrivaRelView,
    private val `$launcher`: c.f_2<Intent>
) {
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
        private val `$launcher`: c.f_2<Intent>
    ) : FlowCollector<UiEvent> {

        override suspend fun emit(value: UiEvent)
        {
            // Anything other than a PrivaRelEvent makes this cast throw and ends collection.
            value as PrivaRelEvent

            // Both checks run independently; an event matching neither is ignored.
            if (value is ShowBiometricPrompt)
            {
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
                // Launch failures are caught and passed to the logger so collection continues.
                try
                {
                    `$launcher`.a(
                        createBiometricSettingsIntent(
                            value.isBiometricHWSupported
                        )
                    )
                }
                catch (t: Throwable)
                {
                    uh.a_2.a.d(
                        t
                    )
                }
            }
        }
    }
}
