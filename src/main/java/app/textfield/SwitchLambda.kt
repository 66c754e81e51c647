/*
 * Runs one of two callbacks chosen by caseIndex: case 0 shows or hides a constrained item
 * depending on whether payload is null, and any other index hands an ItemType to TypeSelection
 * with payload as its handler; a mismatched argument type makes the cast throw.
 */
package app.textfield

import app.handlers.TypeHandler
import app.selection.TypeSelection
import app.types.ItemType
import constraint.ConstraintScope
import constraint.LayoutVisibility
import refs.ComposableLambda

class SwitchLambda(
    private val caseIndex: Int,
    private val payload: Any?,
) : (Any) -> Unit {
    override fun invoke(value: Any) {

        when (caseIndex) {
            0 -> {
                val constrainAs = value as ConstraintScope
                constrainAs.setVisibility(
                    if (payload as ComposableLambda? != null) LayoutVisibility.visible else LayoutVisibility.gone
                )
            }

            else -> {
                val createSection = value as ItemType
                TypeSelection.handle(createSection, payload as TypeHandler)
            }
        }

    }
}
