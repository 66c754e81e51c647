/*
 * Hosts the package picker in a modal bottom sheet and renders its content. The screen composable
 * collects the component's state flow, sends dismissal to the view model, and passes the state and
 * the view model to BottomSheetContent. A launched effect keeps the component's separate flow
 * collected. MelbeLiaContent lays out a scrollable column with a title, a subtitle with
 * highlighted parts, one selectable card per package and a purchase button, and sends every tap to
 * the actions interface.
 */
package bridavio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import text.asString
import formattedtext.toAnnotatedString
import app.textfield.ActionButton
import app.textfield.CustomModalBottomSheet
import app.roaming.packagepicker.MelbeLiaComponent
import app.textfield.showItemCard as ShowItemCard
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.theme2.highlight
import app.roaming.packagepicker.BottomSheetMelbeLiaView
import app.roaming.packagepicker.BottomSheetMelbeLiaViewState as MelbeLiaState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetMelbeLiaScreenUi(screen: MelbeLiaComponent) {
    // collectAsState recomposes whenever mutableState emits. The State holder itself is passed
    // down, so BottomSheetContent reads its current value.
    val state = screen.mutableState.collectAsState()
    val sheetState = rememberModalBottomSheetState()
    CustomModalBottomSheet(
        onDismiss = {
            screen.viewModel.dismiss()
        },
        sheetState = sheetState,
        modifier = Modifier
    ) {
        BottomSheetContent(actions = screen.viewModel, state)
    }
    // Collects the flow while this composable stays composed and discards each value. The effect
    // restarts only if screen.flow becomes a different instance.
    LaunchedEffect(screen.flow) {
        screen.flow.collect {}
    }
}

@Composable
fun MelbeLiaContent(
    viewState: MelbeLiaState,
    actions: BottomSheetMelbeLiaView,
) {
    Box(
        modifier = Modifier.background(
            MaterialTheme.colorScheme.background,
        )
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding)
        ) {
            val content = viewState.contentData
            Text(
                text = content.title.asString(),
                style = WidgetTheme.typography.title.copy(color = WidgetTheme.colors.textPrimary)
            )
            Spacer(Modifier.padding(top = Dimens.space))
            // The highlighted parts of the subtitle use this style; tapping them opens the country info
            val highlightStyle =
                WidgetTheme.typography.highlight.copy(color = WidgetTheme.colors.textHighlight)
            // The body style applies to the plain text, and the highlight span style overrides it
            // only on the marked parts.
            Text(
                text = content.subtitle.toAnnotatedString(
                    highlightStyle.toSpanStyle(),
                    LocalContext.current,
                    actions::openCountryInfo
                ),
                style = WidgetTheme.typography.body.copy(color = WidgetTheme.colors.textSecondary)
            )
            Spacer(Modifier.padding(top = Dimens.sectionSpace))
            // Creates one card per package, in list order. A card shows as selected when
            // selectedProduct equals the item, so the item's equals decides which card is
            // highlighted. The description falls back to the price when it is null, so an item
            // without a description shows its price instead.
            content.packageItems.forEach { data ->
                ShowItemCard(
                    title = data.name.asString(),
                    description = data.description?.asString() ?: data.price.asString(),
                    selected = viewState.selectedProduct == data,
                    enabled = true,
                    onClick = { actions.selectProduct(data) },
                    subtitle = data.duration?.asString()

                )
                Spacer(Modifier.padding(top = Dimens.space))
            }
            Spacer(Modifier.padding(top = Dimens.space))
            // The button passes no product. Which one is purchased is decided inside the actions
            // implementation.
            ActionButton(
                onClick = { actions.onPurchaseProduct() },
                text = content.actionTitle.asString(),
                modifier = Modifier.fillMaxWidth()
            )
            // The trailing spacer keeps the button off the sheet's bottom edge when the column is
            // scrolled to the end.
            Spacer(Modifier.padding(top = Dimens.space))
        }
    }
}
