package app.ui.bottomsheetonlinepaymentinfo

import app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoArgs
import component.ComponentContext
import componentBase.BaseScreenComponent
import org.koin.core.parameter.parametersOf

internal class BottomSheetOnlinePaymentInfoComponent(
    componentContext: ComponentContext,
    args: BottomSheetOnlinePaymentInfoArgs,
) : BaseScreenComponent<BottomSheetOnlinePaymentInfoViewModel>(componentContext) {
    companion object {
        private const val TAG = "BottomSheetOnlinePaymentInfoScreen"
    }

    /**
     * This fixed tag names the screen, not the view model.
     */
    override fun screenName(): String = TAG

    /**
     * The screen args are passed as Koin parameters to build the view model.
     */
    val viewModel by viewModel { parametersOf(args) }

    /**
     * Both fields read from the view model, so they are only valid once it has been created.
     */
    val textState = viewModel.mutableState
    val navigationTarget = viewModel.stateStore
}
