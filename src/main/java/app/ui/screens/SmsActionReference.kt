/*
 * Wraps a receiver and an integer selector as a no-argument function. Calling it casts the
 * receiver to the type that matches the selector and calls one action on it, so a receiver of any
 * other type fails only when the function is called.
 */
package app.ui.screens

import sms.SmsViewModel

import app.calromex.viewmodel.CalroMexActions

import app.widgetconfig.WidgetConfigView

import myaccount.MyAccountActions

import handler.ActionHandler

/**
 * Calls a no-argument action on [receiver]; [kind] selects which one.
 */
class SmsActionReference(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    /**
     * Uses kind 1, so calling it invokes onToggleAnalytics.
     */
    constructor(receiver: Any) : this(1, receiver)

    override fun invoke() {
        when (kind) {
            0 -> (receiver as SmsViewModel).refresh()
            1 -> (receiver as CalroMexActions).onToggleAnalytics()
            2 -> (receiver as WidgetConfigView).close()
            3 -> (receiver as MyAccountActions).retry()
            else -> (receiver as ActionHandler).subscribe()
        }
    }
}
