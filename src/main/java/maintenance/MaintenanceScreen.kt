/*
 * Renders the maintenance overlay from the component's state flow as a centred column of title,
 * message and the window's start and end. The texts are picked by the default locale's language.
 * The times use the short localized style in the system time zone.
 */
package maintenance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.datetime.toJavaInstant
import text.asString

/**
 * Title, message and time window of the maintenance, in Czech when the device language is Czech,
 * else in English.
 */
@Composable
fun MaintenanceScreen(screen: MaintenanceScreenState, modifier: Modifier) {
    // Collecting the flow as Compose state makes the screen recompose whenever the view model sets
    // a new window.
    val state by screen.state.collectAsState()
    // While the state is null nothing is drawn, because the function returns before the column.
    val maintenance = state ?: return
    // Only the exact code "cs" selects the Czech texts; every other language gets the English
    // ones.
    val czech = Locale.getDefault().language == "cs"
    // withZone is needed because an Instant carries no zone of its own, and the formatter needs
    // one to print date and time fields.
    val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault())

    Column(
        modifier = modifier
            .background(LocalWidgetColors.current.background)
            .padding(Dimens.spaceSmall),
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceSmall, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title and message take the same language branch, so they never mix languages.
        Text(
            text = (if (czech) maintenance.titleCS else maintenance.titleEN).asString(),
            style = LocalWidgetTypography.current.title,
            textAlign = TextAlign.Center,
        )
        Text(
            text = (if (czech) maintenance.messageCS else maintenance.messageEN).asString(),
            style = LocalWidgetTypography.current.body,
            textAlign = TextAlign.Center,
        )
        // Both ends are converted to java.time Instants, because the formatter accepts only
        // java.time types, and are then joined by an en dash.
        Text(
            text = "${formatter.format(maintenance.start.toJavaInstant())} – ${formatter.format(maintenance.end.toJavaInstant())}",
            style = LocalWidgetTypography.current.body,
            textAlign = TextAlign.Center,
        )
    }
}
