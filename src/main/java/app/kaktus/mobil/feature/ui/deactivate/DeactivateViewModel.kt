/*
 * Drives the deactivation screen: it loads the screen data on creation and keeps all screen state
 * in stateFlow, which each step replaces with a modified copy. Every use case runs through the
 * private startStateFlow wrapper, which sets either the content or the action loading and error
 * fields depending on whether it is the load. Results go to updateState, which stores loaded data
 * or, after a deactivation, swaps in the success texts and starts a background refresh. The
 * showError callback acts on the current phase: in REQUEST it deactivates or opens the order
 * summary, and in SUCCESS it reports OK and navigates back.
 */
package app.kaktus.mobil.feature.ui.deactivate

import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import ui.arch.SharedViewModel
import ixbenix.DeactivateBase
import ixbenix.DeactivateCallbacks
import ixbenix.DeactivateViewState
import app.feature.deactivate.DeactivateProductCase
import app.feature.deactivate.GetDeactivateUIDataCase
import kotlinx.coroutines.flow.MutableStateFlow
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.copy
import app.resources.ResourceRefs
import errors.toUiError
import kotlinx.collections.immutable.persistentListOf
import text.TextBuilder
import usage.LoadingStatus
import usecase.UseCase
import cyvirio.RefreshDataAfterModificationCase

internal class DeactivateViewModel (
    val args: DeactivationArgs,
    val navigator: SignedInNavigator,
    private val interactor: GetDeactivateUIDataCase,
    val repository: RefreshDataAfterModificationCase,
    private val orderInteractor: DeactivateProductCase,
) : SharedViewModel<DeactivateViewState, DeactivateBase>(), DeactivateCallbacks {
    
    override val tag = "DeactivateViewModel"
    val stateFlow = MutableStateFlow(DeactivateViewState())
    
    /**
     * Starting the load here means the screen needs no separate call to fetch its first data.
     */
    init {
        startStateFlow(
            interactor = interactor,
            args = GetDeactivateUIDataCase.GetDeactivateUIDataArgs(args),
            onDone = ::updateState,
        )
    }
    
    override fun navigateBack() = navigator.navigateUp()
    
    /**
     * Repeats the load from init with the same arguments, and onStart clears any errorLayout
     * before it runs.
     */
    override fun showLoading() {
        startStateFlow(
            interactor = interactor,
            args = GetDeactivateUIDataCase.GetDeactivateUIDataArgs(args),
            onDone = ::updateState,
        )
    }
    
    /**
     * Clears only the deactivation error dialog; the loading statuses and the content stay as they
     * are.
     */
    override fun showContent() {
        stateFlow.value = stateFlow.value.copy(errorDialog = null)
    }
    
    override fun showError() {
        when (stateFlow.value.contentData.state) {
            
            DeactivateUIData.State.REQUEST -> {
                when (args.deactivationMode) {
                    // Renewal and package deactivation call the same use case and differ only in
                    // forced, which is false here and true for packages.
                    DeactivationMode.RENEWAL_DEACTIVATION -> startStateFlow(
                        interactor = orderInteractor,
                        args = DeactivateProductCase.DeactivateProductArgs(
                            id = args.productInstanceId,
                            productId = args.productId,
                            forced = false,
                            packageId = args.packageMode,
                        ),
                        onDone = ::updateState,
                    )
                    DeactivationMode.PACKAGE_DEACTIVATION -> startStateFlow(
                        interactor = orderInteractor,
                        args = DeactivateProductCase.DeactivateProductArgs(
                            id = args.productInstanceId,
                            productId = args.productId,
                            forced = true,
                            packageId = args.packageMode,
                        ),
                        onDone = ::updateState,
                    )
                    // Blocking mode runs no use case here: it leaves this screen and opens the
                    // order summary of the blocked product, and the !! throws if blockedProductId
                    // is null in this mode.
                    DeactivationMode.BLOCKING_DEACTIVATION -> {
                        navigator.navigateUp()
                        navigator.navigateToOrderSummary(OrderSummaryArgs(args.blockedProductId!!, args.packageMode))
                    }
                }
            }
            
            DeactivateUIData.State.SUCCESS -> {
                // resultFlow is optional, and when the opener passed one it receives OK before the
                // screen closes.
                args.resultFlow?.value = DeactivationResult.OK
                navigateBack()
            }
        }
    }

    /**
     * Runs [interactor]: loading the screen shows in place of the content, a deactivation on its
     * button. A failed load replaces the content with an error, a failed deactivation shows a
     * dialog over it.
     */
    @JvmName("startDeactivateFlow")
    private fun <ARGS, T> startStateFlow(interactor: UseCase<ARGS, T>, args: ARGS, onDone: (T) -> Unit) {
        // The use case's type decides which fields change, e.g. a failing DeactivateProductCase
        // sets errorDialog and leaves errorLayout untouched.
        val isLoad = interactor is GetDeactivateUIDataCase
        startStateFlow(useCase = interactor, args = args) {
            onStart = {
                stateFlow.value = if (isLoad) {
                    stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
                } else {
                    stateFlow.value.copy(actionLoadingStatus = LoadingStatus.LOADING, errorDialog = null)
                }
            }
            onNext = onDone
            // The error is logged and the matching loading status returns to IDLE, so the screen
            // does not stay in LOADING after a failure.
            onError = { error ->
                logError(error)
                stateFlow.value = if (isLoad) {
                    stateFlow.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError())
                } else {
                    stateFlow.value.copy(actionLoadingStatus = LoadingStatus.IDLE, errorDialog = error.toUiError())
                }
            }
        }
    }

    /**
     * Shows loaded screen data, or, after a deactivation, the success texts and refreshes usage and
     * credit in the background.
     */
    private fun updateState(result: Any?) {
        // Read before the copy so the success branch keeps every loaded field it does not
        // override.
        val content = stateFlow.value.contentData
        // Both statuses go to IDLE whichever use case finished, since only one of them was set to
        // LOADING.
        stateFlow.value = stateFlow.value.copy(
            contentLoadingStatus = LoadingStatus.IDLE,
            actionLoadingStatus = LoadingStatus.IDLE,
            contentData = if (result is DeactivateUIData) {
                result
            } else {
                content.copy(
                    title = TextBuilder.fromResource(ResourceRefs.deactivationSuccessTitle),
                    description = PartiallyFormatedText(
                        TextBuilder.fromResource(ResourceRefs.deactivationSuccessDescription),
                        persistentListOf(),
                    ),
                    mainButtonText = TextBuilder.fromResource(ResourceRefs.deactivationSuccessButtonText),
                    state = DeactivateUIData.State.SUCCESS,
                )
            },
        )
        // The refresh is started with an empty configuration block, so it sets no loading or error
        // fields in stateFlow.
        if (result !is DeactivateUIData) {
            startStateFlow(useCase = repository, args = RefreshDataAfterModificationCase.Args(args.packageMode)) {}
        }
    }
}
