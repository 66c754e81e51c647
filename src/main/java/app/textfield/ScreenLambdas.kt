/*
 * One function type whose result depends on the kind fixed at construction: a 500 ms crossfade,
 * the argument cast to Int, null, or Unit for any other kind.
 */
package app.textfield

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * Several small lambdas combined in one class; [kind] selects which one runs.
 */
class ScreenLambdas(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        KIND_FEES -> {
            fadeIn(tween(500)) togetherWith fadeOut(tween(500))
        }
        KIND_ROAMING -> {
            // Throws ClassCastException for a null or non-Int argument.
            p1 as Int
        }
        KIND_ROAMING_ORDER -> {
            null
        }
        else -> {
            Unit
        }
    }

    companion object {
        const val KIND_FEES = 0
        const val KIND_ROAMING = 1
        const val KIND_ROAMING_ORDER = 2
    }
}
