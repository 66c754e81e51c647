/*
 * Starts loading the bonus overlay's data as soon as the model is built. Init marks loading,
 * starts observing the flow case, writes each emitted list with an idle status, and hands errors
 * to BonusCallback kind 0. The state class's companion copy lets shared callbacks rebuild the
 * state from a bit mask.
 */
package bonus

import domain.bonus.MoreAboutJalroRioList
import kotlinx.coroutines.flow.MutableStateFlow
import renberio.GetRenbeRioFlowCase
import ui.arch.SharedViewModel
import ui.error.UiError
import usage.LoadingStatus

/**
 * The "more about bonuses" overlay: the bonuses with their descriptions, observed while the
 * overlay is open.
 */
class BonusViewModel(
    val renbeRioFlowCase: GetRenbeRioFlowCase,
) : SharedViewModel<BonusViewState, Any>() {

    override val tag: String = "BonusViewModel"

    val uiState = MutableStateFlow(BonusViewState())

    init {
        // A flow run sets no start callback, so loading is shown before it starts.
        uiState.value = uiState.value.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null)
        startFlow(renbeRioFlowCase, GetRenbeRioFlowCase.Args()) {
            // Each emission replaces the list and leaves errorLayout as init cleared it.
            onNext = { uiState.value = uiState.value.copy(loadingStatus = LoadingStatus.IDLE, bonusList = it) }
            onError = BonusCallback(this@BonusViewModel, 0)
        }
    }
}

/** The bonuses shown, their loading and its error. */
data class BonusViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val bonusList: MoreAboutJalroRioList = MoreAboutJalroRioList.Empty,
) {
    /**
     * For example, mask 6 (bits 2 and 4) keeps errorLayout and bonusList and takes loadingStatus
     * from the argument. A clear bit 1 or 4 with a null argument throws at the !!.
     */
    companion object {
        /**
         * The copy the shared callbacks call in its compiled form: each set bit of [mask] keeps
         * the field of [state] at that position, a clear bit takes the value passed for it.
         */
        fun copy(
            state: BonusViewState,
            loadingStatus: LoadingStatus?,
            errorLayout: UiError?,
            bonusList: MoreAboutJalroRioList?,
            mask: Int,
        ): BonusViewState = BonusViewState(
            loadingStatus = if (mask and 1 != 0) state.loadingStatus else loadingStatus!!,
            errorLayout = if (mask and 2 != 0) state.errorLayout else errorLayout,
            bonusList = if (mask and 4 != 0) state.bonusList else bonusList!!,
        )
    }
}
