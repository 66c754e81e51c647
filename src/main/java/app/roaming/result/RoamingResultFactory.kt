/*
 * Builds RoamingResult values for error and warning outcomes of roaming actions. createFromError
 * hands its error to createWithError with an "ok" primary label and no secondary button. Error
 * results carry CROSS severity and run the same onClick from both the primary button and
 * dismissal, while warnings carry WARN severity and always have both buttons.
 */
package app.roaming.result

import app.resources.ResourceRefs
import ixdeRix.IxdeRixActionLambda
import text.TextResource
import text.toText as toTextResource
import ui.error.UiError

fun createFromError(error: UiError, onClick: () -> Unit) = createWithError(
    error = error,
    onClick = onClick,
    primaryLabel = ResourceRefs.ok.toTextResource(),
    secondaryAction = null,
    secondaryLabel = null
)

/**
 * Title and message come straight from the UiError, so callers control only the buttons.
 */
fun createWithError(
    error: UiError,
    onClick: () -> Unit,
    primaryLabel: TextResource,
    secondaryAction: IxdeRixActionLambda?,
    secondaryLabel: TextResource?
) = RoamingResult(
    title = error.title,
    message = error.message,
    severity = RoamingResult.Severity.CROSS,
    primaryAction = RoamingResult.Action.Labeled(label = primaryLabel, lambda = onClick),
    // The secondary button is only shown when both its action and its label are given
    secondaryAction = if (secondaryAction != null && secondaryLabel != null) {
        RoamingResult.Secondary(label = secondaryLabel, lambda = secondaryAction)
    } else {
        null
    },
    dismissAction = RoamingResult.Dismiss(lambda = onClick),
)

/**
 * Dismissing a warning runs onSecondary, so closing it behaves like pressing the secondary button
 * rather than the primary one.
 */
fun createWarning(
    title: TextResource,
    message: TextResource,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    primaryLabel: TextResource,
    secondaryLabel: TextResource
) = RoamingResult(
    title = title,
    message = message,
    severity = RoamingResult.Severity.WARN,
    primaryAction = RoamingResult.Action.Labeled(label = primaryLabel, lambda = onPrimary),
    secondaryAction = RoamingResult.Secondary(label = secondaryLabel, lambda = onSecondary),
    dismissAction = RoamingResult.Dismiss(lambda = onSecondary),
)
