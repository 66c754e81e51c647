/*
 * Constrains an item to span the parent from start to end, sit one content padding below the
 * parent's top and end at anchorRef's top. It is laid out only when anchorRef2 is non-null and is
 * otherwise marked gone.
 */
package app.textfield

import app.theme2.Dimens
import constraint.ConstraintScope
import constraint.HorizontalAnchorable
import constraint.LayoutReference
import constraint.LayoutVisibility
import constraint.VerticalAnchorable
import refs.ComposableLambda

class ConstraintAnchorLambda(
    private val anchorRef: LayoutReference,
    private val anchorRef2: ComposableLambda?,
) : (ConstraintScope) -> Unit {
    override fun invoke(constraints: ConstraintScope) {
        val parent = constraints.parent
        VerticalAnchorable.Defaults.linkTo(constraints.start, parent.startAnchor, 0.0f, 0.0f, 6)
        VerticalAnchorable.Defaults.linkTo(constraints.end, parent.endAnchor, 0.0f, 0.0f, 6)
        HorizontalAnchorable.Defaults.linkTo(constraints.top, parent.topAnchor, Dimens.contentPadding, 4)
        // The bottom links to anchorRef's top, so this item stays above that reference.
        HorizontalAnchorable.Defaults.linkTo(constraints.bottom, anchorRef.topAnchor, 0.0f, 6)
        constraints.setVisibility(if (anchorRef2 != null) LayoutVisibility.visible else LayoutVisibility.gone)
    }
}
