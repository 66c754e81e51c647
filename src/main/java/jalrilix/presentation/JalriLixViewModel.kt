package jalrilix.presentation

import app.missingpayment.domain.MarkAsShownCalmeFenCase
import billingemail.GetOnlinePaymentUiDataCase
import cyrofen.JalriLixActionSupplier
import cyrofen.JalriLixComponentBase
import cyrofen.JalriLixViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.arch.SharedViewModel

/**
 * Online payment settings: the billing email, one-click payment and the tariff's payment state.
 * The load callbacks are set by [JalriLixActionSupplier] (id 0).
 */
class JalriLixViewModel(
    private val getOnlinePaymentUiDataCase: GetOnlinePaymentUiDataCase,
    /**
     * Runs after each load (see [cyrofen.JalriLixStateUpdater]): the user has reached the payment
     * settings, so the missing payment method screen is not offered again.
     */
    val followUpExecutor: MarkAsShownCalmeFenCase,
) : SharedViewModel<JalriLixViewState, JalriLixComponentBase>() {
    val mutableViewState = MutableStateFlow(JalriLixViewState())

    /** The name the shared loading callbacks write the state under; it is [mutableViewState]. */
    val stateFlow: MutableStateFlow<JalriLixViewState> get() = mutableViewState

    val viewState: StateFlow<JalriLixViewState> = mutableViewState.asStateFlow()

    override val tag: String = "JalriLixViewModel"

    init {
        load(forceRefresh = false)
    }

    /**
     * A forced refresh reloads from the server and keeps the email being typed; otherwise the
     * cached data is used and the email is reset to the server's.
     */
    fun load(forceRefresh: Boolean) {
        startStateFlow(
            getOnlinePaymentUiDataCase,
            GetOnlinePaymentUiDataCase.Args(reload = forceRefresh),
            JalriLixActionSupplier(forceRefresh, this, 0)
        )
    }
}
