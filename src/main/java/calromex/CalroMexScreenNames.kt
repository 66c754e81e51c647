/*
 * Maps the consent screen's reads and calls onto the view model's own names, and turns its
 * open-page event into a browser custom tab. The screen reads through these names and never
 * through the view model's fields directly.
 */
package calromex

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.calromex.viewmodel.CalroMexActions
import app.calromex.viewmodel.CalroMexViewState
import app.calromex.viewmodel.OpenConsentsWebViewEvent
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import resources.StringResource
import tags.TestTags
import text.TitleText

// The onboarding consent screen reads its state and actions under these names: its one card
// is the app consent, whose checkbox toggles that consent and whose links open the consent details.

internal val CalroMexViewState.consentTitle: TitleText get() = calroMexSwitchTitle

/**
 * The description with its formatted link parts, drawn in spanStyle.
 */
internal val CalroMexViewState.consentText: PartiallyFormatedText get() = calroMexSwitchDescription

internal fun CalroMexActions.onPartiallyFormattedTextClicked() = openConsentsDetails()

internal fun CalroMexActions.onCheckedChange() = toggleCalroMexChecked()

/**
 * Continuing submits the consents as they stand, with no check here.
 */
internal fun CalroMexActions.onContinue() = submitConsents()

/** The span part of a text style, for the link parts of a formatted text. */
internal val TextStyle.spanStyle: SpanStyle get() = toSpanStyle()

/**
 * The continue button's test tag comes from a string resource and is resolved where it is used.
 */
internal val TestTags.continueButton: StringResource get() = StringResource(R.string.continueButtonTag)

/** The screen's one-off events: a consent page opens in a custom tab. */
internal fun handleCalroMexEvent(event: Any?, context: Context) {
    // Any other event, null included, is ignored.
    if (event is OpenConsentsWebViewEvent) {
        // The event's url is resolved against the context before it is parsed, and every event
        // builds a new tab intent with default settings.
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(event.url.resolve(context)))
    }
}
