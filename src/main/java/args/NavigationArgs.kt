/*
 * Returns a coroutine scope bound to a component context's lifecycle, cancelled when that
 * component is destroyed.
 */
package args

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * The scope a tab's stack is observed in; it ends with the tab's component.
 */
object NavigationArgs {
    fun of(context: ComponentContext): CoroutineScope = context.coroutineScope()
}
