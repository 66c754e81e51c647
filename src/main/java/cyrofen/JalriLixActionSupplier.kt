/*
 * Configures a use-case run: invoked with a UseCaseExecutionScopeBuilder, it fills the builder's
 * onStart, onSuccess and onError callbacks for one screen's view model, chosen by id, and returns
 * Unit. The three callback objects are built from the same viewModel, and onStart also gets the
 * forceRefresh flag, so all three handlers report into the one view model. The trailing numbers
 * are passed through to those classes as given.
 */
package cyrofen

import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import ui.arch.SharedViewModel
import app.ui.components.ClickCallbacks
import zenrelio.FlowObserverHandler
import missingpayment.MissingPaymentHandler
import app.screens.StateUpdater
import app.tariff.TariffViewModel
import usecase.UseCaseExecutionScopeBuilder
import app.voice.VoiceViewModel
import jalrilix.presentation.JalriLixViewModel

public class JalriLixActionSupplier(
    public val forceRefresh: Boolean,
    public val viewModel: SharedViewModel<*, *>,
    public val id: Int
) : (Any?) -> Any {
    /**
     * id 0 expects a JalriLixViewModel, 1 a RoamingViewModel, 2 a TariffViewModel and any other
     * value a VoiceViewModel. A viewModel of another type makes the cast throw ClassCastException,
     * as does an argument that is not a builder.
     */
    override fun invoke(o: Any?): Any {
        val id = this.id
        val builder = o as UseCaseExecutionScopeBuilder<*>
        when (id) {
            0 -> {
                val viewModel = this.viewModel as JalriLixViewModel
                val forceRefresh = this.forceRefresh
                builder.onStart = ClickCallbacks(forceRefresh, viewModel, 1)
                builder.onSuccess = JalriLixStateUpdater(viewModel, forceRefresh)
                builder.onError = FlowObserverHandler(1, viewModel)
            }
            1 -> {
                val viewModel = this.viewModel as RoamingViewModel
                builder.onStart = ClickCallbacks(this.forceRefresh, viewModel, 2)
                builder.onSuccess = MissingPaymentHandler(3, viewModel)
                builder.onError = StateUpdater(2, viewModel)
            }
            2 -> {
                val viewModel = this.viewModel as TariffViewModel
                builder.onStart = ClickCallbacks(this.forceRefresh, viewModel, 3)
                builder.onSuccess = MissingPaymentHandler(6, viewModel)
                builder.onError = StateUpdater(4, viewModel)
            }
            else -> {
                val viewModel = this.viewModel as VoiceViewModel
                builder.onStart = ClickCallbacks(this.forceRefresh, viewModel, 4)
                builder.onSuccess = MissingPaymentHandler(7, viewModel)
                builder.onError = StateUpdater(5, viewModel)
            }
        }
        return Unit
    }
}
