/*
 * Constraint lambda that places an optional label after an anchor's end edge. It sits vertically
 * between the anchor's bottom and the target's bottom and reaches to the parent's end minus the
 * label spacing.
 */
package app.textfield

import app.theme2.Dimens
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

public class LabelConstraintBlock(
    private val anchorRef: ConstrainedLayoutReference,
    private val targetRef: ConstrainedLayoutReference,
    private val label: (@Composable () -> Unit)?,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope): Unit {
        scope.start.linkTo(anchorRef.end)
        val endMargin = Dimens.labelSpacing
        // Top and bottom are linked together, so with the default bias the label is centred
        // vertically in that span.
        scope.linkTo(top = anchorRef.bottom, bottom = targetRef.bottom)
        scope.end.linkTo(scope.parent.end, endMargin)
        // Fill-to-constraints makes the width equal to the space from the anchor's end to the
        // margin before the parent's end.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
        // A null label hides the slot as Gone.
        scope.visibility = if (label == null) Visibility.Gone else Visibility.Visible
    }
}
