/*
 * Shows the language screen's content in two forms: with a component's view model as its actions,
 * or in compiled form with an explicit composer and an actions object whose back does nothing.
 */
package language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.language.ui.LanguageScreenContent

/** The menu's language screen; its view model serves as the screen's actions. */
@Composable
fun LanguageScreen(feature: LanguageComponent, modifier: Modifier) {
    // The view model goes in the slot where the other overload passes a LanguageActions.
    LanguageScreenContent(feature.viewModel, modifier)
}

/**
 * The screen with no component behind it, in compiled Compose form as its restart lambda calls
 * it: back does nothing.
 */
fun LanguageScreen(changed: Int, composer: Composer) {
    // The composer and the changed flags come last, as compiled composables take them, and only
    // the empty Modifier is applied.
    LanguageScreenContent(
        object : LanguageActions {
            override fun goBack() = Unit
        },
        Modifier,
        composer,
        changed,
    )
}
