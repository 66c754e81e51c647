/*
 * Success handler for the JalriLix load: it writes the response's email, one-click flag and tariff
 * payment state into the view model's state, ends loading, and then starts the view model's
 * follow-up execution.
 */
package cyrofen

import execution.UseCaseExecutionBlock
import usage.LoadingStatus
import ui.payment.OnlinePaymentUiData as OnlineCheckResponse
import jalrilix.presentation.JalriLixViewModel

public class JalriLixStateUpdater(public val viewModel: JalriLixViewModel, public val forceRefresh: Boolean) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val response = o as OnlineCheckResponse
        val viewModel = this.viewModel
        val mutableStateFlow = viewModel.mutableViewState
        val value = mutableStateFlow.value
        mutableStateFlow.value = value.copy(
            originalEmail = response.email,
            contentLoadingStatus = LoadingStatus.IDLE,
            isOneClickPaymentActive = response.isOneClickPaymentActive,
            tariffPaymentState = response.tariffPaymentState,
            requireEmailForCard = true
        )
        // On a forced refresh the email the user may have edited is kept, so it can stay different
        // from originalEmail. Otherwise email is reset to the loaded one, which leaves the save
        // button disabled. The two separate writes mean a collector may see the intermediate
        // state.
        if (!forceRefresh) {
            val current = mutableStateFlow.value
            mutableStateFlow.value = current.copy(email = response.email)
        }
        val block = UseCaseExecutionBlock(2, viewModel)
        viewModel.execute(viewModel.followUpExecutor, block)
        return Unit
    }
}
