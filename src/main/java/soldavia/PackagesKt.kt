/*
 * Renders a list of packages in Compose. PackageList goes through each Package in order and draws
 * its items through PackageItemList. It then draws a PackageCard when the package's expiration
 * text resolves to a non-empty string, then at most one action button chosen by
 * turboButtonActions, and a separator between packages. PackageItemList draws one row per item: a
 * progress indicator colored by the item's ratio, the amount text, and an optional subtitle, badge
 * and note. PackageCard shows the title with an optional tooltip icon, an icon picked by the icon
 * type's ordinal beside the expiration text, and a switch wired to the card-click callback. A null
 * callback hides the switch or button it would drive.
 */
package soldavia

import garmelio.PackageStatus
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.packages.PackageItem
import app.textfield.ActionButton
import app.textfield.CustomCard as InfoCard
import components.PackageProgressIndicator
import app.textfield.Separator
import controls.appSwitchColors
import formattedtext.toAnnotatedString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import resources.PackageTexts as r
import spacing.HorizontalSpace
import text.stringResource as composeString
import text.resolveText as composeText
import app.theme2.Dimens
import app.theme2.LocalWidgetShapes as LocalAppShapes
import app.theme2.LocalWidgetColors as LocalColorPalette
import app.theme2.LocalWidgetTypography as LocalCustomTypography
import app.theme2.bodyBold
import app.theme2.titleBold

/**
 * Draws one package's summary under a leading divider. A left column holds the title and
 * expiration, and a switch sits on the right. The opt-in is needed because TooltipBox and
 * rememberTooltipState are experimental Material 3 APIs. When onPackageCardClick is null the
 * switch is hidden, even if isSwitchVisible is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackageCard(
    pack: Package,
    onPackageCardClick: ((Package) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Separator(
            modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical),
            color = LocalColorPalette.current.divider,
        )
        Row(
            modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight 0.8 here and 0.2 on the switch split the row's width 80/20 when both are
            // shown.
            Column(modifier = Modifier.weight(0.8f)) {
                val title = pack.title
                // When the title is null the whole row is skipped, including the tooltip icon, so
                // hasTooltip has no effect on a package without a title.
                if (title != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = composeText(title),
                            style = LocalCustomTypography.current.titleBold.copy(
                                color = LocalColorPalette.current.textPrimary,
                            ),
                        )
                        if (pack.hasTooltip) {
                            HorizontalSpace(Modifier.width(Dimens.spacingSmall))
                            // The scope and tooltip state are only remembered while hasTooltip is
                            // true. The tooltip is opened from a coroutine because
                            // TooltipState.show is a suspend function.
                            val scope = rememberCoroutineScope()
                            val tooltipState = rememberTooltipState()
                            // With focusable and enableUserInput both false, the box does not open
                            // the tooltip on long press or hover by itself. It opens only through
                            // the icon's clickable handler below.
                            TooltipBox(
                                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                                tooltip = {
                                    PlainTooltip {
                                        Text(text = composeString(r.package_tooltip))
                                    }
                                },
                                state = tooltipState,
                                focusable = false,
                                enableUserInput = false,
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.Info,
                                    contentDescription = null,
                                    modifier = Modifier.clickable { scope.launch { tooltipState.show() } },
                                )
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier.padding(vertical = Dimens.paddingSmall),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon shown depends on the package type.
                    when (pack.iconType.ordinal) {
                        // Branches follow the enum's declaration order, so reordering its
                        // constants changes which drawable appears. Ordinal 0 draws nothing,
                        // leaving only the expiration text in the row. Ordinals 1 to 3 each draw a
                        // fixed drawable at iconSize, and Color.Unspecified leaves the drawable's
                        // own colors untinted.
                        0 -> Unit
                        1 -> Icon(
                            painter = painterResource(2131230889),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.iconSize),
                            tint = Color.Unspecified,
                        )
                        2 -> Icon(
                            painter = painterResource(2131230951),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.iconSize),
                            tint = Color.Unspecified,
                        )
                        3 -> Icon(
                            painter = painterResource(2131230977),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.iconSize),
                            tint = Color.Unspecified,
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The span style passed to toAnnotatedString is bodyBold recolored to
                    // textPrimary, while the base style is bodySmall in textSecondary. Parts drawn
                    // with the span style therefore differ from the rest in both weight and color.
                    val context = LocalContext.current
                    Text(
                        text = pack.packageExpiration.toAnnotatedString(
                            LocalCustomTypography.current.bodyBold.toSpanStyle()
                                .copy(color = LocalColorPalette.current.textPrimary),
                            context,
                            null,
                        ),
                        style = LocalCustomTypography.current.bodySmall.copy(
                            color = LocalColorPalette.current.textSecondary,
                        ),
                    )
                }
            }
            // The switch is always drawn checked and enabled. Toggling it does not change its own
            // state here; it only calls onPackageCardClick with this package, so any visible
            // change depends on the caller changing the data.
            if (pack.isSwitchVisible && onPackageCardClick != null) {
                Switch(
                    checked = true,
                    onCheckedChange = { onPackageCardClick(pack) },
                    modifier = Modifier.weight(0.2f),
                    thumbContent = {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(SwitchDefaults.IconSize),
                        )
                    },
                    enabled = true,
                    colors = appSwitchColors(),
                )
            }
        }
    }
}

/**
 * Lays out every package in list order: its items, then the card, then an optional button, then a
 * separator. isTurboActive is passed unchanged to every item's progress indicator.
 * onPackageCardClick drives both the card's switch and the cancel-renewal button, while
 * onPackageClick drives only the deactivate button.
 */
@Composable
fun PackageList(
    packages: ImmutableList<Package>,
    onPackageCardClick: ((Package) -> Unit)?,
    onPackageClick: ((Package) -> Unit)?,
    isTurboActive: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        packages.forEachIndexed { index, pack ->
            PackageItemList(
                packageItems = pack.packageItems,
                isTurboActive = isTurboActive,
            )

            // The expiration text is resolved against the current Context just to decide
            // visibility. When completeText resolves to an empty string, the package still shows
            // its items and any button, but without the card and the card's leading divider.
            val context = LocalContext.current
            val expirationText = pack.packageExpiration.completeText.resolve(context)

            if (expirationText.isNotEmpty()) {
                PackageCard(
                    pack = pack,
                    onPackageCardClick = onPackageCardClick,
                )
            }

            // Exactly one branch runs per package. TURN_OFF_RENEWAL uses onPackageCardClick and
            // DEACTIVATE uses onPackageClick, and each button is skipped when its callback is
            // null. Any other status draws no button.
            when (pack.turboButtonActions) {
                PackageStatus.TURN_OFF_RENEWAL -> if (onPackageCardClick != null) {
                    // Both buttons use the same secondary palette. The disabled content color
                    // equals the enabled one, so only the container color changes when disabled.
                    ActionButton(
                        onClick = { onPackageCardClick(pack) },
                        text = composeString(r.cancel_renewal),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.paddingHorizontal)
                            .padding(top = Dimens.paddingVertical),
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = LocalColorPalette.current.buttonSecondary,
                            contentColor = LocalColorPalette.current.onButtonSecondary,
                            disabledContainerColor = LocalColorPalette.current.buttonSecondaryDisabled,
                            disabledContentColor = LocalColorPalette.current.onButtonSecondary,
                        ),
                    )
                }

                PackageStatus.DEACTIVATE -> if (onPackageClick != null) {
                    ActionButton(
                        onClick = { onPackageClick(pack) },
                        text = composeString(r.deactivate),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.paddingHorizontal)
                            .padding(top = Dimens.paddingVertical),
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = LocalColorPalette.current.buttonSecondary,
                            contentColor = LocalColorPalette.current.onButtonSecondary,
                            disabledContainerColor = LocalColorPalette.current.buttonSecondaryDisabled,
                            disabledContentColor = LocalColorPalette.current.onButtonSecondary,
                        ),
                    )
                }

                else -> Unit
            }

            // A separator is drawn only between packages. With three packages, indices 0 and 1 get
            // one and index 2 does not. With an empty list the loop never runs, so the Column
            // stays empty.
            if (index < packages.size - 1) {
                Separator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.paddingVertical),
                    thickness = Dimens.dividerThickness,
                    color = LocalColorPalette.current.divider,
                )
            }
        }
    }
}

/**
 * Draws one row per PackageItem, with a divider between rows but not after the last. Each row
 * reads the palette and typography locals directly, so the same item can look different under
 * another theme.
 */
@Composable
fun PackageItemList(
    packageItems: ImmutableList<PackageItem>,
    isTurboActive: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        packageItems.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.padding(
                    start = Dimens.paddingHorizontal,
                    top = Dimens.paddingVertical,
                    end = Dimens.paddingHorizontal,
                ),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The comparison is strict. A ratio value of 0.15 picks progressLow, while exactly
                // 0.2 picks progressNormal.
                val ratio = item.ratio
                // Less than a fifth remaining is shown in the low color.
                PackageProgressIndicator(
                    progress = ratio.value,
                    isTurboActive = isTurboActive,
                    color = if (ratio.value < 0.2) {
                        LocalColorPalette.current.progressLow
                    } else {
                        LocalColorPalette.current.progressNormal
                    },
                )
                // The Box fills the rest of the row after the indicator and the medium spacing.
                // The note is layered in the same box at its top-right corner rather than laid out
                // beside the text column.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Column {
                        // The amount uses bodyLarge in textPrimary as its base, with bodyMedium as
                        // the span style handed to toAnnotatedString.
                        Text(
                            text = ratio.amount.formattedText.toAnnotatedString(
                                LocalCustomTypography.current.bodyMedium.toSpanStyle(),
                                LocalContext.current,
                                null,
                            ),
                            color = LocalColorPalette.current.textPrimary,
                            style = LocalCustomTypography.current.bodyLarge,
                        )
                        val subtitle = item.subtitle
                        if (subtitle != null) {
                            // The subtitle uses the same bold, textPrimary span style as the
                            // card's expiration text, over a bodySmall base in textSecondary.
                            Text(
                                text = subtitle.toAnnotatedString(
                                    LocalCustomTypography.current.bodyBold.toSpanStyle()
                                        .copy(color = LocalColorPalette.current.textPrimary),
                                    LocalContext.current,
                                    null,
                                ),
                                color = LocalColorPalette.current.textSecondary,
                                style = LocalCustomTypography.current.bodySmall,
                            )
                        }
                        val badge = item.badge
                        if (badge != null) {
                            // The badge is wrapped in the aliased card with the small shape and
                            // badgeBackground, offset from the text above by spacingSmall.
                            InfoCard(
                                modifier = Modifier.padding(top = Dimens.spacingSmall),
                                shape = LocalAppShapes.current.small,
                                containerColor = LocalColorPalette.current.badgeBackground,
                            ) {
                                Text(text = composeText(badge))
                            }
                        }
                    }
                    val noteText = item.note
                    // The if-expression keeps composeText from being called with null. The check
                    // below then draws the note only when a value was resolved.
                    val note = if (noteText != null) composeText(noteText) else null
                    if (note != null) {
                        Text(
                            text = note,
                            modifier = Modifier.align(Alignment.TopEnd),
                            color = LocalColorPalette.current.textPrimary,
                            style = LocalCustomTypography.current.bodyBold,
                        )
                    }
                }
            }
            // Uses the same between-rows rule as PackageList. In PackageList, the PackageCard that
            // follows the last item brings its own divider, so items and card are still visually
            // separated.
            if (index < packageItems.size - 1) {
                Separator(
                    modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical),
                    color = LocalColorPalette.current.divider,
                )
            }
        }
    }
}
