/*
 * Connects the online-payment info sheet to its view model, passing the sheet arguments as Koin
 * parameters. It exposes the view model's text state and event source to the UI.
 */
package app.ui.bottomsheetonlinepaymentinfo

import app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoArgs
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import org.koin.core.parameter.parametersOf

internal class BottomSheetOnlinePaymentInfoComponent(
    componentContext: ComponentContext,
    args: BottomSheetOnlinePaymentInfoArgs,
) : BaseScreenComponent<BottomSheetOnlinePaymentInfoViewModel>(componentContext) {
    companion object {
        private const val TAG = "BottomSheetOnlinePaymentInfoScreen"
    }

    override val screenName: String = TAG

    /**
     * Although this is lazy, it is created during construction because the two properties below
     * read it.
     */
    val viewModel by lazy { withViewModel<BottomSheetOnlinePaymentInfoViewModel> { parametersOf(args) } }

    val textState = viewModel.mutableState
    val navigationTarget = viewModel.stateStore
}
