@file:Suppress("DEPRECATION_ERROR")

package dorderix

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Instant
import usecase.FlowUseCase

class OtpCountdownCase : FlowUseCase<Any, String?>() {
    data class Args(val expireIn: Instant)

    // Emits the remaining whole seconds once per second, then null when the time is up.
    override fun build(input: Any): Flow<String?> {
        /**
         * Any input that is not Args throws ClassCastException.
         */
        val args = input as Args

        return flow<String?> {
            // Recomputed from the clock each tick, so slow collectors or delay drift never skew
            // the count.
            var remaining = args.expireIn - Instant.now()
            // Whole seconds truncate, so 0.6 s left ends the loop. An already expired time emits
            // only null.
            while (remaining.inWholeSeconds > 0) {
                emit(remaining.inWholeSeconds.toString())
                delay(1000)
                remaining = args.expireIn - Instant.now()
            }
            emit(null)
        }
    }
}
