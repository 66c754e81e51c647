/*
 * Builds the widget's Glance UI from a WidgetState. content wraps everything in a scaffold that
 * opens MainActivity on tap, then shows one of three views: the error message, a spinner while
 * loading, or the item grid for a successful BraleTorUiData. blockList draws a header with a label
 * and the update time. It then lays items out two per row, each through detailRow, which pairs a
 * header composable with a title and a value line.
 */
package braletor

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import components.MessageText
import components.ProgressIndicator
import app.kaktus.mobil.android.MainActivity
import app.theme2.Dimens
import app.theme2.LocalGlanceColors as LocalWidgetColors
import app.theme2.LocalGlanceTypography as LocalWidgetTypography
import app.widget.data.CreditInfoWidgetUiDataItem
import app.widget.data.BraleTorUiData
import app.widget.data.UsageWidgetUiDataItem
import widgetstate.WidgetState.Loading as WidgetLoadingState
import widgetstate.WidgetState
import widgetstate.WidgetViewStateError
import widgetstate.WidgetViewStateSuccess

/**
 * A success whose data is not a BraleTorUiData matches no drawing branch and leaves the centered
 * box empty.
 */
@Composable
fun content(state: WidgetState) {
    // Any tap on the widget launches MainActivity with no parameters. Horizontal padding is zero,
    // so the only side insets are the contentPadding values applied in blockList.
    Scaffold(
        modifier = GlanceModifier.fillMaxSize().clickable(actionStartActivity<MainActivity>(actionParametersOf())),
        backgroundColor = LocalWidgetColors.current.background,
        horizontalPadding = 0.dp
    ) {
        Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when (state) {
                is WidgetViewStateError -> MessageText(state.errorMessage)
                // Loading is matched by equality rather than by type, and the spinner is sized
                // like the item icons.
                WidgetLoadingState -> CircularProgressIndicator(
                    modifier = GlanceModifier.size(Dimens.iconSize),
                    color = LocalWidgetColors.current.normalColor
                )
                is WidgetViewStateSuccess -> {
                    (state.data as? BraleTorUiData)?.let { blockList(it, GlanceModifier.fillMaxSize()) }
                }
            }
        }
    }
}

/**
 * Places a header composable to the left of a text column. The title is clipped to one line, and
 * value and subtitle sit side by side under it, with the subtitle omitted when null.
 */
@Composable
fun detailRow(
    header: @Composable () -> Unit,
    title: String,
    value: String,
    subtitle: String?,
    modifier: GlanceModifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        header()
        Column(modifier = GlanceModifier.padding(Dimens.itemPadding)) {
            Text(
                text = title,
                style = LocalWidgetTypography.current.title.copy(color = LocalWidgetColors.current.primaryText),
                maxLines = 1
            )
            Row {
                // Value and subtitle use the default text style, unlike the styled title above
                // them.
                Text(text = value)
                if (subtitle != null) {
                    Text(text = subtitle)
                }
            }
        }
    }
}

/**
 * Draws the success layout: a one-line header row, then a column of item rows that share the
 * remaining height evenly through defaultWeight.
 */
@Composable
fun blockList(block: BraleTorUiData, modifier: GlanceModifier) {
    // Items are shown side by side, grouped into rows
    val rows = block.items.chunked(2)
    Column(modifier = modifier) {
        val context = LocalContext.current
        // Both header texts are weighted, so they split the width equally, with the label on the
        // left and the update time right-aligned.
        Row(
            modifier = GlanceModifier.fillMaxWidth()
                .padding(start = Dimens.contentPadding, top = Dimens.contentPadding, end = Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label text is looked up from a string resource by its numeric id.
            val label = context.getString(2131821436)
            Text(
                text = label,
                modifier = GlanceModifier.defaultWeight(),
                style = LocalWidgetTypography.current.title.copy(color = LocalWidgetColors.current.primaryText),
                maxLines = 1
            )
            // updatedAt is resolved with the current context into display text.
            val updatedAt = block.updatedAt.resolve(context)
            Text(
                text = updatedAt,
                modifier = GlanceModifier.defaultWeight(),
                style = LocalWidgetTypography.current.body.copy(
                    color = LocalWidgetColors.current.secondaryText,
                    textAlign = TextAlign.End
                ),
                maxLines = 1
            )
        }
        // The item area fills the space left under the header, and each row inside it gets an
        // equal share of that height.
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(
                start = Dimens.contentPadding,
                top = Dimens.itemPadding,
                end = Dimens.contentPadding,
                bottom = Dimens.contentPadding
            )
        ) {
            rows.forEachIndexed { index, row ->
                Row(
                    modifier = GlanceModifier.fillMaxWidth().defaultWeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An item of any type other than the two handled below draws nothing, so the
                    // row's other weighted item takes the whole width.
                    for (item in row) {
                        when (item) {
                            is CreditInfoWidgetUiDataItem -> {
                                // Credit items show a fixed icon, a resource title, the whole part
                                // as the value, and the fraction plus unit as the subtitle. A null
                                // fractionPart becomes empty, so the subtitle still starts with a
                                // space: a unit resolving to MB gives " MB".
                                detailRow(
                                    {
                                        Image(
                                            provider = ImageProvider(2131230905),
                                            contentDescription = "",
                                            modifier = GlanceModifier.size(Dimens.iconSize)
                                        )
                                    },
                                    context.getString(2131821281),
                                    item.wholePart,
                                    "${item.fractionPart ?: ""} ${item.unit.resolve(context)}",
                                    GlanceModifier.defaultWeight()
                                )
                            }
                            is UsageWidgetUiDataItem -> {
                                // Usage items draw a progress indicator of percentRemaining,
                                // tinted with the low color when showLowWarning is set and with
                                // the normal color otherwise. The subtitle gets a leading space so
                                // it stays apart from the value.
                                detailRow(
                                    {
                                        ProgressIndicator(
                                            item.percentRemaining,
                                            if (item.showLowWarning) {
                                                LocalWidgetColors.current.lowColor.getColor(context)
                                            } else {
                                                LocalWidgetColors.current.normalColor.getColor(context)
                                            },
                                            GlanceModifier.size(Dimens.iconSize)
                                        )
                                    },
                                    item.title.resolve(context),
                                    item.remainingUnits.resolve(context),
                                    " ${item.unitType.resolve(context)}",
                                    GlanceModifier.defaultWeight()
                                )
                            }
                        }
                    }
                }
                // Divider between rows, not after the last one
                if (index < rows.size - 1) {
                    // The divider is a 1 dp full-width box. With three rows it is drawn after
                    // index 0 and index 1 only.
                    Box(
                        modifier = GlanceModifier.height(1.dp).fillMaxWidth()
                            .padding(horizontal = Dimens.contentPadding)
                            .background(LocalWidgetColors.current.divider)
                    ) {}
                }
            }
        }
    }
}
