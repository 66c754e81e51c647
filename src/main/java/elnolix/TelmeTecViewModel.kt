/*
 * Drives the TelmeTec screen by copying new values into one StateFlow of TelmeTecViewState from
 * use case callbacks. Building the model starts the content load, and retryLoad repeats it.
 * activateLimit and resetLimit send the switch request, write an optimistic contentData on
 * success, then start dataUseCase, whose value replaces that guess. Load failures set errorLayout,
 * while switch and refresh failures set errorDialog. Back and close go straight to the navigator.
 */
package elnolix

import app.navigation.menu.MenuNavigator2
import consents.ConsentsDashboardHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import telmetec.GetTelmeTecUIDataCase
import telmetec.GetTelmeTecUIFlowCase
import telmetec.TelmeTecSwitchCase
import usage.LoadingStatus
import ui.arch.SharedViewModel

/**
 * loadUseCase fills the first content, switchUseCase sends both switch modes, and dataUseCase runs
 * only as a refresh after a successful switch.
 */
class TelmeTecViewModel(
    private val loadUseCase: GetTelmeTecUIDataCase,
    private val switchUseCase: TelmeTecSwitchCase,
    val dataUseCase: GetTelmeTecUIFlowCase,
    val navigator: MenuNavigator2,

    ) : SharedViewModel<TelmeTecViewState, TelmeTecFactory>(),
    TelmeTecActions {
    private val screenName = "TelmeTecViewModel"
    override fun viewModelName(): String = screenName

    /**
     * Starts with every status IDLE and contentData EMPTY until a load callback writes to it.
     */
    val stateFlow: MutableStateFlow<TelmeTecViewState> =
        MutableStateFlow(TelmeTecViewState())

    override fun onBackPressed() {
        navigator.back()
    }

    /**
     * Clears only the dialog. errorLayout and every status stay, so a failed load keeps its
     * errorLayout.
     */
    override fun dismissErrorDialog() {
        stateFlow.value = stateFlow.value.copy(errorDialog = null)
    }

    /**
     * The load starts on construction. Since the resolver keeps one model in the instanceKeeper,
     * it runs once per kept model.
     */
    init {
        executeUseCase(loadUseCase, GetTelmeTecUIDataCase.Args()) {
            onStart = {
                stateFlow.update {
                    it.copy(contentLoadingStatus = LoadingStatus.LOADING)
                }
            }
            onNext = { result ->
                stateFlow.update {
                    it.copy(
                        contentLoadingStatus = LoadingStatus.SUCCESS,
                        switchLoadingStatus = LoadingStatus.IDLE,
                        contentData = result.telmeTecUIData
                    )
                }
            }
            // On failure contentData keeps its last value, which is EMPTY on a first load, and
            // only the status and errorLayout change.
            onError = { error ->
                stateFlow.update { state ->
                    state.copy(
                        contentLoadingStatus = LoadingStatus.ERROR,
                        errorLayout = error.toUiError(message = "Chyba při načítání dat")
                    )
                }
            }
        }
    }

    /**
     * Repeats the init load with the same callbacks. A later success does not clear errorLayout;
     * only the status changes.
     */
    override fun retryLoad() {
        executeUseCase(loadUseCase, GetTelmeTecUIDataCase.Args()) {
            onStart = {
                stateFlow.update {
                    it.copy(contentLoadingStatus = LoadingStatus.LOADING)
                }
            }
            onNext = { result ->
                stateFlow.update {
                    it.copy(
                        contentLoadingStatus = LoadingStatus.SUCCESS,
                        switchLoadingStatus = LoadingStatus.IDLE,
                        contentData = result.telmeTecUIData
                    )
                }
            }
            onError = { error ->
                stateFlow.update { state ->
                    state.copy(
                        contentLoadingStatus = LoadingStatus.ERROR,
                        errorLayout = error.toUiError(message = "Chyba při načítání dat")
                    )
                }
            }
        }
    }

    override fun onClose() {
        navigator.close()
    }

    /**
     * Args read stateFlow.value when the call is made, so the request carries the enteredLimit of
     * that moment and later edits do not reach it.
     */
    override fun resetLimit() {
        executeUseCase(
            switchUseCase,
            TelmeTecSwitchCase.Args(TelmeTecSwitchCase.Mode.RESET, stateFlow.value.enteredLimit)
        ) {
            onStart = {
                stateFlow.update {
                    it.copy(
                        switchLoadingStatus = LoadingStatus.LOADING,
                        resetButtonLoadingStatus = LoadingStatus.LOADING
                    )
                }
            }
            // The optimistic state comes first. For example, a currentAmount of 250.0 and an
            // activation amount of 500.0 both become 0.0, the reset button is disabled and the
            // reset consent turns DENIED. A null telmeTecState or consentsState stays null,
            // because ?.copy skips it. The reset button status is set both on the state and in
            // contentData.
            onNext = {
                stateFlow.update {
                    it.copy(
                        contentLoadingStatus = LoadingStatus.SUCCESS,
                        // The reset is done, so the switch leaves its spinner.
                        switchLoadingStatus = LoadingStatus.IDLE,
                        resetButtonLoadingStatus = LoadingStatus.SUCCESS,
                        contentData = it.contentData.copy(
                            resetButtonEnabled = false,
                            telmeTecState = it.contentData.telmeTecState?.copy(
                                currentAmount = 0.0
                            ),
                            telmeTecActivationAmount = 0.0,
                            resetButtonLoadingStatus = LoadingStatus.SUCCESS,
                            consentsState = it.contentData.consentsState?.copy(
                                resetConsentState = ConsentsDashboardHandler.ConsentState
                                    .DENIED
                            ),
                        )
                    )
                }
                executeUseCase(dataUseCase, Unit) {
                    // The refreshed limit replaces the optimistic state; a failure surfaces as a
                    // dialog, leaving the optimistic state shown.
                    onStart = {}
                    onNext = { data -> stateFlow.update { it.copy(contentData = data) } }
                    onError = { error ->
                        stateFlow.update { state ->
                            state.copy(
                                errorDialog = error.toUiError(
                                    message = "Nepodařilo se aktualizovat data po resetu"
                                )
                            )
                        }
                    }
                }

            }
            // A failed reset leaves contentData as it was. The switch returns to IDLE, the reset
            // button shows ERROR, and a dialog reports it, not the errorLayout.
            onError = { error ->
                stateFlow.update { state ->
                    state.copy(
                        switchLoadingStatus = LoadingStatus.IDLE,
                        resetButtonLoadingStatus = LoadingStatus.ERROR,
                        errorDialog = error.toUiError(
                            message = "Chyba při vypnutí limitu"
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows the same request path as resetLimit with Mode.ACTIVATE, but differs in the
     * optimistic values and in how a failed refresh is shown.
     */
    override fun activateLimit() {
        executeUseCase(
            switchUseCase,
            TelmeTecSwitchCase.Args(TelmeTecSwitchCase.Mode.ACTIVATE, stateFlow.value.enteredLimit)
        ) {
            onStart = {
                stateFlow.update {
                    it.copy(
                        switchLoadingStatus = LoadingStatus.LOADING,
                        resetButtonLoadingStatus = LoadingStatus.LOADING
                    )
                }
            }
            // Optimistically, the activation amount becomes currentAmount: an activation amount of
            // 500.0 gives a currentAmount of 500.0. The reset button is enabled and the reset
            // consent turns ON, while contentLoadingStatus is left untouched.
            onNext = {
                stateFlow.update {
                    it.copy(
                        switchLoadingStatus = LoadingStatus.SUCCESS,
                        resetButtonLoadingStatus = LoadingStatus.SUCCESS,
                        contentData = it.contentData.copy(
                            resetButtonEnabled = true,
                            telmeTecState = it.contentData.telmeTecState?.copy(
                                currentAmount = it.contentData.telmeTecActivationAmount
                            ),
                            resetButtonLoadingStatus = LoadingStatus.SUCCESS,
                            consentsState = it.contentData.consentsState?.copy(
                                resetConsentState = ConsentsDashboardHandler.ConsentState
                                    .ON
                            ),
                        )
                    )
                }
                executeUseCase(dataUseCase, Unit) {
                    onStart = {}
                    onNext = { data ->
                        stateFlow.update { state ->
                            state.copy(
                                switchLoadingStatus = LoadingStatus.SUCCESS,
                                // The refreshed limit replaces the local guess, which kept the old amount.
                                contentData = data
                            )

                        }
                    }
                    // A failed refresh is reported like a failed activation, with the switch IDLE,
                    // the reset button ERROR and a dialog, while the optimistic contentData stays.
                    onError = { error ->
                        stateFlow.update { state ->
                            state.copy(
                                switchLoadingStatus = LoadingStatus.IDLE,
                                resetButtonLoadingStatus = LoadingStatus.ERROR,
                                errorDialog = error.toUiError(
                                    message = "Chyba při aktivaci limitu"
                                )
                            )
                        }
                    }
                }
            }
            // Here the request itself failed, so no refresh starts and contentData is unchanged.
            onError = { error ->
                stateFlow.update { state ->
                    state.copy(
                        switchLoadingStatus = LoadingStatus.IDLE,
                        resetButtonLoadingStatus = LoadingStatus.ERROR,
                        errorDialog = error.toUiError(
                            message = "Chyba při aktivaci limitu"
                        )
                    )
                }
            }
        }
    }
}
