/*
 * Keeps the online payment settings screen's state in one flow, writable under stateFlow for the
 * shared load callbacks and read-only as viewState for the screen. Construction starts a cached
 * load. Retry, showBellaNo and a turned-off one-click payment reload from the server. Saving the
 * email and turning one-click payment off each run a use case through startStateFlow: each shows
 * loading on its own control, clears the error dialog on start and sets it from a failure.
 */
package jalrilix.presentation

import android.content.Context
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoArgs
import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import app.missingpayment.domain.MarkAsShownCalmeFenCase
import app.navigation.menu.MenuNavigator
import app.resources.ResourceRefs
import billingemail.DeactivateOneClickPaymentsCase
import billingemail.GetOnlinePaymentUiDataCase
import billingemail.UpdateBillingEmailCase
import cyrofen.JalriLixActionSupplier
import cyrofen.JalriLixComponentBase
import cyrofen.JalriLixView
import cyrofen.JalriLixViewState
import errors.toUiError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import text.TextBuilder
import ui.arch.SharedViewModel
import ui.arch.update
import validation.EmailValidator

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
    /** Saves the billing email typed on the screen. */
    private val updateBillingEmailCase: UpdateBillingEmailCase,
    /** Turns one-click payment off. */
    private val deactivateOneClickPaymentsCase: DeactivateOneClickPaymentsCase,
    private val menuNavigator: MenuNavigator,
    private val navigator: SignedInNavigator,
    /** Gives the online payment info sheet its text. */
    private val context: Context,
    /** The app's e-mail check, as the order summary's. */
    private val emailValidator: EmailValidator,
) : SharedViewModel<JalriLixViewState, JalriLixComponentBase>(), JalriLixView {
    /**
     * The only writable state. stateFlow returns this same object and viewState wraps it, so every
     * write reaches both.
     */
    val mutableViewState = MutableStateFlow(JalriLixViewState())

    /** The name the shared loading callbacks write the state under; it is [mutableViewState]. */
    val stateFlow: MutableStateFlow<JalriLixViewState> get() = mutableViewState

    /**
     * Read-only view of mutableViewState for the screen to collect.
     */
    val viewState: StateFlow<JalriLixViewState> = mutableViewState.asStateFlow()

    override val tag: String = "JalriLixViewModel"

    init {
        // The first load uses the cached data and resets the email to the server's.
        load(forceRefresh = false)
    }

    /**
     * A forced refresh reloads from the server and keeps the email being typed; otherwise the
     * cached data is used and the email is reset to the server's.
     */
    fun load(forceRefresh: Boolean) {
        // forceRefresh goes both into the use case's reload flag and to JalriLixActionSupplier,
        // because whether the server is asked and whether the typed email survives both depend on
        // it.
        startStateFlow(
            getOnlinePaymentUiDataCase,
            GetOnlinePaymentUiDataCase.Args(reload = forceRefresh),
            JalriLixActionSupplier(forceRefresh, this, 0)
        )
    }

    override fun close() = menuNavigator.navigateBack()

    /** The email field changed; a success note and an error of an earlier save go. */
    override fun showEmail(email: String) =
        mutableViewState.update { copy(email = email, showEmailChangeSuccessLayout = false, emailError = TextBuilder.fromString("")) }

    /**
     * Ends both controls' loading at once, whichever action was running.
     */
    override fun hideLoading() =
        mutableViewState.update { copy(isEmailSaveButtonLoading = false, isOneClickPaymentSwitchLoading = false) }

    /** The card the payments are charged to, with the billing email for its receipts. */
    override fun openCardSettings() =
        menuNavigator.openLordaLin(LordaLinArgs(email = mutableViewState.value.originalEmail))

    /**
     * Saves the email typed; the saved one becomes the original, so Save turns off again. A
     * malformed one is not sent: the field shows the error.
     */
    override fun openEmailChange() {
        // With no email typed, the call ends before any check or request.
        val email = mutableViewState.value.email ?: return
        if (!emailValidator.pattern.matches(email)) {
            // The field shows the invalid-email error and the request is never started.
            return mutableViewState.update { copy(emailError = TextBuilder.fromResource(ResourceRefs.invalidEmailError)) }
        }
        startStateFlow(updateBillingEmailCase, email) {
            // A new save clears the error dialog left by an earlier failure.
            onStart = { mutableViewState.update { copy(isEmailSaveButtonLoading = true, errorDialog = null) } }
            onNext = {
                mutableViewState.update {
                    // email is the value captured before the request, so text typed while it ran
                    // is not taken as saved.
                    copy(isEmailSaveButtonLoading = false, originalEmail = email, showEmailChangeSuccessLayout = true)
                }
            }
            // The failure is logged and shown in the dialog; originalEmail stays as it was, so
            // Save stays available.
            onError = { error ->
                logError(error)
                mutableViewState.update { copy(isEmailSaveButtonLoading = false, errorDialog = error.toUiError()) }
            }
        }
    }

    /**
     * Retrying after a load error always asks the server again.
     */
    override fun retry() = load(forceRefresh = true)

    /** Closes the error dialog. */
    override fun showErrorDialog() = mutableViewState.update { copy(errorDialog = null) }

    /** What one-click payment is, in the online payment info sheet. */
    override fun showOneClickPayment() =
        navigator.showOnlinePaymentInfo(BottomSheetOnlinePaymentInfoArgs(context.getString(R.string.online_payment_info_text)))

    /**
     * Hides the success note only; the email and error fields are kept.
     */
    override fun showPaymentSuccess() = mutableViewState.update { copy(showEmailChangeSuccessLayout = false) }

    /** The payment status again from the server. */
    override fun showBellaNo() = load(forceRefresh = true)

    /**
     * The one-click switch: on, it turns one-click payment off; off, it opens the card settings,
     * where adding a card turns it on.
     */
    fun onCheckedChange() {
        // When one-click payment is off, nothing is sent: the card settings open and the rest is
        // skipped.
        if (!mutableViewState.value.isOneClickPaymentActive) return openCardSettings()
        startStateFlow(deactivateOneClickPaymentsCase, Unit) {
            // Only the switch shows loading; the email save button is left alone.
            onStart = { mutableViewState.update { copy(isOneClickPaymentSwitchLoading = true, errorDialog = null) } }
            // The switch turns off locally at once, then a forced load brings the rest of the
            // payment state from the server.
            onNext = {
                mutableViewState.update { copy(isOneClickPaymentSwitchLoading = false, isOneClickPaymentActive = false) }
                load(forceRefresh = true)
            }
            // isOneClickPaymentActive stays true on failure, so the switch stays on.
            onError = { error ->
                logError(error)
                mutableViewState.update { copy(isOneClickPaymentSwitchLoading = false, errorDialog = error.toUiError()) }
            }
        }
    }
}
