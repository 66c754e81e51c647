/*
 * Shows an information screen with a back-navigating title, a card of settings rows and a version
 * line at the bottom. InfoScreen collects the component's state and passes it, with the presenter,
 * into InfoContent. It also starts a coroutine that forwards each emitted label to the presenter
 * together with the current context. InfoContent works out a language label for the card before
 * laying out its column.
 */
package app.settings.ui

import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import text.stringResource
import app.resources.ResourceRefs
import app.textfield.Card
import app.textfield.TitleWithSubtitle
import app.theme2.Dimens
import app.theme2.WidgetTheme
import androidx.compose.foundation.layout.navigationBarsPadding
import locale.AppLocale
import settings.SettingsComponent
import settings.SettingsPresenter
import settings.SettingsViewState
import androidx.compose.runtime.collectAsState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoContent(
    viewState: SettingsViewState,
    presenter: SettingsPresenter,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val locale = AppLocale.get(context)
    // The first match wins. With no per-app locale set, a fixed resource string is used. For Czech
    // or English a matching resource is used. Any other language falls back to the locale's
    // display name.
    val opinions = when {
        AppCompatDelegate.getApplicationLocales().isEmpty -> stringResource(ResourceRefs.resource2131820968)
        locale.language == "cs" -> stringResource(ResourceRefs.resource2131820965)
        locale.language == "en" -> stringResource(ResourceRefs.resource2131820966)
        else -> locale.displayLanguage
    }

    Column(modifier.background(MaterialTheme.colorScheme.background)) {
        TitleWithSubtitle(
            title = stringResource(ResourceRefs.resource2131820786),
            onBackClick = presenter::navigateBack
        )

        Card(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.medium).padding(horizontal = Dimens.medium),
            shape = WidgetTheme.shapes.card
        ) {
            // The settings rows; the language row shows the chosen language.
            SettingsCardContent(viewState, presenter, opinions)(this)
        }

        // A weighted spacer inside the Column takes all leftover height, which pushes the version
        // text to the bottom edge.
        Spacer(Modifier.weight(1f))

        val pInfo: PackageInfo? =
            context.packageManager.getPackageInfo(context.packageName, 0)
        // The version name and long version code are joined into one string, then substituted into
        // the format resource. For example, name 1.2 and code 45 give the prefix, then 1.2 (45).
        val formatted = stringResource(ResourceRefs.resource2131821315).format(
            stringResource(ResourceRefs.resource2131820897) + " " + pInfo?.versionName + " (" + (pInfo?.let { it.longVersionCode })
                .toString() + ")"
        )
        Text(
            formatted,
            color = WidgetTheme.colors.color49,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(Dimens.medium).navigationBarsPadding(),
            style = WidgetTheme.typography.caption
        )
    }
}

@Composable
fun InfoScreen(screen: SettingsComponent, modifier: Modifier) {
    // Delegating through collectAsState makes this composable recompose whenever the component
    // emits a new state.
    val state by screen.state.collectAsState()
    val context = LocalContext.current
    val viewState = state
    val presenter = screen.presenter

    InfoContent(
        viewState = viewState,
        presenter = presenter,
        modifier = modifier
    )

    val labels = screen.labels
    // The collection runs until the composable leaves composition. It restarts only if a different
    // labels instance is passed.
    LaunchedEffect(labels) {
        labels.collect { label -> presenter.handleLabel(label, context) }
    }
}
