/*
 * Builds the guide bottom sheet. The screen entry reads the view model's state and keeps a pager
 * whose page count follows the list of guide steps. It shows a modal sheet holding the pager, a
 * dot indicator and the skip and continue buttons. Two launched effects link the pager and the
 * view model: one reports each settled page to the view model, and the other collects UI events
 * and scrolls the pager when a page change is requested. Button taps go straight to the actions.
 */
package ui.melletra

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elnolix.TelmeTecScreenComponent
import app.textfield.ActionButton
import app.textfield.OutlinedActionButton
import app.textfield.CustomModalBottomSheet as BottomSheet
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.resources.ResourceRefs
import guidestep.GuideStep
import melletra.MelleTraActions
import melletra.MelleTraViewModel
import melletra.MelleTraViewState
import text.stringResource as localizedString
import text.resolveText as localizedText

/**
 * Lays out the sheet body from top to bottom; it only renders and forwards taps, while the page
 * shown is owned by the caller's pager state.
 */
@Composable
fun MelleTraBottomSheetScreenUi(
    viewState: MelleTraViewState,
    actions: MelleTraActions,
    sheetState: PagerState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Each page builds its own renderer from the current view state, so a state change
        // recomposes the pages with the new step list.
        HorizontalPager(
            state = sheetState,
            pageContent = { page -> PagerPageLambda(viewState)(this, page) },
        )

        PageIndicator(
            sheetState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = Dimens.heightValue),
        )

        // Both buttons take weight 1, so with the skip button shown they split the width equally,
        // and without it Continue fills the row; animateContentSize smooths that change.
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.paddingValue)
                .padding(bottom = Dimens.heightValue)
                .animateContentSize()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingValue),
        ) {
            //skip button
            if (viewState.showSkipButton) {
                OutlinedActionButton(
                    text = localizedString(ResourceRefs.skipLabel),
                    onClick = {
                        actions.onSkip()
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors().copy(
                        containerColor = Color.Transparent,
                        contentColor = LocalWidgetColors.current.accentColor,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = LocalWidgetColors.current.disabledContentColor,
                    ),
                )
            }
            ActionButton(
                text = localizedString(ResourceRefs.continueLabel),
                onClick = {
                    actions.onContinue()
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
fun PageIndicator(sheetState: PagerState, modifier: Modifier) {
    Row(
        modifier = modifier.wrapContentSize(),
    ) {
        // Draws one dot per page; for example, with 3 pages and currentPage 1, the middle dot gets
        // color0 and the other two get color3.
        repeat(sheetState.pageCount) { page ->
            val dotColor = when (sheetState.currentPage) {
                page -> LocalWidgetColors.current.color0
                else -> LocalWidgetColors.current.color3
            }

            // Clipping to a circle before drawing the background makes each dot round.
            Box(
                modifier = Modifier
                    .padding(Dimens.widthValue)
                    .clip(CircleShape)
                    .background(dotColor)
                    .size(Dimens.sizeValue),
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MelleTraBottomSheetScreen(component: TelmeTecScreenComponent) {
    // The parameter carries the name the navigation host passes it by.
    val screen = component
    // The cast throws if the screen's view model is not an MelleTraViewModel.
    val viewModel = screen.viewModel as MelleTraViewModel
    val viewStateHolder = screen.state.collectAsStateWithLifecycle()
    // The page count is a lambda reading the holder's latest value, so the pager follows the view
    // state's pages list as it changes, without a new pager state.
    val sheetState = rememberPagerState(pageCount = { viewStateHolder.value.pages.size })
    // Tells the view model which page is shown whenever the pager settles on another one
    LaunchedEffect(sheetState.currentPage, ScreenInitEffect(screen, sheetState))
    // Skipping the partially expanded state means the sheet is only ever fully expanded or hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The view model also serves as the actions object for the body, and dismissing the sheet
    // calls its onDismiss.
    BottomSheet(
        onDismiss = viewModel::onDismiss,
        sheetState = bottomSheetState,
        modifier = Modifier,
        content = { BottomSheetContent(viewModel, sheetState, viewStateHolder)(this) },
    )
    // Keyed on the events flow, so the collector starts once and restarts only if the screen hands
    // out a different flow instance.
    LaunchedEffect(screen.events, EventsEffectCollector(screen.events, sheetState))
}

/**
 * Shows one guide step as an illustration followed by a centred title and description, with both
 * texts resolved through the localized text helper.
 */
@Composable
fun GuideStepContent(
    guidePage: GuideStep,
    guideIcon: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier,
    ) {
        // With no content description, accessibility services skip the image; its height follows
        // the 1.4 ratio of the full width, so a width of 280 gives a height of 200.
        Image(
            painter = painterResource(guideIcon),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.4f)
                .padding(horizontal = Dimens.heightValue, vertical = Dimens.heightValue),
        )
        Text(
            text = localizedText(guidePage.title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = Dimens.paddingValue)
                .padding(horizontal = Dimens.paddingValue),
            color = LocalWidgetColors.current.color0,
            textAlign = TextAlign.Center,
            style = LocalWidgetTypography.current.heading1,
        )
        Text(
            text = localizedText(guidePage.description),
            modifier = Modifier
                .padding(bottom = Dimens.sizeValue)
                .padding(horizontal = Dimens.paddingValue),
            color = LocalWidgetColors.current.secondaryTextColor,
            textAlign = TextAlign.Center,
            style = LocalWidgetTypography.current.bodyLarge,
        )
    }
}
