/*
 * Places a layout item in a constraint scope: its start is offset by the content padding from the
 * parent's start, its vertical position is set against anchorRef's bottom with the given bias, and
 * its end is tied to bottomRef's start.
 */
package app.textfield

import app.theme2.Dimens
import constraint.Anchors
import constraint.ConstraintScope
import constraint.DimensionSpec
import constraint.HeightRule
import constraint.LayoutReference
import constraint.VerticalAnchorable
import constraint.WidthRule
import constrainttasks.DimensionTask

class ChainConstraintLambda(
    private val anchorRef: LayoutReference,
    private val bias: Anchors.Horizontal,
    private val bottomRef: LayoutReference,
) : (ConstraintScope) -> Unit {

    override fun invoke(constrainAs: ConstraintScope) {
        val padding = Dimens.contentPadding
        VerticalAnchorable.Defaults.linkTo(
            constrainAs.start, constrainAs.parent.startAnchor, padding, 0.0f, 4
        )
        ConstraintScope.linkVertically(
            constrainAs, anchorRef.bottomAnchor, bias, Dimens.smallSpacing, 0.0f, 40
        )
        constrainAs.setWidth(DimensionSpec(WidthRule.INSTANCE))
        val height = DimensionSpec(HeightRule.INSTANCE)
        // The height is applied through a DimensionTask queued on the scope's task list, while the
        // width above is set directly.
        constrainAs.tasks.add(DimensionTask(1, constrainAs, height))
        VerticalAnchorable.Defaults.linkTo(
            constrainAs.end, bottomRef.startAnchor, 0.0f, padding, 2
        )
    }
}
