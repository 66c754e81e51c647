/*
 * Composes the dashboard's usage cards. Every card lists its counters through the private
 * UsageItemRows, which draws one clickable row per item and routes each tap to a handler the card
 * supplies. The bundle card adds a clickable header with an optional renewal date and icon, plus a
 * warning row, while the list cards wrap the rows alone. SpecialUsageList adapts the dashboard's
 * parameter names to another overload and copies the items into an immutable list.
 */
package usagecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.common.UsageBundleWarning
import app.kaktus.mobil.feature.data.model.ui.dashboard.SpecialUsageItem
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.kaktus.mobil.feature.data.model.ui.packages.PackageExpirationIcon
import app.textfield.CustomCard
import app.textfield.Separator
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.bodyStyle
import app.theme2.highlightStyle
import app.theme2.titleStyle
import formattedtext.toAnnotatedString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import text.TitleText
import text.resolveText
import usage.UsageType

/** The dashboard's usage cards: a bundle with its packages, and a group of single counters. */
object UsageSections {

    /**
     * A bundle: its [title] and [renewalDate], one row per package, and the [warning] line unless
     * it is NONE. A tap on the card opens the bundle; a tap on a package opens its usage type, or
     * the roaming detail for a package also used while roaming. As the compiled card
     * (usagecard/UsageCardContent.kt) draws them: the [icon] of the date before it, a separator
     * under the header, and the warning under a separator with its icon, the first warning in the
     * action colour (a tap on it is a tap on the card).
     */
    @Composable
    fun showBundleWarning(
        packages: ImmutableList<UsageItem>,
        title: TitleText,
        renewalDate: PartiallyFormatedText?,
        icon: PackageExpirationIcon?,
        warning: UsageBundleWarning,
        onOpenBundleDetail: () -> Unit,
        onUsageExtensionActionClicked: (UsageType) -> Unit,
        modifier: Modifier,
        openRoamingDetail: () -> Unit,
    ) {
        val typography = LocalWidgetTypography.current
        // The whole card opens the bundle, but package rows carry their own clickable, which takes
        // taps on them first, so only the header and warning areas reach this handler.
        CustomCard(modifier = modifier, onClick = onOpenBundleDetail) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(Dimens.horizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = resolveText(title), modifier = Modifier.weight(1f), style = typography.titleStyle)
                // Without a renewal date the header shows the title alone: neither icon nor date
                // is drawn, whatever icon holds.
                renewalDate?.let {
                    // The compiled card picks the icon by position: the second (CALENDAR) and the third (RELOAD).
                    val iconRes = when (icon?.ordinal) {
                        1 -> R.drawable.ic_refresh_nodata
                        2 -> R.drawable.ic_refresh_updated
                        else -> null
                    }
                    // A null icon, or one in any position other than the second or third, draws no
                    // icon, but the date still appears.
                    if (iconRes != null) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.horizontalPadding),
                            tint = Color.Unspecified
                        )
                    }
                    Text(
                        text = it.toAnnotatedString(typography.highlightStyle.toSpanStyle(), LocalContext.current),
                        style = typography.bodyStyle
                    )
                }
            }
            // This separator is drawn even when packages is empty, which leaves the header and a
            // line.
            Separator(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
            // isRoaming is checked before the type: a roaming DATA package opens the roaming
            // detail and never reaches onUsageExtensionActionClicked.
            UsageItemRows(packages) { item ->
                if (item.isRoaming) openRoamingDetail() else onUsageExtensionActionClicked(item.type)
            }
            // NONE draws neither the second separator nor the warning row.
            if (warning != UsageBundleWarning.NONE) {
                Separator(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
                // Highlighting follows declaration order: the constant at ordinal 0 gets the
                // circled icon and the action colour, and every other non-NONE constant gets the
                // plain icon and the text colour. Reordering UsageBundleWarning changes which
                // warning is highlighted.
                val missing = warning.ordinal == 0
                Row(
                    modifier = Modifier.fillMaxWidth().padding(Dimens.horizontalPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(if (missing) R.drawable.ic_info_circle else R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.horizontalPadding),
                        tint = Color.Unspecified
                    )
                    Text(
                        text = resolveText(warning.label),
                        modifier = Modifier.padding(start = Dimens.sectionSpacing),
                        style = typography.bodyStyle,
                        color = if (missing) LocalWidgetColors.current.actionColor else LocalWidgetColors.current.textColor
                    )
                }
            }
        }
    }

    /** Single counters of one usage type; a tap on a row runs [extensionAction] with its type. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun showBundleList(
        items: ImmutableList<UsageItem>,
        extensionAction: (UsageType) -> Unit,
        modifier: Modifier,
        isLoginUserValidated: Boolean,
    ) {
        // No onClick is given, so only the rows react to taps here.
        CustomCard(modifier = modifier) {
            UsageItemRows(items) { item -> extensionAction(item.type) }
        }
    }
}

/** The usage the dashboard kept when a load failed. */
object UsageComposables {

    /**
     * Draws the kept items as the same rows a bundle uses, without a header or warning; a tap
     * forwards the row's type.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun showUsageList(
        items: ImmutableList<UsageItem>,
        modifier: Modifier,
        isLoginUserValidated: Boolean,
        onUsageExtensionClicked: (UsageType) -> Unit,
    ) {
        CustomCard(modifier = modifier) {
            UsageItemRows(items) { item -> onUsageExtensionClicked(item.type) }
        }
    }
}

/** The dashboard's special usage group, under the names it passes. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpecialUsageList(
    items: List<SpecialUsageItem>,
    onUsageExtensionActionClicked: (UsageType) -> Unit,
    modifier: Modifier,
    isLoginUserValidated: Boolean,
) = SpecialUsageList(data = items.toImmutableList(), onClick = onUsageExtensionActionClicked, modifier = modifier)

/** One row per item, separators between them: the title and what is left. */
@Composable
private fun UsageItemRows(items: List<UsageItem>, onClick: (UsageItem) -> Unit) {
    val typography = LocalWidgetTypography.current
    // The Context is read once here and shared by every row's formatting.
    val context = LocalContext.current
    Column {
        // An empty list composes an empty Column. Separators go only between rows: three items
        // give two separators, with none above the first row or below the last.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                Separator(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
            }
            // clickable comes before padding, so the row's padded margin also takes the tap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(item) }
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The title takes weight 1f, which pushes the amount to the row's end.
                Text(text = resolveText(item.title), modifier = Modifier.weight(1f), style = typography.bodyStyle)
                // The unit's formatted text is shown, and its formatted parts get the highlight
                // span style.
                Text(
                    text = item.usageUnit.formatted.toAnnotatedString(typography.highlightStyle.toSpanStyle(), context),
                    style = typography.bodyStyle
                )
            }
        }
    }
}
