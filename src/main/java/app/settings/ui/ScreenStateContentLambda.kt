/*
 * Defers one of three composable content functions until Compose calls invoke with a Composer,
 * holding the state, listener and modifier that content needs and choosing it by kind. The stored
 * flags, with their lowest bit set, are passed through B9.c_2.G into each content call.
 */
package app.settings.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dornevik.DorneVikActions
import dornevik.PasswordScreenState
import app.belbera.BelbeRaListener
import app.belbera.BelbeRaViewState
import screen.UsernameForm
import settings.SettingsPresenter
import settings.SettingsViewState
import tariff.TariffContent

class ScreenStateContentLambda(
    private val state: Any, // SettingsViewState, BelbeRaViewState or PasswordScreenState, depending on kind
    private val listener: Any, // SettingsPresenter, BelbeRaListener or DorneVikActions, depending on kind
    private val modifier: Modifier,
    private val flags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 renders InfoContent, 1 TariffContent, and every other kind UsernameForm. State
        // and listener must both have the types that branch casts to, or ClassCastException is
        // thrown.
        when (kind) {
            0 -> {
                // Because flags or 1 always sets the lowest bit, a stored 4 becomes 5, while a
                // stored 5 stays 5.
                InfoContent(
                    state as SettingsViewState,
                    listener as SettingsPresenter,
                    modifier,
                    composer,
                    B9.c_2.G(flags or 1)
                )
            }
            1 -> {
                TariffContent(
                    state as BelbeRaViewState,
                    listener as BelbeRaListener,
                    modifier,
                    composer,
                    B9.c_2.G(flags or 1)
                )
            }
            else -> {
                UsernameForm(
                    state as PasswordScreenState,
                    listener as DorneVikActions,
                    modifier,
                    composer,
                    B9.c_2.G(flags or 1)
                )
            }
        }
    }
}
