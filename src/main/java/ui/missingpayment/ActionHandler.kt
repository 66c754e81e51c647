/*
 * Runs one shared Any?-to-Unit callback that branches on an integer kind and casts input and
 * target to the types that kind expects. A mismatched cast throws ClassCastException. Kinds 0 and
 * 2 wire success, error and loading handlers into a use-case execution scope. Kinds 1, 3, 4 and 5
 * log or update view-model state flows. Kind 6 ends a call job when an engine job finishes, and
 * any other kind fills a lazy list with section items.
 */
package ui.missingpayment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.kaktus.mobil.feature.ui.deactivate.DeactivationResult
import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import app.resources.R
import text.toText as asText
import callbacks.ErrorHandler
import callbacks.FailureHandler
import callbacks.LoadingHandler
import components.ContentTypeProvider
import ixdeRix.IxdeRixViewModel
import details.DetailsViewModel
import dialog.ErrorDialogData
import dialog.ErrorDialogType
import engine.HttpEngineLogging
import errors.toUiError
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel
import lists.ItemContentType
import loading.LoadingState
import overview.OverviewViewModel
import results.ResultHandler
import sections.SectionsViewState
import sectionsui.FooterContent
import sectionsui.PrimaryItemContent
import sectionsui.SecondaryItemContent
import sectionsui.SectionsScreenSingletons
import success.SuccessHandler
import toggle.ToggleState
import usecase.UseCaseExecutionScopeBuilder
import usermanagement.UserManagementViewModel

// Shared one-argument callback; kind selects which handler runs against target.
class ActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val scope = input as UseCaseExecutionScopeBuilder<*>
                val viewModel = target as CalmeFenViewModel
                scope.onSuccess = SuccessHandler(4, viewModel)
                scope.onError = ErrorHandler(2, viewModel)
                scope.onLoading = LoadingHandler(2, viewModel)
            }
            // Kind 1 leaves all state untouched and only logs the throwable through the view
            // model's logger.
            1 -> {
                val e = input as Throwable
                val viewModel = target as UserManagementViewModel
                viewModel.logger.e("Observing data for user management failed", e)
            }
            2 -> {
                val scope = input as UseCaseExecutionScopeBuilder<*>
                val viewModel = target as IxdeRixViewModel
                scope.onSuccess = ResultHandler(2, viewModel)
                scope.onError = FailureHandler(2, viewModel)
                scope.onLoading = ProgressHandler(1, viewModel)
            }
            // The state updates below read the current value and write back a copy, so fields not
            // named in copy keep their values.
            3 -> {
                val viewModel = target as OverviewViewModel
                val stateFlow = viewModel.mutableStateFlow
                val value = stateFlow.value
                // Completion and the end of loading are set in a single assignment, so both
                // changes arrive as one new state value.
                stateFlow.value = value.copy(isCompleted = true, isLoading = false)
            }
            4 -> {
                val error = input as Throwable
                val viewModel = target as DetailsViewModel
                val stateFlow = viewModel.mutableStateFlow
                val value = stateFlow.value
                // Loading returns to IDLE together with the mapped error, so the spinner stops and
                // the error appears in the same state emission.
                stateFlow.value = value.copy(loadingState = LoadingState.IDLE, error = error.toUiError())
            }
            5 -> {
                val result = input as DeactivationResult
                val viewModel = target as RoamingViewModel
                val stateFlow = viewModel.mutableStateFlow
                when (result) {
                    is DeactivationResult.Failure -> {
                        val value = stateFlow.value
                        // A failed deactivation clears loading and opens a generic error dialog
                        // built from the roaming failure title and message resources.
                        stateFlow.value = value.copy(
                            loadingState = LoadingState.IDLE,
                            dialog = ErrorDialogData(
                                R.string.roaming_deactivation_failed_title.asText(),
                                R.string.roaming_deactivation_failed_message.asText(),
                                ErrorDialogType.GENERIC
                            )
                        )
                    }
                    is DeactivationResult.Success -> {
                        val value = stateFlow.value
                        val roamingData = value.roamingData
                        // The toggle comes from the status enum's position: ordinal 0 gives
                        // NOT_CHECKED, 1 gives CHECKED and 2 gives ERROR, and any later constant
                        // throws NoWhenBranchMatchedException. For example, a status at ordinal 1
                        // shows the toggle as checked.
                        val toggleState = when (roamingData.status.ordinal) {
                            0 -> ToggleState.NOT_CHECKED
                            1 -> ToggleState.CHECKED
                            2 -> ToggleState.ERROR
                            else -> throw NoWhenBranchMatchedException()
                        }
                        stateFlow.value = value.copy(
                            loadingState = LoadingState.IDLE,
                            roamingData = roamingData.copy(toggleState = toggleState)
                        )
                    }
                }
            }
            6 -> {
                // The cause is nullable here: non-null means the engine job failed, and null means
                // it completed normally.
                val cause = input as Throwable?
                val callJob = target as CompletableJob
                val logger = HttpEngineLogging.LOGGER
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    // A failure cancels the call job and carries the original cause, while normal
                    // completion completes the job without an error.
                    callJob.cancel("Engine failed", cause)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    callJob.complete()
                }
            }
            else -> {
                val scope = input as LazyListScope
                val viewState = target as SectionsViewState
                val primaryItems = viewState.primaryItems
                // The primary header is added only when at least one primary item exists.
                if (primaryItems.isNotEmpty()) {
                    scope.item(content = SectionsScreenSingletons.primaryHeader)
                }
                // Items are added without keys (null), one entry per primary item, each rendered
                // by PrimaryItemContent.
                scope.items(
                    primaryItems.size,
                    null,
                    ItemContentType(1, primaryItems),
                    composableLambdaInstance(-1091073711, true, PrimaryItemContent(primaryItems, viewState))
                )
                val secondaryItems = viewState.secondaryItems
                // The secondary header needs both lists to be non-empty, so a screen with only
                // secondary items lists them without any header.
                if (secondaryItems.isNotEmpty() && primaryItems.isNotEmpty()) {
                    scope.item(content = SectionsScreenSingletons.secondaryHeader)
                }
                scope.items(
                    secondaryItems.size,
                    null,
                    ContentTypeProvider(1, secondaryItems),
                    composableLambdaInstance(-1091073711, true, SecondaryItemContent(secondaryItems, viewState))
                )
                // The footer is always appended last, even when both lists are empty.
                scope.item(content = composableLambdaInstance(644402179, true, FooterContent(viewState)))
            }
        }
    }
}
