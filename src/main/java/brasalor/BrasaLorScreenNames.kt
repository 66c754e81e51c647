/*
 * Maps the favourite number editor's names onto zenrelio's types and members through type aliases
 * and one-line extensions. It also adds the settings event and handles the contact picker's
 * result. The action aliases do not follow their targets' names: onSave runs onBack, while onLeave
 * and onDismissSuccessLayout both run onConfirm. A change to those model actions therefore changes
 * these buttons.
 */
package brasalor

import android.app.Activity
import android.content.Context
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.roaming.result.RoamingResult
import app.roaming.result.createFromError
import androidx.compose.ui.text.SpanStyle
import formattedtext.toAnnotatedString
import kotlinx.coroutines.flow.Flow
import text.toText
import ui.error.UiError

// The favourite number editor reads its state, actions and parts under these names.

internal typealias BrasaLorViewState = zenrelio.BrasaLorViewState

internal typealias BrasaLorViewModel = zenrelio.BrasaLorViewModel

typealias ScreenActions = zenrelio.ScreenActions

typealias ScreenComponent = zenrelio.ScreenComponent

/** The editor's one-off events. */
internal typealias UiEvent = zenrelio.ScreenModelBase

internal typealias LaunchPhoneNumberPickUpEvent = zenrelio.LaunchPhoneNumberPickUpEvent

/** Asks for the app's system settings page, where a denied contacts permission can be granted. */
internal data object OpenAppSettingsEvent : UiEvent()

internal val ScreenComponent.viewModel get() = className

/**
 * The cast is unchecked, so an element that is not a UiEvent fails only when a collector uses it.
 */
@Suppress("UNCHECKED_CAST")
internal val ScreenComponent.effects: Flow<UiEvent> get() = events as Flow<UiEvent>

/** The hint under the number: the editor's formatted info text. */
internal val BrasaLorViewState.infoText: PartiallyFormatedText get() = errorLayoutText

// The model's actions under the names the editor calls them by.

internal fun ScreenActions.onPhoneNumberChanged(phoneNumber: String) = onTextChanged(phoneNumber)

/** Sends the event that opens the contact picker. */
internal fun ScreenActions.onSelectFromContacts() = onReload()

/** Checks the number and saves it. */
internal fun ScreenActions.onSave() = onBack()

/**
 * The top bar's back arrow leaves the editor unsaved, as the success layout's button does (the
 * model's onBack is the save).
 */
internal fun ScreenActions.onLeave() = onConfirm()

internal fun ScreenActions.onDismissErrorLayout() = onDismiss()

/** The success layout's button leaves the editor. */
internal fun ScreenActions.onDismissSuccessLayout() = onConfirm()

/**
 * Dismissing the error dialog clears it through onClear, while the error layout uses onDismiss.
 */
internal fun ScreenActions.onDismissError() = onClear()

internal fun Int.asText() = toText()

/**
 * Reads the resource during composition, so it follows the current configuration and can only be
 * called from a composable.
 */
@Composable
internal fun Int.stringValue(): String = stringResource(this)

internal fun buildHighlightedText(text: PartiallyFormatedText, style: SpanStyle, context: Context, onClick: (() -> Unit)?) =
    text.toAnnotatedString(style, context, onClick)

/** The error dialog, whose only button and dismissal both run [onDismiss]. */
internal fun UiError.toDialogData(onDismiss: () -> Unit): RoamingResult = createFromError(this, onDismiss)

@Composable
internal fun UiDialog(data: RoamingResult, onDismissRequest: (() -> Unit)?) =
    dialog.UiDialog(error = data, onDismiss = onDismissRequest)

/**
 * The contact picker's result: the number of the picked phone row goes to [actions]; a cancelled
 * pick or a row without a number changes nothing.
 */
internal class ContactsResultHandler(
    private val context: Context,
    private val actions: (String) -> Unit,
    @Suppress("unused") private val pickNumberEvent: ScreenActions,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val uri = result.data?.data
        // For example, a cancelled pick arrives as RESULT_CANCELED and stops here, as does an OK
        // result carrying no URI.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        // Only the number column is requested, so column 0 is the number.
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        // A null cursor skips the block. The use call closes the cursor even if actions throws,
        // and only the first row counts.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.let(actions)
        }
    }
}
