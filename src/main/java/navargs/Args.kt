package navargs

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * The scope a tab's restored stack is observed in; it ends with the component's lifecycle.
 */
fun ComponentContext.args(): CoroutineScope = coroutineScope()
