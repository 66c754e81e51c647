/*
 * Renders each title and partially formatted value pair as a centred column of two texts inside a
 * flow row. The title is resolved through ComposeStrings, and the value is converted to an
 * annotated string. Colours, typography and spacing all come from the widget theme locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vellerex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import formattedtext.toAnnotatedString
import kotlinx.collections.immutable.ImmutableList
import lambdas.ComposeStrings
import text.TitleText
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

class PartiallyFormattedTextRow(
    private val items: ImmutableList<Pair<TitleText, PartiallyFormatedText>>,
) {

    /**
     * This is declared as a FlowRowScope extension, so it can only be called inside a flow row's
     * content, where each emitted column is one row item.
     */
    @Composable
    fun FlowRowScope.invoke() {
        // Items are emitted in list order, and an empty list emits nothing.
        items.forEach { (title, text) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = ComposeStrings.resolve(title),
                    color = LocalWidgetColors.current.color1,
                    style = LocalWidgetTypography.current.bodyMedium,
                )

                // The heading3 span style and the current context are passed to the conversion.
                // The text as a whole uses heading4 and sits one spacing unit below its title.
                Text(
                    text = text.toAnnotatedString(
                        style = LocalWidgetTypography.current.heading3.spanStyle,
                        context = LocalContext.current,
                        null,
                    ),
                    modifier = Modifier.padding(top = Dimens.spacing),
                    color = LocalWidgetColors.current.color0,
                    style = LocalWidgetTypography.current.heading4,
                )
            }
        }
    }
}
