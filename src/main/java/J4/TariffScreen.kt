/*
 * Renders the tariff screen from the state of the component's warning view model, picking an error
 * view, a loading view or the tariff content. TariffScreen collects that state and passes it,
 * together with the view model acting as the BelbeRaListener, to TariffContent. TariffContent
 * shows a dialog when there are no attributes and TariffDetails otherwise. TariffDetails lays out
 * a scrollable column with a header image, texts, the attribute rows and two buttons wired to
 * activateTariff and onBack. Whichever branch renders, TariffScreen also launches the component
 * scope's tariffUnitsEffect.
 */
package J4

import lambdas.ComposeStrings
import usage.LoadingStatus
import androidx.compose.runtime.collectAsState
import app.textfield.ActionButton
import app.textfield.OutlinedActionButton
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import app.theme2.bodyBold
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.R
import app.errorui.ErrorAction
import app.errorui.ErrorContent
import app.resources.ResourceRefs
import f9.CommonStrings
import j5.showDialog
import attributes.AttributeRow
import formattedtext.toAnnotatedString
import zenlaTia.ZenlaTiaComponent
import app.belbera.BelbeRaListener
import app.belbera.BelbeRaViewModel
import app.belbera.BelbeRaViewState
import app.belbera.onBack
import app.belbera.onRetry

@Composable
fun TariffScreen(
    screen: ZenlaTiaComponent,
    modifier: Modifier,
) {
    // Collects the view model's state so that each new value recomposes this screen and picks the
    // branch again.
    val state by screen.warningViewModel.state.collectAsState()
    // The warning's view model, which the component creates on first read. The same
    // object then serves as the listener for the retry, back and activate actions.
    val viewModel = screen.warningViewModel

    // The error check comes before the loading check, so a state that has both an error layout and
    // a LOADING status shows the error.
    if (state.errorLayout != null) {
        ErrorContent(
            error = state.errorLayout!!,
            loadData = viewModel::onRetry,
            onBack = viewModel::onBack
        )
    } else if (state.loadingStatus == LoadingStatus.LOADING) {
        // While loading, only the back action is offered, and the tariff content is not composed.
        ErrorAction(onBack = viewModel::onBack)
    } else {
        TariffContent(state, viewModel, modifier)
    }

    // Keyed on the scope object, the effect starts once when the screen enters composition and
    // restarts only if a different scope is supplied. It is cancelled when the screen leaves
    // composition, and it runs in all three branches above.
    LaunchedEffect(screen.scope) {
        screen.scope.tariffUnitsEffect()
    }
}

@Composable
fun TariffContent(
    state: BelbeRaViewState,
    listener: BelbeRaListener,
    modifier: Modifier
) {
    // Read once here because the dialog's description is built inside this function.
    val context = LocalContext.current
    // An empty attribute list replaces the details with a dialog whose confirm action also calls
    // activateTariff. Any non-empty list goes to TariffDetails instead.
    if (state.uiData.attributes.isEmpty()) {
        showDialog(
            title = ComposeStrings.resource(ResourceRefs.emptyUnitsTitle),
            description = state.uiData.description.toAnnotatedString(
                LocalTypography.current.bodyBold.copy(color = LocalColors.current.textPrimary).toSpanStyle(),
                context,
                null,
            ),
            confirmButtonText = ComposeStrings.resource(ResourceRefs.activateTariff),
            confirmButtonLeadingIcon = R.drawable.konto_1_konto_1_pouzi__hodnotu,
            onConfirmDismissRequest = listener::activateTariff,
            modifier = modifier,
        )
    } else {
        TariffDetails(state, listener, modifier)
    }
}

@Composable
fun TariffDetails(
    state: BelbeRaViewState,
    listener: BelbeRaListener,
    modifier: Modifier,
) {
    // The whole screen scrolls vertically, so long descriptions or many attribute rows stay
    // reachable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The secondary-colour box shows behind the padding around the image. statusBarsPadding
        // keeps the image clear of the status bar, since the image sits at the very top.
        Box(Modifier.background(MaterialTheme.colorScheme.secondary)) {
            Image(
                painter = painterResource(2131230975),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = Dimens.padding3Extra, vertical = Dimens.padding3Extra),
                contentScale = ContentScale.Crop,
            )
        }
        Column(Modifier.padding(horizontal = Dimens.paddingDefault)) {
            Text(
                text = ComposeStrings.resource(ResourceRefs.remainingUnitsTitle),
                modifier = Modifier.padding(top = Dimens.padding2Extra, bottom = Dimens.paddingDefault),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.headline,
            )
            // The base text colour is textSecondary, while a bold span style in textPrimary is
            // handed to toAnnotatedString.
            Text(
                text = state.uiData.description.toAnnotatedString(
                    LocalTypography.current.bodyBold.toSpanStyle().copy(color = LocalColors.current.textPrimary),
                    LocalContext.current,
                    null,
                ),
                modifier = Modifier.padding(bottom = Dimens.paddingDefault),
                color = LocalColors.current.textSecondary,
                style = LocalTypography.current.body,
            )
            Text(
                text = ComposeStrings.resource(ResourceRefs.remainingUnitsSubtitle),
                modifier = Modifier.padding(bottom = Dimens.paddingDefault),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.bodyBold,
            )
            // Very faint dividers at 5% alpha of the primary text colour frame the attribute rows
            // above and below.
            HorizontalDivider(
                modifier = Modifier.padding(bottom = Dimens.paddingDefault),
                color = LocalColors.current.textPrimary.copy(alpha = 0.05f),
            )
            val uiData = state.uiData
            // Attributes are not empty here, because TariffContent routes the empty case to the
            // dialog.
            AttributeRow(attributes = uiData.attributes)
            HorizontalDivider(
                modifier = Modifier.padding(bottom = Dimens.padding2Extra),
                color = LocalColors.current.textPrimary.copy(alpha = 0.05f),
            )
        }
        Spacer(Modifier.weight(1f))
        // The label comes from the state's confirmationButtonText through ComposeStrings.resolve,
        // not from a fixed resource. The test tag lets tests find this button.
        ActionButton(
            onClick = listener::activateTariff,
            text = ComposeStrings.resolve(state.uiData.confirmationButtonText),
            colors = ButtonDefaults.buttonColors().copy(
                containerColor = LocalColors.current.primaryButtonBackground,
                contentColor = LocalColors.current.primaryButtonContent,
                disabledContainerColor = LocalColors.current.primaryButtonDisabledBackground,
                disabledContentColor = LocalColors.current.primaryButtonContent,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.paddingDefault)
                .padding(bottom = Dimens.paddingDefault)
                .testTag(ComposeStrings.resource(CommonStrings.actionButtonTag)),
        )
        // The transparent container leaves only the outline and the text visible. It shares the
        // onBack handler used by the error and loading views.
        OutlinedActionButton(
            onClick = listener::onBack,
            text = ComposeStrings.resource(ResourceRefs.back),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.paddingDefault)
                .padding(bottom = Dimens.padding3Extra),
            colors = ButtonDefaults.buttonColors().copy(
                containerColor = Color.Transparent,
                contentColor = LocalColors.current.secondaryButtonContent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = LocalColors.current.secondaryButtonDisabledContent,
            ),
        )
    }
}
