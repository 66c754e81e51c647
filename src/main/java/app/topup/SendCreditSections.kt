package app.topup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import credit.CreditAmount
import credit.CreditIcon
import kotlinx.collections.immutable.ImmutableList
import lambdas.ComposeStrings
import text.TitleText

// The send credit screen calls the top-up sections in this shape.

/**
 * The header with the receiver's number: [phoneNumberError] shows under the field, and the
 * [currentUserPhoneNumber] is the placeholder until the entered number is [isPhoneNumberValidated].
 * The icon box runs [onPickContact]; the header's button runs [onHeaderAction].
 */
@Composable
internal fun TopUpSection(
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    onPickContact: () -> Unit,
    onHeaderAction: () -> Unit,
    currentUserPhoneNumber: String,
    iconResId: Int?,
    iconBoxColor: Color,
    isPhoneNumberValidated: Boolean,
    phoneNumberError: TitleText,
    title: String,
    hint: String,
) = renderTopUpSection(
    value = phoneNumber,
    onValueChange = onPhoneNumberChanged,
    onLabelClick = onPickContact,
    onInfoClick = onHeaderAction,
    amount = phoneNumberError,
    iconResId = iconResId,
    color = iconBoxColor.value.toLong(),
    useAlternateLabel = isPhoneNumberValidated,
    label = currentUserPhoneNumber,
    caption = title,
    subtitle = hint,
)

/**
 * The amount picker: the [balance] line with its [balanceIcon], the [minimumAmount] in the custom
 * amount field with [customAmountError] under it, and the [pickerError] below, which runs [onClick].
 */
@Composable
internal fun CreditSelection(
    amounts: ImmutableList<CreditAmount.Picked>,
    selectedAmount: CreditAmount,
    onAmountChanged: (CreditAmount) -> Unit,
    minimumAmount: TitleText,
    pickerError: PartiallyFormatedText?,
    balance: PartiallyFormatedText,
    customAmountError: TitleText,
    modifier: Modifier,
    balanceIcon: CreditIcon,
    onClick: () -> Unit,
) = renderCreditSelection(
    list = amounts,
    selectedItem = selectedAmount,
    onItemSelected = onAmountChanged,
    currentCreditStatus = balance,
    currentCreditIcon = balanceIcon,
    minimumTopUpAmount = minimumAmount,
    subtitleAmount = customAmountError,
    modifier = modifier,
    text = pickerError,
    onClick = onClick,
)

/** A picked amount's chip label: the amount, formatted. */
internal val CreditAmount.Picked.label: TitleText get() = formattedAmount
