package app.biometriclock

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import ui.arch.stateStore

class BiometricLockComponent(
    componentContext: ComponentContext,
) : BaseScreenComponent<BiometricLockViewModel>(componentContext) {
    /**
     * Screen name reported for this component; keep it stable so screen tracking stays consistent.
     */
    override val screenName = "BiometricLockScreen"

    // Reuses the view model kept by the instance keeper, creating it through DI on first use
    val viewModel: BiometricLockViewModel = withViewModel()

    /**
     * Exposes the view model's state flow directly, so the UI sees every update the view model
     * makes.
     */
    val stateFlow = viewModel.viewState

    val actions = viewModel.stateStore
}
