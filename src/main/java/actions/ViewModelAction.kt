/*
 * When invoked as a no-argument function, it calls the view's onLogout and returns nothing.
 */
package actions

import app.widgetconfig.WidgetConfigView

/**
 * The configuration screen's confirm button: saves the chosen widget configuration.
 */
class ViewModelAction(private val view: WidgetConfigView) : () -> Unit {
    override fun invoke() {
        view.onLogout()
    }
}
