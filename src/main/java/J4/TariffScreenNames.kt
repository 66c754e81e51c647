/*
 * Connects the remaining-units warning screen to its component, listener and widgets under the
 * names the screen uses. The event flow comes from the component's warning view model and is
 * drained by tariffUnitsEffect. Back goes to the listener's close. The dialog passes its arguments
 * on under other parameter names. AttributeRow lays out the allowances as rows.
 */
package J4

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.belbera.BelbeRaListener
import app.belbera.BelbeRaViewModelBase
import app.kaktus.mobil.android.R
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.bodyBold
import formattedtext.toAnnotatedString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharedFlow
import lambdas.ComposeStrings
import resources.StringResource
import tags.TestTags
import zenlaTia.ZenlaTiaComponent
import zenlavo.HeaderBarInputItem

// The remaining-units warning screen calls its component, listener and widgets by these names.

/** The warning view model's one-off events. */
internal val ZenlaTiaComponent.scope: SharedFlow<BelbeRaViewModelBase> get() = warningViewModel.uiEventSource

/** Collects the warning's events while the screen is shown; none of them needs handling here. */
internal suspend fun SharedFlow<BelbeRaViewModelBase>.tariffUnitsEffect() {
    // The empty collector keeps the shared flow subscribed and drops every event. It suspends
    // until the calling coroutine is cancelled, so it needs a coroutine of its own.
    collect { }
}

/** Back closes the tariff flow. */
internal fun BelbeRaListener.onBack() = close()

/** Test tag of the screen's confirming button. */
internal val TestTags.actionButtonTag: StringResource get() = StringResource(R.string.actionButtonTag)

/** The dialog shown instead of an empty list: its one button confirms and also closes it. */
@Composable
internal fun showDialog(
    title: String,
    description: AnnotatedString,
    confirmButtonText: String,
    @DrawableRes confirmButtonLeadingIcon: Int,
    onConfirmDismissRequest: () -> Unit,
    modifier: Modifier,
) = j5.showDialog(
    title = title,
    message = description,
    buttonText = confirmButtonText,
    iconResource = confirmButtonLeadingIcon,
    onClick = onConfirmDismissRequest,
    modifier = modifier,
)

/** The allowances the switch would drop: each one's name with the amount left, and its date when it has one. */
@Composable
internal fun AttributeRow(attributes: ImmutableList<HeaderBarInputItem>) {
    // Colors and typography are read once from the composition locals and shared by every row.
    val colors = LocalWidgetColors.current
    val typography = LocalWidgetTypography.current
    Column(Modifier.fillMaxWidth()) {
        // There is one row per item, in list order; an empty list draws an empty column.
        attributes.forEach { item ->
            Row(Modifier.fillMaxWidth().padding(bottom = Dimens.paddingDefault)) {
                // The name takes the weight, so it fills whatever width the amount column leaves.
                Text(ComposeStrings.resolve(item.name), Modifier.weight(1f), color = colors.textPrimary, style = typography.body)
                Column {
                    // The formatted amount becomes styled text with the bold body style as its
                    // span style, over the plain body style.
                    Text(
                        item.formattedUnit.toAnnotatedString(typography.bodyBold.toSpanStyle(), LocalContext.current),
                        color = colors.textPrimary,
                        style = typography.body,
                    )
                    // The date line appears only for items that have a date, in the secondary
                    // color and caption style.
                    item.date?.let { Text(ComposeStrings.resolve(it), color = colors.textSecondary, style = typography.caption) }
                }
            }
        }
    }
}
