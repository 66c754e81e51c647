/*
 * Constraint lambda that pins a composable to the parent's top-start corner, using the content
 * spacing as both margins.
 */
package app.textfield

import app.theme2.Dimens
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

public class EdgeAlignmentConstraintBlock(
    private val atEnd: Boolean,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        val parent = scope.parent
        val margin = Dimens.contentSpacing
        scope.top.linkTo(parent.top, margin)
        scope.start.linkTo(parent.start, margin)
        // Shown only when atEnd is true; otherwise it is Gone.
        scope.visibility = if (atEnd) Visibility.Visible else Visibility.Gone
    }
}
