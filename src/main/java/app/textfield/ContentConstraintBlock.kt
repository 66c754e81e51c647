/*
 * Constraint lambda that stretches a composable across the parent. When content exists, it stacks
 * the composable under an anchor; when it does not, it pins the composable to the parent's top and
 * marks it Gone.
 */
package app.textfield

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

public class ContentConstraintBlock(
    private val content: (@Composable BoxScope.() -> Unit)?,
    private val anchorRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
        val top = scope.top
        // Without content there is nothing to stack under the anchor, so the top falls back to the
        // parent's top.
        if (content != null) {
            top.linkTo(anchorRef.bottom)
        } else {
            top.linkTo(parent.top)
        }
        scope.visibility = if (content != null) Visibility.Visible else Visibility.Gone
    }
}
