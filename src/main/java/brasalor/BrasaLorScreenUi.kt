/*
 * Renders a phone number editor screen in Compose from a BrasaLorViewState, choosing among a
 * general error layout, a success layout and the editor itself. showScreen collects the screen's
 * state flow and casts the screen's view model to BrasaLorViewModel, which then serves as the
 * ScreenActions behind every callback. It also registers an activity launcher whose result goes to
 * ContactsResultHandler, and it runs EventsEffectCoroutine so that events from screen.effects can
 * use that launcher or open app settings. Error and disclaimer dialogs are drawn on top of
 * whichever layout is chosen.
 */
package brasalor

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.highlight
import app.theme2.highlightStyle
import app.textfield.ActionButton

/**
 * Editor layout with a title, a phone number field and a bottom block; user input goes straight to
 * actions, and the field shows the number, contact name and error from state.
 */
@Composable
internal fun showEditorScreen(
    state: BrasaLorViewState,
    actions: ScreenActions,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        TitleWithSubtitle(
            title = R.string.main_page_favorite_number_edit_favorite_number.stringValue(),
            subTitle = R.string.main_page_favorite_number_number_editor_description.stringValue(),
            onLeftToRightFunction = actions::onLeave,
        )

        // The text shown is always state.phoneNumber, and edits are passed to onPhoneNumberChanged
        // instead of being kept here.
        PhoneNumberTextField(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
            value = state.phoneNumber,
            onValueChange = actions::onPhoneNumberChanged,
            hint = R.string.person_info_enter_number.stringValue(),
            hintColor = LocalAppColors.current.textFieldHintColor,
            name = state.nameForPhoneNumber,
            onSelectContacts = actions::onSelectFromContacts,
            errorMessage = state.phoneNumberError,
        )

        // Takes up all leftover vertical space, so the info row and the save button sit at the
        // bottom of the Column.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified leaves the drawable in its own colors instead of tinting it.
                Icon(
                    painter = painterResource(id = 2131230978),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = Dimens.iconSpacing)
                        .size(Dimens.iconSize),
                    tint = Color.Unspecified,
                )

                // The highlight style is the theme's highlight typography recolored with the
                // theme's highlight color, and it is passed to buildHighlightedText with the
                // current Context.
                Text(
                    text = buildHighlightedText(
                        state.infoText,
                        LocalAppTypography.current.highlightStyle.toSpanStyle()
                            .copy(color = LocalAppColors.current.highlightColor),
                        LocalContext.current,
                        null,
                    ),
                    color = LocalAppColors.current.descriptionTextColor,
                    style = LocalAppTypography.current.body,
                )
            }

            // The button shows a loading state while state.isSaveButtonLoading is true, and its
            // bottom padding reuses Dimens.iconSize.
            ActionButton(
                text = R.string.favorite_number_editor_save.stringValue(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.iconSize),
                isLoading = state.isSaveButtonLoading,
                onClick = actions::onSave,
            )
        }

    }
}

/**
 * Error layout whose only button dismisses it through onDismissErrorLayout.
 */
@Composable
fun showErrorLayout(
    actions: ScreenActions,
) {
    val firstHighlight = R.string.general_error_highlight_first.stringValue()
    val secondHighlight = R.string.general_error_highlight_second.stringValue()
    // The two highlight strings are formatted into the description resource, so each appears in
    // description as literal text that indexOf can find.
    val description = stringResource(2131820867, firstHighlight, secondHighlight)

    // Both inserted parts of the description are shown highlighted.
    val descriptionText = buildAnnotatedString {
        // For a description "Try A later" with firstHighlight "A", firstStart is 4 and the style
        // covers the range from 4 to 5.
        val firstStart = description.indexOf(firstHighlight)
        addStyle(
            style = LocalAppTypography.current.highlight.toSpanStyle()
                .copy(color = LocalAppColors.current.highlightColor),
            start = firstStart,
            end = firstStart + firstHighlight.length,
        )
        // indexOf returns the first occurrence, so if the same text appears earlier in
        // description, that earlier match gets the style.
        val secondStart = description.indexOf(secondHighlight)
        addStyle(
            style = LocalAppTypography.current.highlight.toSpanStyle()
                .copy(color = LocalAppColors.current.highlightColor),
            start = secondStart,
            end = secondStart + secondHighlight.length,
        )
        // The style ranges above are offsets into description, which becomes the builder's full
        // text here.
        append(description)
    }

    TopBarTitle(
        titleText = R.string.general_error_title.stringValue(),
        descriptionText = descriptionText,
        buttonText = R.string.general_ok.stringValue(),
        iconRes = 2131230919,
        onTryAgainFunction = actions::onDismissErrorLayout,
    )
}

/**
 * Entry composable that reads state and actions from screen and decides which layout to show.
 */
@Composable
fun showScreen(
    screen: ScreenComponent,
    modifier: Modifier,
) {
    // Assumes screen.stateFlow carries BrasaLorViewState; collection runs only while the lifecycle
    // is at least STARTED, and each new value recomposes this function.
    @Suppress("UNCHECKED_CAST") val state = (screen.stateFlow as kotlinx.coroutines.flow.StateFlow<BrasaLorViewState>).collectAsStateWithLifecycle()

    val context = LocalContext.current

    // The same view model also becomes the pickNumberEvent for the contact result handler below.
    val actions = screen.viewModel as BrasaLorViewModel

    // Registered during composition and remembered across recompositions, because
    // EventsEffectCoroutine later launches the contact picker through this launcher.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = ContactsResultHandler(
            context = context,
            actions = actions::onPhoneNumberChanged,
            pickNumberEvent = actions,
        ),
    )

    // Branches are checked in order, so the error layout wins over the success layout, and the
    // editor shows only when neither flag is set.
    when {
        state.value.showErrorLayout -> showErrorLayout(actions = actions)

        state.value.showSuccessLayout -> TopBarTitle(
            titleText = R.string.favorite_number_editor_success_title.stringValue(),
            descriptionText = AnnotatedString(R.string.favorite_number_editor_success_description.stringValue()),
            buttonText = R.string.general_ok.stringValue(),
            iconRes = 2131230961,
            onTryAgainFunction = actions::onDismissSuccessLayout,
        )

        else -> {
            showEditorScreen(
                state = state.value,
                actions = actions,
                modifier = modifier,
            )
        }
    }

    // Dialogs are composed after the layout, so they appear over whichever branch was chosen;
    // dismissing the error dialog goes through onDismissError in its data.
    state.value.errorDialog?.let { data ->
        UiDialog(
            data = data.toDialogData(actions::onDismissError),
            onDismissRequest = null,
        )
    }

    state.value.maximumChangesDisclaimer?.let { data ->
        UiDialog(
            data = data,
            onDismissRequest = null,
        )
    }


    // Keyed on screen.effects, so collection restarts if the flow instance changes and is
    // cancelled when this composable leaves composition.
    LaunchedEffect(screen.effects) {
        EventsEffectCoroutine(
            eventFlow = screen.effects,
            launcher = launcher,
            context = context,
        ).run()
    }
}
