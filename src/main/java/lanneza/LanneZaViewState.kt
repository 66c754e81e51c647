/*
 * Holds the whole immutable UI state of a screen for sending credit to a phone number:
 * permissions, loading and error reporting, input with validation messages, amount choice and
 * balance, and outcome flags. Every field has a default, so an empty constructor yields an idle
 * screen with blank texts and a zero picked amount.
 */
package lanneza

import usage.LoadingStatus
import credit.CreditAmount
import credit.CreditIcon
import text.TextBuilder
import text.TitleText
import ui.error.UiError
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.roaming.result.RoamingResult as ContactNotObtained
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * As a data class it is updated through copy, giving a new instance per change. The picker amounts
 * use ImmutableList, which Compose treats as stable.
 */
data class LanneZaViewState(
    val currentUserPhoneNumber: String = "",
    val hasContactPermissions: Boolean? = null,
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val phoneNumber: String = "",
    val phoneNumberError: TitleText = TextBuilder.create(text = ""),
    val selectedAmount: CreditAmount = CreditAmount.Picked(0.0),
    val availablePickerAmounts: ImmutableList<CreditAmount.Picked> = persistentListOf(),
    val currentBalance: PartiallyFormatedText = PartiallyFormatedText.EMPTY,
    val customCreditAmountError: TitleText = TextBuilder.create(""),
    val currentCreditIcon: CreditIcon = CreditIcon.NONE,
    val minimumAmount: TitleText = TextBuilder.create(text = ""),
    val generalPickerError: PartiallyFormatedText? = null,
    val errorDialog: UiError? = null,
    val showSendCreditSuccessState: Boolean = false,
    val isSendCreditLoading: Boolean = false,
    val nameForPhoneNumber: String? = null,
    val showContactNotObtainedErrorDialog: ContactNotObtained? = null,
)
