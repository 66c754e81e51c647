/*
 * A semantics block as a lambda object that turns on testTagsAsResourceId for the node it is
 * applied to.
 */
package semanticlambdas

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

/**
 * Semantics block placed right after a test tag: exposes the tag as the view's resource id, so
 * UI tests outside Compose can find the element.
 */
class SemanticsLambda(arity: Int) : Lambda<Unit>(arity), Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The property is experimental in Compose UI, hence the opt-in. Setting it makes the test tags
     * in that subtree visible as resource ids.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
