package zenrelio

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import ui.error.UiError as ContactNotObtainedState
import ui.error.UiError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import text.TextBuilder
import text.TitleText

/**
 * Defaults describe an empty editor; the view model's init replaces both phone numbers with the
 * argument number.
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
    val maximumChangesDisclaimer: PartiallyFormatedText = PartiallyFormatedText.EMPTY,
    val errorLayoutText: PartiallyFormatedText = PartiallyFormatedText.EMPTY,
    val showContactNotObtainedErrorDialog: ContactNotObtainedState? = null,
)
