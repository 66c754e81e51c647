/*
 * Aliases for Decompose ChildStack's active and items. child is the top entry, and children holds
 * the whole stack with that active entry last.
 */
package app.kaktus.mobil.feature.navigation.signedin

import com.arkivanov.decompose.Child
import com.arkivanov.decompose.router.stack.ChildStack

/**
 * The signed-in component reads a tab stack's active entry as child and all entries as children.
 */
internal val <C : Any, T : Any> ChildStack<C, T>.child: Child.Created<C, T>
    get() = active

internal val <C : Any, T : Any> ChildStack<C, T>.children: List<Child.Created<C, T>>
    get() = items
