/*
 * Renders the voice-package screen with Jetpack Compose. Screen collects the component's state
 * flow and shows a loading, error or content view, while a LaunchedEffect keeps the component's
 * voice loader flow collected. Content places a top bar above a pull-to-refresh area that holds
 * the active package list and the purchase section. VoiceContent has two layouts: for EmptyVoice
 * data it shows a headline, a product selector and single-use and recurrent cards; for any other
 * data it shows a title and a product-selection button. Both layouts share the purchase button and
 * the description at the bottom. User actions go to VoiceActions callbacks, and the composables
 * keep no state of their own apart from remembered pull-to-refresh state and drawable ids.
 */
package app.voice.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.kaktus.mobil.feature.data.model.ui.packages.EmptyVoice
import app.model.purchase.PurchaseType
import app.resources.ResourceRefs
import lambdas.ComposeStrings
import text.toText as asText
import app.ui.buttons.flatButtonElevation
import app.textfield.ActionButton as PrimaryButton
import app.ui.components.SelectableCard
import app.textfield.AppTopBar as TopBar
import ui.error.UiError
import ui.error.ErrorType
import app.ui.fields.SelectorField
import usage.LoadingStatus
import app.ui.packages.PackageList
import app.ui.screens.ErrorMessage
import app.ui.screens.ErrorScreen
import app.ui.screens.LoadingScreen
import app.ui.state.collectAsStateValue
import formattedtext.toAnnotatedString
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.voice.VoiceActions
import app.voice.VoiceComponent
import app.voice.VoiceViewState
import kotlinx.coroutines.flow.collect

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(state: VoiceViewState, interactions: VoiceActions, screenModifier: Modifier) {
    // The top bar sits outside the pull-to-refresh box, so pulling only moves the package and
    // purchase area.
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .background(LocalAppColors.current.backgroundSecondary, RectangleShape)
                .fillMaxWidth()
        ) {
            TopBar(
                title = ComposeStrings.resource(ResourceRefs.voiceTitle),
                contentColor = LocalAppColors.current.topBarContent,
                onBack = interactions::onBack
            )
        }
        // The refresh indicator follows state.showLoadingStatus. It only spins while the status is
        // REFRESHING, and onRefresh just asks the actions to reload without changing anything
        // locally.
        val pullToRefreshState = rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing = state.showLoadingStatus == LoadingStatus.REFRESHING,
            onRefresh = interactions::onRefresh,
            state = pullToRefreshState
        ) {
            // The caller's screenModifier applies only to this inner column, not to the top bar.
            // The column must fill the box so VoiceContent's weighted spacer has a bounded height
            // to share.
            Column(modifier = screenModifier.fillMaxSize()) {
                PackagesList(state, interactions)
                VoiceContent(viewState = state, actions = interactions)
            }
        }
    }
}

/**
 * Draws the headline for EmptyVoice data. The selector, option cards and footer are drawn only
 * when there is something to buy, and highlight is passed on to outline the product selector.
 */
@Composable
fun EmptyVoiceContent(
    content: EmptyVoice,
    actions: VoiceActions,
    highlight: Boolean = false,
) {
    Column {
        val title = ComposeStrings.resolve(content.headline)
        Text(
            text = title,
            modifier = Modifier.padding(
                start = Dimens.spacingMedium,
                top = Dimens.spacingLarge,
                end = Dimens.spacingMedium,
                bottom = Dimens.spacingMedium
            ),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title
        )

        // With both product lists empty, only the headline is drawn. With one non-empty list, for
        // example one recurrent product and no single-use ones, the selector, both type cards and
        // the footer are all shown.
        if (content.singleUseProducts.isNotEmpty() || content.recurrentProducts.isNotEmpty()) {
            PurchaseOptions(content, actions, highlight)
            val bottomInfo = ComposeStrings.resolve(content.footer)
            Text(
                text = bottomInfo,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.spacingMedium,
                        end = Dimens.spacingMedium,
                        bottom = Dimens.spacingMedium
                    ),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
        }
    }
}

/**
 * Wraps the shared PackageList in a full-width band with the secondary background and extra bottom
 * padding, keeping it visually apart from the purchase section below.
 */
@Composable
fun PackagesList(
    state: VoiceViewState,
    actions: VoiceActions
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.backgroundSecondary, RectangleShape)
            .padding(bottom = Dimens.spacingXLarge)
    ) {
        // A tap on a package turns off its renewal, and the remove action deactivates it. No
        // showroom click handler is given.
        PackageList(
            list = state.contentData.packages,
            onPackageClickListener = actions::turnOffRenewal,
            onPackageRemoveListener = actions::deactivatePackage,
            isRedesignEnabled = true,
            showroomPackageClickListener = null
        )
    }
}

/**
 * Builds a generic error from fixed title and subtitle resources rather than from view state. The
 * retry button calls onRetryClick.
 */
@Composable
fun ColumnScope.ErrorContent(onRetryClick: () -> Unit) {
    // The spacers keep the error message vertically centred in the remaining space
    Spacer(modifier = Modifier.weight(1f))
    val errorUI = UiError(
        title = ResourceRefs.errorTitle.asText(),
        message = ResourceRefs.errorSubtitle.asText(),
        type = ErrorType.GENERIC
    )
    ErrorMessage(
        error = errorUI,
        onButtonClickListener = onRetryClick
    )
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Declared on ColumnScope because it uses Modifier.weight, so it must be called directly inside a
 * Column with a bounded height, as Content does.
 */
@Composable
fun ColumnScope.VoiceContent(viewState: VoiceViewState, actions: VoiceActions) {
    val content = viewState.contentData
    if (content is EmptyVoice) {
        // A purchase tried with no product chosen outlines the selector, as it does the
        // selection button of the other variants.
        EmptyVoiceContent(content, actions, viewState.highlightProductSelection)
    }

    // Pushes the purchase section to the bottom of the screen
    Spacer(modifier = Modifier.weight(1f))
    // The bottom section is built the same way for every content type. Only the title and the
    // select button are skipped for EmptyVoice, because EmptyVoiceContent already draws a selector
    // above the spacer.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom
    ) {
        val data = viewState.contentData
        if (data !is EmptyVoice) {
            Text(
                text = ComposeStrings.resolve(data.title),
                modifier = Modifier.padding(
                    start = Dimens.spacingMedium,
                    top = Dimens.spacingLarge,
                    end = Dimens.spacingMedium,
                    bottom = Dimens.spacingMedium
                ),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title
            )
            SelectProductButton(viewState, actions)
        }

        // The purchase button is left out completely when buttonText is null. While
        // purchaseButtonState is LOADING, it shows a loading state instead of its text.
        if (data.buttonText != null) {
            val buttonText = data.buttonText?.let { ComposeStrings.resolve(it) } ?: ""
            PrimaryButton(
                onClick = actions::onPurchaseProduct,
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.spacingMedium,
                        top = Dimens.spacingMedium,
                        end = Dimens.spacingMedium,
                        bottom = Dimens.spacingMedium
                    ),
                isLoading = viewState.purchaseButtonState == LoadingStatus.LOADING
            )
        }

        // The description is always shown. It is turned into an AnnotatedString whose base span
        // style is the caption style coloured textSecondary, so the formatting inside it sits on
        // that base.
        val description = data.description
        Text(
            text = description.toAnnotatedString(
                LocalAppTypography.current.caption.toSpanStyle()
                    .copy(color = LocalAppColors.current.textSecondary),
                LocalContext.current,
                null
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.spacingMedium,
                    end = Dimens.spacingMedium,
                    bottom = Dimens.spacingMedium
                ),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
    }
}

/**
 * Shows the chosen product's name and subtitle in a selector that opens the product bottom sheet.
 * Below it are two equal-width cards that switch between single-use and recurrent purchase.
 */
@Composable
fun PurchaseOptions(content: EmptyVoice, actions: VoiceActions, highlight: Boolean = false) {
    Column {
        // With no selected product, both the name and the trailing subtitle become empty strings,
        // so the selector still renders.
        val productName = content.selectedProduct?.name?.let { ComposeStrings.resolve(it) } ?: ""
        SelectorField(
            text = productName,
            onClick = actions::openSelectProductFromBottomSheet,
            modifier = Modifier
                .padding(horizontal = Dimens.spacingMedium)
                .padding(top = Dimens.spacingSmall)
                .let { if (highlight) it.border(Dimens.borderWidth, LocalAppColors.current.highlight) else it },
            trailingContent = {
                val subtitle = content.selectedProduct?.subtitle?.let { ComposeStrings.resolve(it) } ?: ""
                Text(
                    text = subtitle,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body
                )
            }
        )
        // Each card takes weight(1f), so the two cards share the row width evenly with an XSmall
        // gap between them.
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXSmall)
        ) {
            // Only one purchase type can match. For RECURRENT, the single-use card gets its
            // unselected icon and indicator and the recurrent card its selected ones. Any other
            // value leaves both cards unselected.
            val purchaseType = content.purchaseType

            // Drawable resources for the selected and unselected state of each option
            val isSingleUse = purchaseType == PurchaseType.SINGLE_USE
            // remember is keyed on the selection flag, so the ids are chosen again only when the
            // selection flips, not on every recomposition.
            val singleUseIcon = remember(isSingleUse) { if (isSingleUse) 2131230888 else 2131230890 }
            val singleUseIndicator = remember(isSingleUse) { if (isSingleUse) 2131230900 else 2131230901 }
            SelectableCard(
                title = ComposeStrings.resource(ResourceRefs.singleUseOption),
                isSelected = purchaseType == PurchaseType.SINGLE_USE,
                onClick = { actions.onPurchaseTypeSelected(PurchaseType.SINGLE_USE) },
                iconRes = singleUseIcon,
                indicatorRes = singleUseIndicator,
                modifier = Modifier.weight(1f)
            )

            val isRecurrent = purchaseType == PurchaseType.RECURRENT
            val recurrentIcon = remember(isRecurrent) { if (isRecurrent) 2131230950 else 2131230952 }
            // Both cards use the same pair of indicator ids; only the icon ids differ between the
            // two options.
            val recurrentIndicator = remember(isRecurrent) { if (isRecurrent) 2131230900 else 2131230901 }
            SelectableCard(
                title = ComposeStrings.resource(ResourceRefs.recurrentOption),
                isSelected = purchaseType == PurchaseType.RECURRENT,
                onClick = { actions.onPurchaseTypeSelected(PurchaseType.RECURRENT) },
                iconRes = recurrentIcon,
                indicatorRes = recurrentIndicator,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * A full-width, flat button showing the selected product's name. A tap opens the product bottom
 * sheet, and highlightProductSelection adds an outline.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectProductButton(viewState: VoiceViewState, interactions: VoiceActions) {
    // Turning off minimum interactive size enforcement stops Material3 from padding the button out
    // to its minimum touch target, so it keeps its own height in the layout.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        val border = if (viewState.highlightProductSelection) {
            BorderStroke(Dimens.borderWidth, LocalAppColors.current.highlight)
        } else {
            null
        }
        // The disabled colours match the enabled ones, so the button looks the same in either
        // state.
        Button(
            onClick = interactions::openSelectProductFromBottomSheet,
            modifier = Modifier
                .padding(horizontal = Dimens.spacingMedium)
                .fillMaxWidth(),
            colors = ButtonColors(
                containerColor = LocalAppColors.current.surface,
                contentColor = LocalAppColors.current.textSecondary,
                disabledContainerColor = LocalAppColors.current.surface,
                disabledContentColor = LocalAppColors.current.textSecondary
            ),
            elevation = flatButtonElevation(),
            border = border
        ) {
            // A null selectedProductName shows an empty label rather than a placeholder.
            val title = viewState.selectedProductName?.let { ComposeStrings.resolve(it) } ?: ""
            Text(text = title)
        }
    }
}

/**
 * Chooses a single top-level view from the collected state and starts the voice loader for as long
 * as this composable stays in composition.
 */
@Composable
fun Screen(screen: VoiceComponent, modifier: Modifier) {
    val state by screen.stateFlow.collectAsStateValue()

    // LOADING is checked first, so a full loading screen hides any error. A pull-to-refresh status
    // of REFRESHING falls through to Content, which keeps the page visible under the indicator.
    if (state.showLoadingStatus == LoadingStatus.LOADING) {
        LoadingScreen()
    } else if (state.errorLayout != null) {
        // state is a delegated property, so Kotlin cannot smart-cast errorLayout after the null
        // check. The assertion relies on the check in the branch above.
        ErrorScreen(
            error = state.errorLayout!!,
            onButtonClickListener = screen.viewModel::onRetry
        )
    } else {
        Content(
            state = state,
            interactions = screen.viewModel,
            screenModifier = modifier
        )
    }

    // Keyed on the loader instance, so collection restarts only if the component exposes a
    // different loader. It is cancelled when Screen leaves composition. The no-argument collect
    // discards the values and runs the flow only for its side effects.
    LaunchedEffect(screen.voiceLoader) {
        screen.voiceLoader.collect()
    }
}
