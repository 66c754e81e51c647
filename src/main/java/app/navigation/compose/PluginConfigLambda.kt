/*
 * Semantics block that marks its node as a traversal group, so accessibility traversal visits its
 * descendants together.
 */
package app.navigation.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

internal class PluginConfigLambda : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.isTraversalGroup = true
    }

}
