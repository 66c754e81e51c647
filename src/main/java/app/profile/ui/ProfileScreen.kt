/*
 * Renders the profile edit screen from a state flow and forwards user input to the view model.
 * ProfileScreen collects the component's state and picks one body: an error layout, a success
 * result, a loading view, or the edit form. ProfileContent draws that form as a collapsing top
 * bar, a scrolling column with three inputs and their optional hint or error text, and a save
 * button pinned below. Every edit, save and back press goes to the actions object, which is the
 * view model. An error dialog is drawn after the chosen body, so it can appear on top of any of
 * them.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import avatar.InitialsAvatar
import androidx.compose.foundation.layout.imePadding
import commonui.CollapsingTopBar
import commonui.InputTextField
import app.textfield.ActionButton as PrimaryButton
import component.ProfileEditComponent
import dialogs.ErrorDialog
import app.roaming.result.createFromError
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import formattedtext.toAnnotatedString
import usage.LoadingStatus
import text.stringResource as stringOf
import text.resolveText as textOf
import profile.edit.ProfileEditActions
import profileeditmodel.ProfileEditStatus
import profile.edit.ProfileEditViewModel
import profile.edit.ProfileEditViewState
import app.resources.ResourceRefs
import resultscreen.ResultScreen
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.highlightStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileContent(
    viewState: ProfileEditViewState,
    actions: ProfileEditActions,
    modifier: Modifier,
) {
    // exitUntilCollapsed hides the bar as content scrolls up and brings it back only at the top;
    // the remembered state keeps the collapse offset across recompositions.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    val scrollState = rememberScrollState()
    // The nested scroll connection lets the inner column's scrolling drive the bar's collapse;
    // imePadding on the outer column shrinks the whole layout, including the save button, when the
    // keyboard opens.
    Column(modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection).imePadding()) {
        CollapsingTopBar(
            title = stringOf(ResourceRefs.profileEditTitle),
            scrollBehavior = scrollBehavior,
            onBack = actions::onBack,
        )
        // weight(1f) gives the form all the height left after the bar and the button, so only the
        // form scrolls while the button stays in place.
        Column(
            modifier = Modifier.weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacingMedium)
        ) {
            // Avatar, title and all three fields read from this one snapshot, so a state change
            // redraws them together.
            val uiData = viewState.uiData
            InitialsAvatar(uiData.initials, Modifier.align(Alignment.CenterHorizontally))
            Text(
                text = uiData.title,
                modifier = Modifier
                    .padding(bottom = Dimens.spacingSmall)
                    .align(Alignment.CenterHorizontally),
                style = LocalAppTypography.current.body,
            )

            val primaryLabel = stringOf(ResourceRefs.primaryInputLabel)
            val primaryInput = uiData.primaryInput
            // Each change is passed straight to the actions; the field shows the text and error
            // flag held in state.
            InputTextField(
                value = primaryInput.text,
                onValueChange = { actions.onPrimaryInputChanged(it) },
                modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                label = primaryLabel,
                isError = primaryInput.isError,
            )
            // The primary field shows a hint when one exists, while the other two fields show only
            // error text.
            val primaryHint = viewState.primaryInputHint
            if (primaryHint != null) {
                // The hint takes the error colour while the field is invalid
                val hintColor = if (primaryInput.isError) {
                    LocalAppColors.current.error
                } else {
                    LocalAppColors.current.secondaryText
                }
                // hintColor tints both the highlighted spans and the plain text, so the whole hint
                // changes colour together when the field becomes invalid.
                Text(
                    text = primaryHint.toAnnotatedString(
                        LocalAppTypography.current.highlightStyle.toSpanStyle().copy(color = hintColor),
                        LocalContext.current,
                        null,
                    ),
                    modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                    color = hintColor,
                    style = LocalAppTypography.current.caption,
                )
            }

            val secondaryLabel = stringOf(ResourceRefs.secondaryInputLabel)
            val secondaryInput = uiData.secondaryInput
            InputTextField(
                value = secondaryInput.text,
                onValueChange = { actions.onSecondaryInputChanged(it) },
                modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                label = secondaryLabel,
                isError = secondaryInput.isError,
            )
            // Error text shows only when the state holds one and is always in the error colour.
            val secondaryError = viewState.secondaryInputError
            if (secondaryError != null) {
                Text(
                    text = textOf(secondaryError),
                    modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                    color = LocalAppColors.current.error,
                    style = LocalAppTypography.current.caption,
                )
            }

            val tertiaryLabel = stringOf(ResourceRefs.tertiaryInputLabel)
            val tertiaryInput = uiData.tertiaryInput
            InputTextField(
                value = tertiaryInput.text,
                onValueChange = { actions.onTertiaryInputChanged(it) },
                modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                label = tertiaryLabel,
                isError = tertiaryInput.isError,
            )
            val tertiaryError = viewState.tertiaryInputError
            if (tertiaryError != null) {
                Text(
                    text = textOf(tertiaryError),
                    modifier = Modifier.padding(bottom = Dimens.spacingMedium),
                    color = LocalAppColors.current.error,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
        // The button sits outside the scrolling column so it stays visible, and it shows its
        // loading look only while saveLoadingStatus is LOADING.
        PrimaryButton(
            onClick = { actions.onSave() },
            text = stringOf(ResourceRefs.saveButton),
            modifier = Modifier.padding(Dimens.screenPadding).fillMaxWidth(),
            isLoading = viewState.saveLoadingStatus == LoadingStatus.LOADING,
        )
    }
}

@Composable
internal fun ProfileScreen(
    screen: ProfileEditComponent<ProfileEditViewState, ProfileEditViewModel>,
    modifier: Modifier,
) {
    // collectAsState recomposes the screen each time the component emits a new state.
    val viewState by screen.state.collectAsState()
    val viewModel = screen.viewModel
    // The checks run in order, so an error layout wins over success, success over loading, and the
    // form shows only when none apply.
    if (viewState.errorLayout != null) {
        // The error layout has two separate actions: one goes to onEditProfile and the other to
        // onRetry.
        ErrorContent(
            error = viewState.errorLayout!!,
            onAction = viewModel::onEditProfile,
            onRetry = viewModel::onRetry,
        )
    } else if (viewState.screenState == ProfileEditStatus.SUCCESS) {
        // The saved message is a plain string wrapped in an AnnotatedString with no styling.
        val message = AnnotatedString(stringOf(ResourceRefs.profileSavedMessage))
        // The done button leaves the screen through onBack.
        ResultScreen(
            title = stringOf(ResourceRefs.profileSavedTitle),
            message = message,
            buttonText = stringOf(ResourceRefs.done),
            iconRes = 2131230961,
            onButtonClick = viewModel::onBack,
            background = LocalAppColors.current.background,
        )
    } else if (viewState.contentLoadingStatus == LoadingStatus.LOADING) {
        // While content loads, back is the only action offered.
        LoadingContent(onBack = viewModel::onBack)
    } else {
        // The view model is passed as the actions, so it is a ProfileEditActions.
        ProfileContent(viewState, viewModel, modifier)
    }
    // The dialog is outside the if chain, so it can show over any body; closing it calls
    // dismissError.
    val errorDialog = viewState.errorDialog
    if (errorDialog != null) {
        ErrorDialog(createFromError(errorDialog) { viewModel.dismissError() }, null)
    }
}
