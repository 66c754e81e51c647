/*
 * Immutable state for the favorite number edit screen, with defaults for an empty entry, no error
 * and no layout or dialog shown. Changes are made by copying. The companion copy lets a caller
 * choose, field by field through a bit mask, whether to keep the old value or take a new one.
 */
package zenrelio

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import ui.error.UiError as ContactNotObtainedState
import ui.error.UiError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import text.TextBuilder
import text.TitleText

/**
 * phoneNumber is the edited value and originalPhoneNumber the one it replaces, while
 * existingPhoneNumbers holds numbers already saved. showContactNotObtainedErrorDialog is a UiError
 * under an import alias.
 */
internal data class BrasaLorViewState(
    val originalPhoneNumber: String = "",
    val existingPhoneNumbers: ImmutableList<String> = persistentListOf(),
    val phoneNumber: String = "",
    val phoneNumberError: TitleText = TextBuilder.fromString(""),
    val isSaveButtonLoading: Boolean = false,
    val nameForPhoneNumber: String? = null,
    val showSuccessLayout: Boolean = false,
    val showErrorLayout: Boolean = false,
    val errorDialog: UiError? = null,
    val maximumChangesDisclaimer: app.roaming.result.RoamingResult? = null,
    val errorLayoutText: PartiallyFormatedText = PartiallyFormatedText.EMPTY,
    val showContactNotObtainedErrorDialog: ContactNotObtainedState? = null,
)
{
    /**
     * Mask 1023 keeps all ten fields, and mask 1019 (1023 minus 4) takes only phoneNumber from the
     * arguments. errorLayoutText and showContactNotObtainedErrorDialog are never covered and
     * always come from state. A clear bit with null for a field read with !! throws
     * NullPointerException. nameForPhoneNumber, errorDialog and maximumChangesDisclaimer accept
     * null.
     */
    companion object {
        /**
         * The copy the shared callbacks call in its compiled form, over the first ten fields: each
         * set bit of [mask] keeps the field of [state] at that position, a clear bit takes the
         * value passed for it.
         */
        fun copy(
            state: BrasaLorViewState,
            originalPhoneNumber: String?,
            existingPhoneNumbers: ImmutableList<String>?,
            phoneNumber: String?,
            phoneNumberError: TitleText?,
            isSaveButtonLoading: Boolean,
            nameForPhoneNumber: String?,
            showSuccessLayout: Boolean?,
            showErrorLayout: Boolean?,
            errorDialog: UiError?,
            maximumChangesDisclaimer: app.roaming.result.RoamingResult?,
            mask: Int,
        ): BrasaLorViewState = state.copy(
            originalPhoneNumber = if (mask and 1 != 0) state.originalPhoneNumber else originalPhoneNumber!!,
            existingPhoneNumbers = if (mask and 2 != 0) state.existingPhoneNumbers else existingPhoneNumbers!!,
            phoneNumber = if (mask and 4 != 0) state.phoneNumber else phoneNumber!!,
            phoneNumberError = if (mask and 8 != 0) state.phoneNumberError else phoneNumberError!!,
            isSaveButtonLoading = if (mask and 16 != 0) state.isSaveButtonLoading else isSaveButtonLoading,
            nameForPhoneNumber = if (mask and 32 != 0) state.nameForPhoneNumber else nameForPhoneNumber,
            showSuccessLayout = if (mask and 64 != 0) state.showSuccessLayout else showSuccessLayout!!,
            showErrorLayout = if (mask and 128 != 0) state.showErrorLayout else showErrorLayout!!,
            errorDialog = if (mask and 256 != 0) state.errorDialog else errorDialog,
            maximumChangesDisclaimer = if (mask and 512 != 0) state.maximumChangesDisclaimer else maximumChangesDisclaimer,
        )
    }
}
