/*
 * Callable callback for a deactivation screen's result. Whatever kind holds, it casts the input to
 * DeactivateUIData and target to DeactivateViewModel. It then ends both loading states and stores
 * the data in a single state copy.
 */
package app.widgetconfig

import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import usage.LoadingStatus

// Several callbacks share this class; kind picks the one to run against target.
class UiEventHandler(
    val kind: Int,
    val target: Any
) : Function1<Any?, Any?> {

    /**
     * The when has only an else branch, so kind never changes the outcome.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        else -> {
            // A deactivation screen's result: loading ends on both the content and the button.
            val data = input as DeactivateUIData
            val viewModel = target as DeactivateViewModel
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                contentLoadingStatus = LoadingStatus.IDLE,
                actionLoadingStatus = LoadingStatus.IDLE,
                contentData = data
            )
            Unit
        }
    }
}
