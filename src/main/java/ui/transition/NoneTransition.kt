package ui.transition

import request.ErrorTransition
import request.SuccessTransition
import request.TransitionResult

/**
 * Immediately sets the result's drawable on the target and does not perform any animations.
 */
public object NoneTransition {

    /**
     * Stable name so logs and equality-based caching can identify this transition.
     */
    override fun toString(): String = "freeze.coil.transition.NoneTransition"

    /**
     * Applies the final drawable at once; success and error results each go to the matching target
     * callback.
     */
    suspend fun applyTransition(target: TransitionHost, result: TransitionResult) {
        when (result) {
            is SuccessTransition -> target.onSuccess(result.drawable)
            is ErrorTransition -> target.onError(result.drawable)
        }
    }
}
