/*
 * Immutable state of the order summary screen, which the view model replaces through copy on every
 * change. Defaults describe an empty, idle screen with CREDIT selected until loaded data sets the
 * method. Error fields stay null until a check fails.
 */
package garrarex

import ui.error.UiError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import usage.LoadingStatus
import ordersummary.OrderSummaryUiDataItem
import ordersummary.PaymentMethod
import payment.PaymentScreenState
import app.resources.ResourceRefs
import text.TextBuilder
import text.TextResource
import text.TitleText

data class OrderSummaryViewState(
    public final val infoItems: ImmutableList<OrderSummaryUiDataItem> = persistentListOf(),
    public final val priceAmount: TitleText = TextBuilder.fromString(""),
    public final val creditAmount: TitleText = TextBuilder.fromString(""),
    public final val availablePaymentMethods: ImmutableList<PaymentMethod> = persistentListOf(),
    public final val requireEmailForCardPayment: Boolean = false,
    public final val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    public final val errorLayout: UiError? = null,
    public final val selectedPaymentMethod: PaymentMethod = PaymentMethod.CREDIT,
    public final val paymentMethodError: TitleText? = null,
    public final val isOrderButtonLoading: Boolean = false,
    public final val errorDialog: UiError? = null,
    public final val email: String = "",
    public final val emailError: TitleText? = null,
    public final val paymentScreenState: PaymentScreenState = PaymentScreenState.NOT_PAID,
    public final val requireSavedCard: Boolean = false,
    public final val cardError: TitleText? = null,
    public final val isCardSaved: Boolean = false
) {
    /**
     * Declared in the body, so it is left out of equals and copy's parameters but recomputed from
     * requireSavedCard on each copy. For example, a tariff load switches it to the required hint.
     */
    public final val savedCardHint: TextResource =
        if (requireSavedCard) {
            TextBuilder.fromResource(ResourceRefs.savedCardRequiredHint)
        } else {
            TextBuilder.fromResource(ResourceRefs.savedCardOptionalHint)
        }
}
