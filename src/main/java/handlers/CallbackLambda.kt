/*
 * A callback object with two bodies.
 */
package handlers

import app.biometriclock.BiometricLockViewModel
import app.support.ConflictCheckOwner
import errors.toUiError
import maintenance.MaintenanceState

/**
 * Callbacks the shared [lambdas.MultiLambda] sets on a use case run; [index] picks the body,
 * [target] is the view model it acts on.
 */
class CallbackLambda(private val index: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Any index other than 2 takes the error branch.
        when (index) {
            // The biometric lock's maintenance check: a maintenance window shows the maintenance
            // screen; no maintenance, or an update taking precedence, leaves the lock as it is.
            2 -> if (arg is MaintenanceState) (target as BiometricLockViewModel).navigator.showMaintenance()
            // A failed support page fetch shows the error on the support screen.
            else -> (target as ConflictCheckOwner).showError((arg as Throwable).toUiError())
        }
    }
}
