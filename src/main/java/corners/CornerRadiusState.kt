/*
 * Declares outer and content modifiers plus suspending corner state, layout and action lookups.
 */
package corners

import androidx.compose.ui.Modifier
import events.BackEvent

interface CornerRadiusState {
    val outerModifier: Modifier
    suspend fun getCornerState(): Any?
    suspend fun resolveCornerLayout(context: BackEvent): Any?
    suspend fun getCornerAction(): Any?
    val contentModifier: Modifier
}
