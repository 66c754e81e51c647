/*
 * Wraps composable calls in plain functions that take a Composer, so hand-written compiled-form
 * callers can use them. runComposable casts a composable lambda to its (Composer, Int) form and
 * runs it with the caller's composer. StateCollector keeps a stack state updated from a StateFlow.
 * Surface and NavigationScaffold forward to material3 Surface and Decompose Children. The
 * file-level suppression allows access to the runtime's internal composableLambda and
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.router.stack.ChildStack
import kotlinx.coroutines.flow.StateFlow

// Navigation and PaymentNavigation are written in compiled Compose form: plain functions that take
// the composer and the changed flags. These are the calls they make, in the same form; each runs
// its composable body with the caller's composer.

/** The child stack a tab host draws. */
typealias ScreenState = ChildStack<*, *>

/** Runs a composable body with [composer], as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
private fun <R> runComposable(composer: Composer, body: @Composable () -> R): R =
    (body as (Composer, Int) -> R).invoke(composer, 0)

/** The stack state, remembered across recompositions and updated from [flow] while composed. */
internal fun StateCollector(flow: StateFlow<ScreenState>, composer: Composer): MutableState<ScreenState> =
    runComposable(composer) {
        // Keyed on flow: a new flow instance creates a new state seeded with its current value,
        // while the same flow keeps its existing state.
        val state = remember(flow) { mutableStateOf(flow.value) }
        // The effect restarts when flow changes and is cancelled when this leaves the composition,
        // so updates stop at that point.
        LaunchedEffect(flow) { flow.collect { state.value = it } }
        state
    }

/** The content lambda of a host, kept in the composition under [key]. */
internal fun ComposableLambda(key: Int, block: (Composer, Int) -> Unit, composer: Composer): ComposableLambda =
    composableLambda(composer, key, true, block)

/**
 * The material3 Surface as the hosts call it: [defaults] marks the parameters left at their
 * defaults (the hosts set only the modifier, the color and the content).
 */
@Suppress("UNUSED_PARAMETER")
internal fun Surface(
    modifier: Modifier,
    shape: Shape?,
    color: Color,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    androidx.compose.material3.Surface(modifier = modifier, color = color) {
        // currentComposer is the composer inside Surface's content. The 0 passed alongside means
        // no changed flags.
        content.invoke(currentComposer, 0)
    }
}

/** Draws [stack] with [animation], each child through [content]. */
@Suppress("UNUSED_PARAMETER")
internal fun NavigationScaffold(
    stack: ScreenState,
    modifier: Modifier,
    animation: StackAnimation<Any, Any>,
    content: @Composable (Child.Created<Any, Any>) -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    // Forwards the stack, modifier, animation and per-child content to Decompose's Children
    // unchanged.
    Children(stack = stack, modifier = modifier, animation = animation, content = content)
}

/** Flag helpers of the runtime that compiled restart lambdas call. */
internal object ComposerUtils {
    /**
     * Forwards to the Compose runtime function of the same name, which the file's suppression
     * makes callable.
     */
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** The theme's color scheme as the hosts read it from the composition. */
internal val LocalColorScheme get() = androidx.compose.material3.LocalColorScheme
