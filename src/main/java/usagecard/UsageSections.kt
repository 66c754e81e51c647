package usagecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import app.theme2.warning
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
     * the roaming detail for a package also used while roaming.
     */
    @Suppress("UNUSED_PARAMETER")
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
        CustomCard(modifier = modifier, onClick = onOpenBundleDetail) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(Dimens.horizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = resolveText(title), modifier = Modifier.weight(1f), style = typography.titleStyle)
                renewalDate?.let {
                    Text(
                        text = it.toAnnotatedString(typography.highlightStyle.toSpanStyle(), LocalContext.current),
                        style = typography.bodyStyle
                    )
                }
            }
            UsageItemRows(packages) { item ->
                if (item.isRoaming) openRoamingDetail() else onUsageExtensionActionClicked(item.type)
            }
            if (warning != UsageBundleWarning.NONE) {
                Text(
                    text = resolveText(warning.label),
                    modifier = Modifier.padding(Dimens.horizontalPadding),
                    style = typography.bodyStyle,
                    color = LocalWidgetColors.current.warning
                )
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
        CustomCard(modifier = modifier) {
            UsageItemRows(items) { item -> extensionAction(item.type) }
        }
    }
}

/** The usage the dashboard kept when a load failed. */
object UsageComposables {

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
    val context = LocalContext.current
    Column {
        items.forEachIndexed { index, item ->
            if (index > 0) {
                Separator(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(item) }
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = resolveText(item.title), modifier = Modifier.weight(1f), style = typography.bodyStyle)
                Text(
                    text = item.usageUnit.formatted.toAnnotatedString(typography.highlightStyle.toSpanStyle(), context),
                    style = typography.bodyStyle
                )
            }
        }
    }
}
