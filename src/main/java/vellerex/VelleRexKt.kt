/*
 * Renders a deactivation result screen from a view state whose data state is either Success or
 * Failure. VelleRex collects the component's view state and shows one of three things: a
 * full-screen loading indicator, an error view with retry, or DeactivateContent. It also collects
 * the component's events for as long as the same events flow instance is in place.
 * DeactivateContent puts a header box with the icon above a scrolling column with the title,
 * description, unit list, and action buttons. The Success or Failure state picks the icon, the
 * button colours, and whether the finance section and units appear.
 */
package vellerex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import components.FinanceSection
import app.textfield.ActionButton as PrimaryActionButton
import app.textfield.SecondaryButton as SecondaryActionButton
import app.textfield.Separator
import ixbenix.DeactivateCallbacks
import ixbenix.DeactivateViewState
import dialogmapping.toDialogState
import dialog.UiDialog
import formattedtext.toAnnotatedString
import kotlinx.collections.immutable.ImmutableList
import lambdas.ComposeStrings
import usage.LoadingStatus
import app.resources.ResourceRefs
import screens.ScreenComponent
import app.errorui.ErrorContent
import app.errorui.LoadingContent as LoadingIndicator
import testtags.TestTags
import text.TitleText
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import app.theme2.emphasisStyle

@Composable
fun DeactivateContent(
    viewState: DeactivateViewState,
    callbacks: DeactivateCallbacks,
    modifier: Modifier,
) {
    // The header box sits outside the scrolling column, so it stays fixed while the column below
    // scrolls.
    Column(modifier) {
        DeactivateBody(callbacks, viewState)

        val horizontalPadding = Dimens.horizontalPadding
        Column(
            Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(horizontal = horizontalPadding)
                .padding(top = Dimens.sectionPadding)
                .verticalScroll(rememberScrollState())
        ) {
            val title = ComposeStrings.resolve(viewState.data.title)
            Text(title, color = LocalColors.current.textPrimary, style = LocalTypography.current.headline)

            val data = viewState.data
            val description = data.description
            val descriptionStyle = LocalTypography.current.emphasisStyle
            val context = LocalContext.current
            // The description is partially formatted text, and the emphasis style is passed in as
            // the span style for its formatted parts.
            val descriptionText = description.toAnnotatedString(descriptionStyle.toSpanStyle(), context, null)
            Text(
                descriptionText,
                Modifier.padding(top = Dimens.textSpacing),
                LocalColors.current.textSecondary,
                style = LocalTypography.current.bodyLarge,
            )

            // The list of deactivated units is only shown after a successful deactivation
            val success = DeactivateUIData.State.Success
            val state = data.state
            if (state == success) {
                UnitsSection(data.units)
            }

            Spacer(Modifier.weight(1f))

            // Bound references keep both buttons calling the same callbacks object that was passed
            // into this composable.
            val mainAction = callbacks::mainAction
            val buttonText = ComposeStrings.resolve(data.buttonText)
            // ButtonDefaults.buttonColors takes its arguments in the order container, content,
            // disabled container, disabled content. On Success the disabled button keeps the
            // success container colour and switches only its text colour, while on Failure the
            // disabled container changes to buttonDisabled.
            val buttonColors: ButtonColors = if (state == success) {
                ButtonDefaults.buttonColors(
                    LocalColors.current.successButton, LocalColors.current.onSuccessButton,
                    LocalColors.current.successButton, LocalColors.current.onButton
                )
            } else if (state == DeactivateUIData.State.Failure) {
                ButtonDefaults.buttonColors(
                    LocalColors.current.buttonPrimary, LocalColors.current.onButton,
                    LocalColors.current.buttonDisabled, LocalColors.current.onButton
                )
            } else {
                // Any data state other than Success or Failure throws during composition, so that
                // is a precondition whenever content is rendered.
                throw NoWhenBranchMatchedException()
            }
            val buttonModifier = Modifier
                .fillMaxWidth()
                .padding(top = horizontalPadding)
                .testTag(ComposeStrings.stringResource(TestTags.mainButton))
            // The last argument shows the button's loading state while actionStatus is LOADING, so
            // a pending action is visible on the main button.
            PrimaryActionButton(
                mainAction, buttonText, buttonModifier, buttonColors,
                viewState.actionStatus == LoadingStatus.LOADING,
            )

            val secondaryText = data.secondaryButtonText
            // The secondary button is drawn only when the data supplies a label, and it routes to
            // onBackPress rather than to the main action.
            if (secondaryText != null) {
                val onBackPress = callbacks::onBackPress
                val secondaryLabel = ComposeStrings.resolve(secondaryText)
                val transparent = Color.Transparent
                // The container is transparent both when enabled and disabled, so the button looks
                // like a link, and only the text colour changes when it is disabled.
                val secondaryColors = ButtonDefaults.buttonColors(
                    transparent, LocalColors.current.linkText, transparent, LocalColors.current.linkTextDisabled
                )
                SecondaryActionButton(
                    onBackPress, secondaryLabel,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.buttonSpacing),
                    secondaryColors,
                )
            }
        }
    }

    // The dialog is emitted after the column, at the same level, so it depends only on dialogError
    // and not on the data state. Dismissing it goes through onDismissErrorDialog.
    val dialogError = viewState.dialogError
    if (dialogError != null) {
        UiDialog(toDialogState(dialogError, callbacks::onDismissErrorDialog), null)
    }
}

@Composable
fun VelleRex(
    component: ScreenComponent,
    modifier: Modifier,
) {
    // The StateFlow is collected as Compose state, so each new view state triggers recomposition
    // of the branch chosen below.
    val state = component.viewState.collectAsState()
    // While status is LOADING, neither error nor content is shown, even if the state already holds
    // data or an error.
    if (state.value.status == LoadingStatus.LOADING) {
        Box(
            Modifier
                .fillMaxSize()
                .background(LocalColors.current.background, RectangleShape)
        ) {
            LoadingIndicator()
        }
    } else {
        val error = state.value.error
        // The component's inner object must be a DeactivateViewModel, or this cast throws. The
        // same instance serves as the retry target and as the callbacks for the content.
        val viewModel = component.component as DeactivateViewModel
        if (error != null) {
            val retry = viewModel::onRetry
            // This repeats the error read from the same state value just checked for null, so the
            // assertion holds on this path.
            val currentError = state.value.error!!
            ErrorContent(currentError, onRetry = retry)
        } else {
            DeactivateContent(state.value, viewModel, modifier)
        }
    }

    // Collection restarts only when the events flow instance changes.
    val events = component.events
    LaunchedEffect(events) {
        EventsEffectCoroutine(events).collectEvents()
    }
}

@Composable
fun DeactivateBody(
    callbacks: DeactivateCallbacks,
    viewState: DeactivateViewState,
) {
    Box(
        Modifier
            .background(LocalColors.current.surface, RectangleShape)
            .fillMaxWidth()
    ) {
        // The finance section appears only after a successful deactivation. The icon below is
        // drawn in both states.
        if (viewState.data.state == DeactivateUIData.State.Success) {
            FinanceSection()
        }

        val padding = Dimens.sectionPadding
        // Padding is given as start, top, end, bottom, so only the top uses the separate icon top
        // inset.
        DeactivateIcon(
            viewState,
            Modifier.padding(padding, Dimens.iconTopPadding, padding, padding),
        )
    }
}

@Composable
fun DeactivateIcon(
    viewState: DeactivateViewState,
    modifier: Modifier,
) {
    val data = viewState.data
    val state = data.state

    // The drawable id is remembered and only recomputed when the state changes. Failure picks one
    // drawable. Every other state, including Success, picks the other.
    val iconId = remember(state) {
        // The block reads data.state, which is the same value as the remember key, so the cached
        // id always matches the current state.
        if (data.state == DeactivateUIData.State.Failure) 2131230961 else 2131230975
    }

    Box(modifier) {
        Image(painterResource(iconId), null)
    }
}

@Composable
fun SingleUnit(
    units: ImmutableList<Pair<TitleText, PartiallyFormatedText>>,
    modifier: Modifier,
) {
    // first() throws on an empty list. UnitsSection calls this only when there is exactly one
    // unit.
    val unit = units.first()
    Row(
        modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is shown on the left and the formatted value on the right, spread apart by
        // SpaceBetween and centred vertically.
        val title = ComposeStrings.resolve(unit.first)
        Text(title, color = LocalColors.current.textSecondary, style = LocalTypography.current.labelLarge)

        val description = unit.second.toAnnotatedString(
            LocalTypography.current.bodyMedium.toSpanStyle(),
            LocalContext.current, null
        )
        Text(description, color = LocalColors.current.textPrimary, style = LocalTypography.current.bodySmall)
    }
}

@Composable
fun UnitList(
    units: ImmutableList<Pair<TitleText, PartiallyFormatedText>>,
    modifier: Modifier,
) {
    // FlowRow wraps the unit entries onto new lines when they do not fit the width. SpaceBetween
    // spreads the entries on each line.
    FlowRow(modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        // The entries are drawn by invoking the row object inside this FlowRow's scope, so they
        // become children of the FlowRow.
        with(PartiallyFormattedTextRow(units)) { invoke() }
    }
}

@Composable
fun UnitsSection(
    units: ImmutableList<Pair<TitleText, PartiallyFormatedText>>,
) {
    // The heading uses the same non-empty check as the separators below, so an empty unit list
    // leaves the section completely blank.
    if (units.isNotEmpty()) {
        Text(
            ComposeStrings.stringResource(ResourceRefs.unitsTitle),
            Modifier.padding(top = Dimens.horizontalPadding),
            LocalColors.current.textPrimary,
            style = LocalTypography.current.emphasisStyle,
        )
    }

    // A single unit is shown in a row, several units as a flowing row. Zero units draw nothing;
    // otherwise the units sit between two separators.
    val size = units.size
    if (size != 0) {
        val dividerSpacing = Dimens.dividerSpacing
        Separator(Modifier.padding(vertical = dividerSpacing))
        // For example, three units go to UnitList as a wrapping row, while one unit goes to
        // SingleUnit as a single spaced row.
        if (size != 1) {
            UnitList(units, Modifier.fillMaxWidth())
        } else {
            SingleUnit(units, Modifier.fillMaxWidth())
        }
        Separator(Modifier.padding(vertical = dividerSpacing))
    }
}
