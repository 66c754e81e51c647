package usagecard

import dashboardui.RefreshClick
import dashboardui.UsageTypeClick
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.kaktus.mobil.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.kaktus.mobil.feature.data.model.ui.common.UsageBundleWarning
import app.textfield.Separator
import contactpermission.ViewProviderThunk
import formattedtext.toAnnotatedString
import app.widgetconfig.ReceiverLambda
import garmelio.PackageRefreshType
import lambdas.ComposeStrings
import kotlinx.collections.immutable.ImmutableList
import text.TitleText
import app.theme2.Dimens
import app.theme2.ColorPalette as WidgetColors
import app.theme2.WidgetTheme
import app.theme2.CustomTypography as WidgetTypography
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.bodyStyle
import app.theme2.titleStyle
import app.theme2.warning

/**
 * Card body for a list of usage items. It draws a header with the title and an optional subtitle,
 * then one row per item, then a status line chosen by status. The object itself is the content
 * function, so it can be passed wherever a column content lambda is expected.
 */
class UsageCardContent(
    val usageItems: ImmutableList<UsageItem>,
    val status: UsageBundleWarning,
    val onMoreClick: RefreshClick,
    val title: TitleText,
    val subtitle: PartiallyFormatedText?,
    val trend: PackageRefreshType?,
    val onItemClick: UsageTypeClick
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // Outer column holding the header, the usage rows and the status line
        Column {
            // The state object is created from 0 only once and kept across passes.
            val expandedState = remember { mutableIntStateOf(0) }

            val horizontalPadding = Dimens.horizontalPadding
            val verticalPadding = Dimens.verticalPadding
            // This is built once, like the state above, so the listener keeps holding the same
            // expandedState object across passes. Creating it inline would hand the header
            // modifier a new lambda on every pass.
            val sizeListener = remember { ReceiverLambda(10, expandedState) }
            @Suppress("UNCHECKED_CAST")
            val headerModifier = Modifier
                .padding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                .fillMaxWidth()
                .onGloballyPositioned(sizeListener as (LayoutCoordinates) -> Unit)

            // Header row: title and the trailing subtitle block
            Row(headerModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                val titleText = ComposeStrings.resolve(title)
                val titleStyle = LocalWidgetTypography.current.titleStyle
                // The title takes the row width left by the trailing block.
                Text(titleText, Modifier.weight(1f), overflow = TextOverflow.Ellipsis, maxLines = 2, style = titleStyle)

                val sectionSpacing = Dimens.sectionSpacing
                Row(
                    Modifier.padding(start = sectionSpacing),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val subtitle = this@UsageCardContent.subtitle
                    // Both subtitle and trend must be non-null for anything here to show. With
                    // trend null, the subtitle text is left out too.
                    if (subtitle != null) {
                        val refreshEntry = trend
                        if (refreshEntry != null) {
                            // This dispatches on the ordinal, so the order of PackageRefreshType
                            // constants decides the icon. Ordinal 1 draws ic_refresh_nodata and 2
                            // draws ic_refresh_updated. Any other ordinal draws no icon but still
                            // shows the subtitle text.
                            when (refreshEntry.ordinal) {
                                1 -> Icon(
                                    painterResource(R.drawable.ic_refresh_nodata), null,
                                    Modifier.size(horizontalPadding), Color.Unspecified
                                )
                                2 -> Icon(
                                    painterResource(R.drawable.ic_refresh_updated), null,
                                    Modifier.size(horizontalPadding), Color.Unspecified
                                )
                                else -> Unit
                            }
                            val bodyStyle = LocalWidgetTypography.current.bodyStyle
                            val emphasisColor = LocalWidgetColors.current.emphasisColor
                            val subtitleText = subtitle.toAnnotatedString(
                                bodyStyle.toSpanStyle().copy(color = emphasisColor),
                                LocalContext.current, null
                            )
                            val captionStyle = LocalWidgetTypography.current.caption
                            val textColor = LocalWidgetColors.current.textColor
                            Text(
                                subtitleText, Modifier.padding(start = sectionSpacing), textColor,
                                overflow = TextOverflow.Ellipsis, maxLines = 1, style = captionStyle,
                            )
                        }
                    }
                }
            }
            // This separator under the header is drawn even when usageItems is empty.
            Separator(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding))

            usageItems.forEachIndexed { index, item ->
                // index > 0 puts a separator only between rows: three items give two separators,
                // and one item gives none.
                if (index > 0 && index < usageItems.size) {
                    Separator(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
                }
                // Each row is clickable with its own UsageItemClickAction capturing that item, so
                // a click passes the row's own item to onItemClick.
                val itemModifier = Modifier
                    .clickable(onClick = UsageItemClickAction(onItemClick, item))
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(top = Dimens.verticalPadding, bottom = Dimens.bottomPadding)
                UsageSections.showDetails(
                    item.title, item.timestamp, item.usageText, item.sectionType, item.withSections, item.images,
                    item.supportedIconTokens, itemModifier, item.expirationDate,
                )
            }

            val status = this@UsageCardContent.status
            // A separator goes above the status line only for states other than NONE.
            if (status != UsageBundleWarning.NONE) {
                Separator(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
            }
            val statusLabel = status.label
            val statusPadding = Dimens.horizontalPadding
            val statusModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = statusPadding)
                .padding(top = Dimens.verticalPadding, bottom = statusPadding)
            // Ordinal 0 gives a clickable row with the info icon and the label in the action
            // color. Ordinal 1 gives a plain row with the label in the text color, and 2 draws
            // nothing. Any further constant throws, so adding one to UsageBundleWarning needs a
            // branch here.
            when (status.ordinal) {
                0 -> {
                    // The click wrapper is rebuilt only when onMoreClick changes.
                    val clickAction = remember(onMoreClick) { ViewProviderThunk(2, onMoreClick) }
                    Row(
                        statusModifier.clickable(onClick = clickAction),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_info_circle), null,
                            Modifier.size(statusPadding), Color.Unspecified
                        )
                        Spacer(Modifier.width(Dimens.sectionSpacing))
                        // A null label shows as empty text, while the icon and spacer are still
                        // drawn.
                        val labelText = statusLabel?.let { ComposeStrings.resolve(it) } ?: ""
                        val warningStyle = LocalWidgetTypography.current.warning
                        Text(labelText, color = LocalWidgetColors.current.actionColor, style = warningStyle)
                    }
                }
                1 -> {
                    Row(statusModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                        Icon(
                            painterResource(2131230978), null,
                            Modifier.size(statusPadding), Color.Unspecified
                        )
                        Spacer(Modifier.width(Dimens.sectionSpacing))
                        val labelText = statusLabel?.let { ComposeStrings.resolve(it) } ?: ""
                        val labelStyle = LocalWidgetTypography.current.label
                        Text(labelText, color = LocalWidgetColors.current.textColor, style = labelStyle)
                    }
                }
                2 -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
