package ixbenix

import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import content.ContentViewModel
import vellerex.ScreenComponent
import detail.DetailViewModel
import usage.LoadingStatus

// Each kind selects one of the bundled actions run against the given target. Kind 2 belonged to
// library code that shared this class and is not created in the app.
class DeactivateAction(val kind: Int, val target: Any) : () -> Any {

    /**
     * Any kind outside 0 to 3 treats the target as a DetailViewModel, so a wrong target fails with
     * a ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (target as ScreenComponent).let { (it.viewModel as DeactivateViewModel).navigateBack() }
        // Kind 1 runs the target directly, so it must be a no-argument function.
        1 -> (target as () -> Unit).invoke()
        3 -> (target as ContentViewModel).let {
                it.state.value = it.state.value.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null)
            }
        else -> (target as DetailViewModel).let {
                it.uiState.value = it.uiState.value.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null)
            }
    }
}
