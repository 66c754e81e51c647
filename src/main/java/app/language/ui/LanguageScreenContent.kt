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
import language.LanguageActions

/**
 * The language screen: the app follows the device's language, so the screen names the current one
 * in its bar, whose back arrow is its only action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageScreenContent(actions: LanguageActions, modifier: Modifier) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Column(modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
        CollapsingTopBar(
            title = Locale.getDefault().displayLanguage,
            scrollBehavior = scrollBehavior,
            onBack = actions::goBack,
        )
    }
}

/**
 * The screen in compiled Compose form, as the restart lambdas call it with their composer; its JVM
 * name differs from the composable's, which compiles to the same parameters.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@JvmName("LanguageScreenContentCompiled")
fun LanguageScreenContent(actions: LanguageActions, modifier: Modifier, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { LanguageScreenContent(actions, modifier) }
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
