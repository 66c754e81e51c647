/*
 * Gives the result dialog a second name, and provides an object whose functions forward to this
 * package's top-level factories.
 */
package app.roaming.result

import text.TextResource
import ui.error.UiError

/** The menu's dialog is the same result dialog. */
typealias ActionDialog = RoamingResult

/**
 * The factory functions of this package under the object some screens call them through.
 */
object RoamingResultFactory {
    /**
     * Renames the callback from actionInvoker to onClick. The package-qualified call reaches the
     * top-level factory, not this member.
     */
    fun createFromError(error: UiError, actionInvoker: () -> Unit): RoamingResult =
        app.roaming.result.createFromError(error = error, onClick = actionInvoker)

    /** A warning with two buttons; see [createWarning]. What the actions return is ignored. */
    fun create(
        title: TextResource,
        message: TextResource,
        onPrimary: () -> Any?,
        onSecondary: () -> Any?,
        primaryLabel: TextResource,
        secondaryLabel: TextResource,
    ): RoamingResult = createWarning(title, message, { onPrimary() }, { onSecondary() }, primaryLabel, secondaryLabel)
}
