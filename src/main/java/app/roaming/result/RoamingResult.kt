/*
 * Describes a result dialog as plain data, with nested types for its icon, its buttons and its
 * dismissal. The alias properties expose each part under the name the dialog composable expects.
 * The nested types adapt their stored lambdas to the () -> Unit click signature.
 */
package app.roaming.result

import text.TextResource
import text.TitleText

/**
 * A result dialog: a title, an optional message, an icon by [severity], a labelled primary button,
 * an optional secondary button and what dismissing the dialog does.
 */
data class RoamingResult(
    val title: TitleText,
    val message: TitleText?,
    val severity: Severity,
    val primaryAction: Action,
    val secondaryAction: Secondary?,
    val dismissAction: Dismiss,
) {
    // The dialog composable reads the parts under the names below.
    val subtitle: TitleText? get() = message
    val icon: Severity get() = severity
    val primaryButton: Action get() = primaryAction
    val secondaryButton: Secondary? get() = secondaryAction
    val behavior: Dismiss get() = dismissAction

    /** The icon shown above the title; NONE shows none. */
    enum class Severity {
        NONE,
        INFO,
        WARN,
        CROSS,
    }

    /** The primary button. */
    sealed class Action {
        abstract val label: TextResource
        abstract val onClick: () -> Unit

        data class Labeled(override val label: TextResource, val lambda: () -> Unit) : Action() {
            override val onClick: () -> Unit get() = lambda
        }
    }

    /** The secondary button. */
    data class Secondary(val label: TextResource, val lambda: () -> Any) {
        /**
         * Wraps lambda so its return value is dropped, which gives the button the () -> Unit it
         * needs. Each read of onClick creates a new wrapper.
         */
        val onClick: () -> Unit get() = { lambda() }
    }

    /** Runs when the dialog is dismissed without a button, by back press or a tap outside. */
    data class Dismiss(val lambda: () -> Unit) {
        val onDismissRequest: () -> Unit get() = lambda
        /**
         * Back press and an outside tap always dismiss; only the onDismissRequest lambda differs
         * from dialog to dialog.
         */
        val dismissOnBackPress: Boolean get() = true
        val dismissOnClickOutside: Boolean get() = true
    }
}
