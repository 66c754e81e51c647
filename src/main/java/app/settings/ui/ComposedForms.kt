/*
 * Entry points that take an explicit Composer and changed flags, each forwarding through composeIn
 * to the matching composable. composeIn casts the composable lambda to its two-argument compiled
 * form, so it depends on the shape the Compose compiler gives such lambdas.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import settings.SettingsComponent
import settings.SettingsPresenter
import settings.SettingsViewState
import zenlaTia.ZenlaTiaComponent

// The restart lambdas of these screens call them in compiled form, with the composer and the
// changed flags; each runs the composable in that composer.

/** Runs [content] in [composer] with the [changed] flags: a composable lambda's compiled form. */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, changed)

/**
 * Inside the lambda, the call without the composer parameters resolves to the composable overload,
 * not to this function.
 */
internal fun InfoScreen(screen: SettingsComponent, modifier: Modifier, composer: Composer, changed: Int) =
    composeIn(composer, changed) { InfoScreen(screen, modifier) }

/**
 * Passes the state, presenter and modifier on unchanged; the composer and changed flags go only to
 * composeIn.
 */
internal fun InfoContent(
    viewState: SettingsViewState,
    presenter: SettingsPresenter,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) { InfoContent(viewState, presenter, modifier) }

internal fun TariffScreen(screen: ZenlaTiaComponent, modifier: Modifier, composer: Composer, changed: Int) =
    composeIn(composer, changed) { J4.TariffScreen(screen, modifier) }
