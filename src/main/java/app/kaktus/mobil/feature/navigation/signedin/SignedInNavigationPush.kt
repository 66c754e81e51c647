/*
 * Gives Decompose's SlotNavigation and StackNavigation a push name for navigate. The transformer
 * receives the current configuration or stack and returns the new one. onComplete then receives
 * the new value and the old one.
 */
package app.kaktus.mobil.feature.navigation.signedin

import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.stack.StackNavigation

/**
 * The navigator changes its slots and tab stack with a transformer and a completion callback;
 * both forward to Decompose's navigate.
 */
internal fun <C : Any> SlotNavigation<C>.push(
    transformer: (C?) -> C?,
    onComplete: (newConfiguration: C?, oldConfiguration: C?) -> Unit,
) = navigate(transformer, onComplete)

internal fun <C : Any> StackNavigation<C>.push(
    transformer: (List<C>) -> List<C>,
    onComplete: (newStack: List<C>, oldStack: List<C>) -> Unit,
) = navigate(transformer, onComplete)
