/*
 * Renders the CalroMex consent screen: a logo, a title and a description, a card whose checkbox
 * and partly linked text record consent, an optional warning, and a continue button. Screen
 * unpacks a ScreenComponent into its view state and model, hands them to ContinueContent, and
 * collects one-off events for handleCalroMexEvent. ContinueContent only reads CalroMexViewState
 * and sends user input to CalroMexActions, so the checkbox and the button change nothing
 * themselves. The model must emit a new state before the screen shows any change.
 * FormattedTextBlock lays out one row holding a title, linked text and a checkbox.
 */
package calromex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.kaktus.mobil.R as MobileR
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.textfield.CustomCard as ContentCard
import app.textfield.ActionButton as ContinueButton
import app.textfield.LabeledCheckbox
import flows.collectState
import formattedtext.toAnnotatedString
import text.stringResource as localized
import text.resolveText as localizedTitle
import lanneza.ScreenComponent
import status.ComponentStatus
import strings.Strings
import tags.TestTags
import text.TitleText
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.rowTitle
import app.theme2.warning
import app.calromex.viewmodel.CalroMexActions
import app.calromex.viewmodel.CalroMexViewModel
import app.calromex.viewmodel.CalroMexViewState

/**
 * Recomposes each time the collected state changes. The model cast below, like the state cast,
 * throws if the component holds a different type.
 */
@Composable
fun Screen(screen: ScreenComponent, modifier: Modifier) {
    // The cast assumes this screen's state flow only emits CalroMexViewState; any other type
    // throws ClassCastException during composition.
    val state = screen.state.collectState().value as CalroMexViewState
    val container = screen.model as CalroMexViewModel
    ContinueContent(
        state = state,
        container = container,
        modifier = modifier,
    )

    // The context is read during composition so the effect below can pass it to
    // handleCalroMexEvent.
    val context = LocalContext.current
    val events = screen.events
    // Keyed on the events flow: collection starts when Screen enters composition, is cancelled
    // when it leaves, and restarts only if a different flow instance is supplied.
    LaunchedEffect(events) {
        events.collect { event -> handleCalroMexEvent(event, context) }
    }
}

/**
 * Stateless layout: every value comes from state and every user action goes to container. The
 * container is typed as the CalroMexActions interface, so any implementation of it can drive this
 * layout.
 */
@Composable
fun ContinueContent(
    state: CalroMexViewState,
    container: CalroMexActions,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // Scrolls vertically so the whole consent layout stays reachable when it is taller than
        // the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(MobileR.drawable.kaktus_large_logo),
                "",
                modifier = Modifier.padding(
                    horizontal = Dimens.logoHorizontalPadding,
                    vertical = Dimens.logoVerticalPadding
                )
            )

            // With Color.Unspecified, the text colour comes from the title style.
            Text(
                text = localized(Strings.calroMexTitle),
                modifier = Modifier.padding(horizontal = Dimens.textHorizontalPadding),
                color = Color.Unspecified,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )

            Spacer(Modifier.height(Dimens.sectionSpacing))

            Text(
                text = localized(Strings.calroMexDescription),
                modifier = Modifier.padding(horizontal = Dimens.textHorizontalPadding),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.descriptionText)
            )

            Spacer(Modifier.weight(1f))

            ContentCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding)
                    .padding(bottom = Dimens.sectionSpacing)
            ) {
                // The checked mark and the title both come from state. A tap on a linked part of
                // the consent text, or on the checkbox, is forwarded to the container.
                FormattedTextBlock(
                    titleText = state.consentTitle,
                    text = state.consentText,
                    checked = state.isCalroMexChecked,
                    onPartiallyFormattedTextClicked = container::onPartiallyFormattedTextClicked,
                    onCheckedChange = container::onCheckedChange,
                )
            }

            // Copied to a local so the null check smart-casts. The warning appears between the
            // card and the button only while the state carries an error.
            val missingConsentError = state.missingConsentError
            if (missingConsentError != null) {
                val warningColor = LocalAppColors.current.warningText
                val linkStyle = LocalAppTypography.current.warning.copy(color = warningColor)
                val context = LocalContext.current
                // Linked parts of the error use the warning colour. Null is passed where
                // FormattedTextBlock passes its click callback.
                Text(
                    text = missingConsentError.toAnnotatedString(linkStyle.spanStyle, context, null),
                    modifier = Modifier.padding(start = Dimens.contentPadding, end = Dimens.contentPadding),
                    style = LocalAppTypography.current.note.copy(color = LocalAppColors.current.warningText)
                )
            }

            // Taps go to onContinue, and whether the button shows loading is taken only from
            // state.isContinueButtonLoading.
            ContinueButton(
                onClick = container::onContinue,
                text = localized(Strings.continueLabel),
                modifier = Modifier
                    .padding(horizontal = Dimens.contentPadding, vertical = Dimens.textHorizontalPadding)
                    .fillMaxWidth()
                    .testTag(localized(TestTags.continueButton)),
                isLoading = state.isContinueButtonLoading,
            )
        }
    }
}

/**
 * Lays out a consent row with the title and the partly formatted text on the left and a checkbox
 * on the right. checkboxTag, null by default, is handed to the checkbox as its tag.
 */
@Composable
fun FormattedTextBlock(
    titleText: TitleText,
    text: PartiallyFormatedText,
    checked: Boolean,
    onPartiallyFormattedTextClicked: () -> Unit,
    onCheckedChange: () -> Unit,
    checkboxTag: String? = null,
) {
    Row(modifier = Modifier.padding(Dimens.contentPadding)) {
        // Weights 5 and 1 split the row's width after padding: with 360dp available, the text
        // column gets 300dp and the checkbox 60dp.
        Column(modifier = Modifier.weight(5f)) {
            Text(
                text = localizedTitle(titleText),
                color = LocalAppColors.current.titleText,
                style = LocalAppTypography.current.rowTitle
            )
            // Clickable parts of the text are underlined
            val linkStyle = LocalAppTypography.current.label.copy(textDecoration = TextDecoration.Underline)
            val context = LocalContext.current
            Text(
                text = text.toAnnotatedString(linkStyle.spanStyle, context, onPartiallyFormattedTextClicked),
                color = LocalAppColors.current.bodyText,
                style = LocalAppTypography.current.label
            )
        }
        // The checkbox has an empty label, and its new Boolean value is dropped because
        // onCheckedChange takes no argument. The mark changes only when the caller passes a new
        // checked value.
        LabeledCheckbox(
            label = "",
            checked = checked,
            onCheckedChange = { onCheckedChange() },
            modifier = Modifier.weight(weight = 1f, fill = true),
            status = ComponentStatus.IDLE,
            tag = checkboxTag
        )
    }
}
