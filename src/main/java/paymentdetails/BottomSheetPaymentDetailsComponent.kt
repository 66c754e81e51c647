/*
 * Hosts the payment-details bottom sheet. It gets the sheet's view model from Koin once per
 * instance keeper, then exposes that view model's state, event stream and actions to the screen.
 */
package paymentdetails

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.get

class BottomSheetPaymentDetailsComponent(componentContext: ComponentContext) :
    BaseScreenComponent<BottomSheetPaymentDetailsViewModel>(componentContext) {
    override val screenName: String = "BottomSheetPaymentDetailsScreen"

    // The view model survives configuration changes through the instance keeper
    private val lazyViewModel: BottomSheetPaymentDetailsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        context.instanceKeeper.getOrCreate(key = BottomSheetPaymentDetailsViewModel::class) {
            get<BottomSheetPaymentDetailsViewModel>()
        }
    }

    /**
     * These initialisers run at construction, so the view model is obtained then and all three
     * properties refer to the same instance.
     */
    val uiState: StateFlow<BottomSheetPaymentDetailsViewState> = lazyViewModel.uiState
    val viewModel: BottomSheetPaymentDetailsViewModel = lazyViewModel
    val uiEvents = lazyViewModel.uiEvents
}
