/*
 * Constraint lambda that places a composable below the referenced element, separated by the
 * content spacing, and centres it horizontally between that element's start and end edges.
 */
package app.textfield

import app.theme2.Dimens
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

public class CenterConstraintBlock(
    private val targetRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        scope.top.linkTo(targetRef.bottom, Dimens.contentSpacing)
        scope.start.linkTo(targetRef.start)
        scope.end.linkTo(targetRef.end)
    }
}
