/*
 * Picks a no-argument start callback by kind. Only 1 is singled out, and every other value
 * delegates to a new ConflictCheckHandler built for target.
 */
package app.filter.ui

import app.biometriclock.BiometricLockViewModel
import app.support.ConflictCheckHandler
import app.support.ConflictCheckOwner
import ui.arch.update

/**
 * Start callbacks of use case runs shared by two screens; [kind] selects the body, [target] is the
 * view model it acts on: 1 the biometric unlock, any other kind the support screen's load.
 */
class ActionLambda(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 1 expects a BiometricLockViewModel target, and the cast throws for anything else.
        1 -> {
            // The unlock button shows progress until the result or error handler clears it.
            val viewModel = target as BiometricLockViewModel
            update(viewModel.viewState) { copy(isUnlockLoading = true) }
        }
        else -> ConflictCheckHandler(target as ConflictCheckOwner).invoke()
    }
}
