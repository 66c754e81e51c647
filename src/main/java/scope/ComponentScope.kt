package scope

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope that ends with the component's lifecycle.
 */
fun componentScope(context: ComponentContext): CoroutineScope = context.coroutineScope()
