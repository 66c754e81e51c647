package app.stack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.component.AccountValuesStore
import app.component.NavigationNode
import app.textutil.SaveableStates
import corners.StackHost
import locals.LocalStackValue
import navigation.NavigationUiState
import saveable.StateHolder

/**
 * Renders a navigation stack where each child screen's state is
 * saved and restored individually through a state holder.
 *
 * Each child's saved state is keyed by its configuration, so when
 * screens leave the stack their saved states are cleared using a [DisposableEffect].
 *
 * @param stack The current navigation stack.
 * @param modifier Modifier applied to the navigation host.
 * @param host Host that renders the stack children.
 * @param content A composable that defines how to render each child.
 */
@Composable
fun renderSaveableStack(
    stack: NavigationUiState<*, *>,
    modifier: androidx.compose.ui.d_2,
    host: StackHost,
    content: @Composable (NavigationNode.NavigationChild<*, *>) -> Unit
) {
    // A state holder that keeps each child's saved state under its configuration key.
    val stateHolder: StateHolder =
        SaveableStates.rememberStateHolder()

    // The key set is rebuilt from the current children on every composition. Children sharing a
    // configuration collapse to one key.
    val keys = HashSet<Any?>().apply {
        stack.children.forEach { child ->
            val value = AccountValuesStore.keyOf(child.configuration)
            add(value)
        }
    }

    registerKeys(stateHolder, keys)

    // The composition local is read, but its value is not used.
    LocalStackValue.current

    host.render(stack, modifier) { child ->
        val key = AccountValuesStore.keyOf(child.configuration)
        // This uses the same key that was registered, so that removing a key in registerKeys
        // clears exactly this child's state.
        stateHolder.provide(key) {
            content(child)
        }
    }
}

/**
 * Registers and manages lifecycle of saveable state keys
 * associated with navigation stack children.
 *
 * When a child is removed from the navigation stack,
 * its corresponding saved state is cleared.
 *
 * @param state Current state holder containing saved states.
 * @param keys Set of active navigation child keys.
 */
@Composable
fun registerKeys(state: StateHolder, keys: HashSet<Any?>) {
    // The previous key set is kept across recompositions of the same holder. Starting from the
    // current keys means the first run removes nothing.
    val keysHolder = remember(state) { KeysHolder(keys) }

    // Runs again only when the key set differs by equality, so only when stack membership changes.
    DisposableEffect(state, keys) {
        keysHolder.keys.forEach { item ->
            if (!keys.contains(item)) {
                // A key that was in the previous stack but not in this one loses its saved state.
                // If that child returns, it starts fresh.
                state.removeState(item)
            }
        }
        keysHolder.keys = keys

        // Nothing to undo here. States are dropped only on stack changes, not on disposal.
        onDispose { }
    }
}
