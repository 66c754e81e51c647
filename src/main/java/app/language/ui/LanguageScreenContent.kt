/*
 * Draws the language settings screen: a collapsing top bar titled with the default locale's
 * display language, then one radio row per entry of LanguageOptions. Tapping a row sets the app's
 * locales through AppCompatDelegate. The checked radio is the one whose tag equals the current
 * application locales' tag string. The second, JVM-renamed overload lets compiled callers run the
 * same composable with their own composer and changed flags.
 */
package app.language.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import commonui.CollapsingTopBar
import java.util.Locale
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import app.resources.ResourceRefs
import text.stringResource
import language.LanguageActions

/**
 * The language screen: the app follows the device's language, so the screen names the current one
 * in its bar, whose back arrow is its only action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageScreenContent(actions: LanguageActions, modifier: Modifier) {
    // Built from remembered top bar state, so the collapse offset survives recomposition.
    // exitUntilCollapsed shrinks the bar as content scrolls up.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // This nested scroll connection lets scrolling inside the column drive the bar's collapse.
    Column(modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
        CollapsingTopBar(
            title = Locale.getDefault().displayLanguage,
            scrollBehavior = scrollBehavior,
            onBack = actions::goBack,
        )
        // The languages the settings card names: the device's, Czech and English. The choice is
        // the app's own locale (AppCompatDelegate), which the settings card reads back.
        val chosen = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        // No app locales give an empty tag string, which matches the first option, so the
        // device-following row is checked by default. Several app locales give a comma-separated
        // string, which matches none of the options.
        LanguageOptions.forEach { (tag, label) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag)) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(label), Modifier.weight(1f))
                // onClick is null, so the whole row takes the tap and the radio only shows the
                // state.
                RadioButton(selected = chosen == tag, onClick = null)
            }
        }
    }
}

/** Language tag ("" follows the device) and the label of each choice. */
private val LanguageOptions = listOf(
    "" to ResourceRefs.resource2131820968,
    "cs" to ResourceRefs.resource2131820965,
    "en" to ResourceRefs.resource2131820966,
)

/**
 * The screen in compiled Compose form, as the restart lambdas call it with their composer; its JVM
 * name differs from the composable's, which compiles to the same parameters.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@JvmName("LanguageScreenContentCompiled")
fun LanguageScreenContent(actions: LanguageActions, modifier: Modifier, composer: Composer, changed: Int) {
    // The lambda is cast to its compiled (Composer, Int) form and run with the caller's composer.
    // It passes 0 as the changed flags instead of changed.
    val body: @Composable () -> Unit = { LanguageScreenContent(actions, modifier) }
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
