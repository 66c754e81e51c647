/*
 * Holds start, result and error callbacks for several screens in one class that implements both a
 * no-argument and a one-argument function. The secondary constructor swaps the argument order and
 * sets capturedFirst, and that flag picks the branch family. With the flag set, the no-argument
 * call marks consents as loading, and the one-argument call dispatches on caseIndex. Without it,
 * the no-argument call logs and the one-argument call handles a dashboard error. Each cast must
 * match the chosen branch or it throws.
 */
package app.widgetconfig

import app.dashboard.DashboardViewModel
import app.identifier.IdentifierViewModel
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import consents.ConsentsViewModel
import elnolix.TelmeTecViewModel
import errors.toUiError
import settings.SettingsViewModel
import ui.arch.update
import usage.LoadingStatus
import usermanagement3.UserManagementViewModel

/**
 * Callbacks sharing one class; caseIndex selects the body. The class is created in two argument
 * orders: (caseIndex, captured) by the callbacks of this package and (captured, caseIndex) by the
 * consents screen's callbacks, and each order has its own cases. Cases without an argument are
 * start and completion callbacks, the others result and error callbacks.
 */
class MultiHandlerLambda(val caseIndex: Int, val captured: Any) : () -> Any?, (Any?) -> Any? {

    /** Whether the captured object was passed first. */
    private var capturedFirst = false

    /**
     * The primary constructor runs before this body, so capturedFirst is false until this line
     * sets it; only a call in (captured, caseIndex) order ends up true.
     */
    constructor(captured: Any, caseIndex: Int) : this(caseIndex, captured) {
        capturedFirst = true
    }

    /**
     * caseIndex is ignored here; only capturedFirst decides between the consents start and the
     * settings completion.
     */
    override fun invoke(): Any? = when {
        capturedFirst -> {
            val vm = captured as ConsentsViewModel
            // Clears any earlier error so only the loading indicator shows.
            update(vm.state) { copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null) }
        }
        else -> {
            // The settings load finished; its result and error callbacks have already updated the
            // state.
            (captured as SettingsViewModel).logger.d { "Settings loaded" }
            Unit
        }
    }

    /**
     * With capturedFirst set, caseIndex 3 logs an identifier error, 5 shows TelmeTec data, and any
     * other index takes the user management branch. Without it, caseIndex is ignored and p1 must
     * be a Throwable.
     */
    override fun invoke(p1: Any?): Any? = if (capturedFirst) {
        when (caseIndex) {
            3 -> {
                (captured as IdentifierViewModel).logError(p1 as Throwable)
                Unit
            }
            5 -> {
                val data = p1 as TelmeTecUIData
                val vm = captured as TelmeTecViewModel
                // Each emission of the observed data replaces the shown content.
                update(vm.stateFlow) { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data) }
                Unit
            }
            else -> {
                val uiData = p1 as UserManagementUiData
                val vm = captured as UserManagementViewModel
                update(vm.stateFlow) { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = uiData) }
                Unit
            }
        }
    } else {
        val error = p1 as Throwable
        val vm = captured as DashboardViewModel
        vm.logError(error)
        // Loading stops and the error layout replaces content; contentData is kept.
        update(vm.stateFlow) { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError()) }
        Unit
    }
}
