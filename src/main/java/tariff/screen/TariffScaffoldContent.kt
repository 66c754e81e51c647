/*
 * Builds the tariff screen body below the scaffold padding in one of two layouts. With no
 * highlighted items it shows a centred, scrollable empty message with an icon and a retry button
 * wired to onRetry. Otherwise a lazy list of the highlighted items takes all remaining height, and
 * a shadowed bottom bar under it holds a button for the selected item that calls
 * onSecondaryAction, with a divider above the button and an optional one below.
 */
package tariff.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import text.resolveText
import text.stringResource as textResource
import app.resources.ResourceRefs
import app.testtags.TestTagRefs
import app.textfield.ActionButton
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import zenlavo.SoldeNorUiData
import zenlavo.TariffUiDataItem

@Suppress("UNCHECKED_CAST")
@Composable
fun TariffScaffoldContent(
    tariffData: SoldeNorUiData,
    contentPadding: PaddingValues,
    onRetry: () -> Unit,
    onItemClick: (TariffUiDataItem) -> Unit,
    onSecondaryAction: () -> Unit,
    showDivider: Boolean,
    scaffoldPadding: PaddingValues
) {
    Column(modifier = Modifier.padding(scaffoldPadding)) {
        // The layout choice rests only on highlightedItems; the selected item plays no part in it.
        if (tariffData.highlightedItems.isEmpty()) {
            // verticalScroll keeps the centred message reachable when the screen is too short to
            // fit it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.paddingLarge),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(2131231019),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(Modifier.height(Dimens.spacingLarge))
                Text(
                    text = textResource(ResourceRefs.tariffListEmptyMessage),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body
                )
                Spacer(Modifier.height(Dimens.spacingLarge))
                val retryModifier = Modifier.padding(horizontal = Dimens.paddingSmall)
                // These are the positional arguments of ButtonColors.copy: container, content,
                // disabled container and disabled content colours, so textOnButton is the text
                // colour in both states.
                val retryColors = ButtonDefaults.buttonColors().copy(
                    LocalAppColors.current.buttonSecondary,
                    LocalAppColors.current.textOnButton,
                    LocalAppColors.current.buttonSecondaryDisabled,
                    LocalAppColors.current.textOnButton
                )
                ActionButton(
                    onRetry,
                    textResource(ResourceRefs.retryButton),
                    retryModifier,
                    retryColors
                )
            }
        } else {
            // weight(1f) gives the list whatever height the bottom bar leaves, which keeps the bar
            // pinned at the bottom. The kind 0 handler is a one-argument function, so it can stand
            // in for the LazyListScope receiver lambda; this unchecked cast is why the whole
            // function suppresses the warning.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = contentPadding,
                content = TariffActionHandler(tariffData, onItemClick) as LazyListScope.() -> Unit
            )
            // The shadow uses paddingDefault as its elevation and the same rectangle shape as the
            // surface background.
            Column(
                modifier = Modifier
                    .shadow(elevation = Dimens.paddingDefault, shape = RectangleShape)
                    .background(LocalAppColors.current.surface, RectangleShape)
            ) {
                HorizontalDivider(color = LocalAppColors.current.divider)
                // Falls back to the formatted product name when the item has no own button text.
                val buttonText = tariffData.selectedItem()?.buttonText?.let { resolveText(it) }
                    ?: stringResource(
                        2131821356,
                        tariffData.selectedItem()?.product?.name?.let { resolveText(it) }.toString()
                    )
                // The button fills the width and carries a test tag read from a text resource.
                ActionButton(
                    onSecondaryAction,
                    buttonText,
                    Modifier
                        .fillMaxWidth()
                        .padding(Dimens.paddingDefault)
                        .testTag(textResource(TestTagRefs.soldeNorButton))
                )
                // showDivider comes from the enabled flag of PullToRefreshContent; here it only
                // adds a divider below the button.
                if (showDivider) {
                    HorizontalDivider(color = LocalAppColors.current.divider)
                }
            }
        }
    }
}
