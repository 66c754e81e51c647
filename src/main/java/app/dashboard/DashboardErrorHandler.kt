/*
 * Picks a callback by kind. Kinds 0 and 1 log a Throwable for dashboard or personalisation
 * loading, and 2 runs a stored action. Kind 3 clears loading and error on a verification view
 * model, 4 cancels a ByteChannel, and any other kind stores TelmeTec data. The secondary
 * constructor fixes kind 2, with the lambda as target.
 */
package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.solnera.ui.SolneRaVerificationViewModel
import consents.getLogger
import dashboard.personalisation.DashboardPersonalisationViewModel
import elnolix.TelmeTecViewModel
import io.ktor.utils.io.ByteChannel

/**
 * Callbacks shared by several screens; [kind] selects which one runs for [target].
 */
class DashboardErrorHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {

    constructor(action: () -> Any?) : this(2, action)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val error = argument as Throwable
                val viewModel = target as DashboardViewModel
                viewModel.getLogger().e(throwable = error) { "Observing data for dashboard failed" }
            }
            1 -> {
                val error = argument as Throwable
                val viewModel = target as DashboardPersonalisationViewModel
                viewModel.getLogger().e(throwable = error) { "Failed to load data for dashboard personalisation" }
            }
            2 -> {
                // The Boolean value is discarded; the stored action runs either way and its result
                // is ignored.
                argument as Boolean
                (target as () -> Any?).invoke()
            }
            3 -> {
                val viewModel = target as SolneRaVerificationViewModel
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    isLoading = false,
                    error = null,
                )
            }
            4 -> {
                // A null argument leaves the channel as it is; only a non-null Throwable cancels
                // it, with that Throwable as the cause.
                val error = argument as Throwable?
                val channel = target as ByteChannel
                if (error != null) {
                    channel.cancel(error)
                }
            }
            else -> {
                val data = argument as TelmeTecUIData
                val viewModel = target as TelmeTecViewModel
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    telmeTecData = data,
                )
            }
        }
    }
}
