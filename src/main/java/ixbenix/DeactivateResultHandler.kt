/*
 * Handles an incoming result chosen by kind, casting both target and result to that kind's types;
 * a mismatch throws ClassCastException. Kind 0 applies a DeactivationResult to
 * DeactivateViewModel, showing an error dialog on failure or success content followed by a
 * follow-up flow. Kinds 1 and 3 log a Throwable, kind 2 publishes an available notice, kind 4
 * restarts SummaryViewModel's flow, and any other kind wires an Executor's callbacks to
 * StartupViewModel.
 */
package ixbenix

import text.toText as b
import app.widgetconfig.ActionDispatcher
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.deactivate.DeactivateUIData
import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.kaktus.mobil.feature.ui.deactivate.DeactivationResult
import ui.arch.SharedViewModel
import execution.Executor
import kotlinx.collections.immutable.persistentListOf
import handlers.EventHandler
import lambdas.StartCallback
import listeners.ErrorListener
import usage.LoadingStatus
import notice.NoticeViewModel
import notice.NoticeViewState
import noticedata.NoNotice
import noticedata.NoticeAvailable
import noticedata.NoticeResult
import overview.OverviewViewModel
import app.resources.ResourceRefs
import settings.SettingsViewModel
import startup.StartupViewModel
import summary.SummaryViewModel
import ui.error.ErrorType
import ui.error.UiError
import usecase.FollowUpUseCase

class DeactivateResultHandler(val target: SharedViewModel<*, *>, val kind: Int) : (Any?) -> Any {

    /**
     * result is nullable only in effect for kind 2, where null falls into the no-op branch.
     */
    override fun invoke(result: Any?): Any = when (kind) {
        0 -> (result as DeactivationResult).let { r ->
                (target as DeactivateViewModel).let {
                    when (r) {
                        // Failure stops action loading and raises a dialog, leaving errorLayout
                        // and content data unchanged.
                        DeactivationResult.Failed -> {
                            it.viewState.value = it.viewState.value.copy(
                                actionLoadingStatus = LoadingStatus.IDLE,
                                errorDialog = UiError(
                                    title = ResourceRefs.deactivationErrorTitle.b(),
                                    message = ResourceRefs.deactivationErrorMessage.b(),
                                    type = ErrorType.GENERIC
                                )
                            )
                            Unit
                        }
                        else -> {
                            // Any result other than Failed counts as success and first stops
                            // action loading and clears errorLayout.
                            it.viewState.value = it.viewState.value.copy(actionLoadingStatus = LoadingStatus.IDLE, errorLayout = null)
                            // Rereads the state so the second copy keeps the reset just made
                            // instead of overwriting it with stale values.
                            val state = it.viewState.value
                            it.viewState.value = state.copy(
                                contentData = state.contentData.copy(
                                    state = DeactivateUIData.State.Success,
                                    mainButtonText = ResourceRefs.deactivationSuccessButtonText.b(),
                                    title = ResourceRefs.deactivationSuccessTitle.b(),
                                    description = PartiallyFormatedText(
                                        text = ResourceRefs.deactivationSuccessDescription.b(),
                                        highlightedText = persistentListOf()
                                    )
                                )
                            )
                            // Starts only after the success content is written, passing the view
                            // model's args.id.
                            it.startStateFlow(
                                it.followUpUseCase,
                                FollowUpUseCase.Params(it.args.id),
                                ActionDispatcher(5, it)
                            )
                            Unit
                        }
                    }
                }
            }
        1 -> {
                // The cast fails for non-Throwable results before anything is logged.
                val error = result as Throwable
                (target as OverviewViewModel).logError(error)
                Unit
            }
        2 -> (result as NoticeResult?).let { r ->
                val m = target as NoticeViewModel
                when (r) {
                    is NoticeAvailable -> {
                        // The NoticeAvailable object itself becomes the view state.
                        m.viewState.value = r
                        Unit
                    }
                    // NoNotice, null and any other result leave the state untouched.
                    NoNotice -> Unit
                    else -> Unit
                }
            }
        3 -> {
                val error = result as Throwable
                (target as SettingsViewModel).logError(error)
                Unit
            }
        4 -> {
                // The error is only checked by the cast; any Throwable triggers the same restart.
                result as Throwable
                (target as SummaryViewModel).let { m ->
                    m.startStateFlowNoArgs(m.useCase, EventHandler(4, m))
                }
                Unit
            }
        else -> (result as Executor.Callbacks).let { callbacks ->
                val m = target as StartupViewModel
                // Mutates the passed Callbacks in place, replacing any start, next and error
                // handlers already set.
                callbacks.onStart = StartCallback(2, m)
                callbacks.onNext = EventHandler(5, m)
                callbacks.onError = ErrorListener(2, m)
                Unit
            }
    }
}
