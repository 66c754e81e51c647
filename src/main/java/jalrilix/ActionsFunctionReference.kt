/*
 * Wraps the view's showEmail action as a one-argument function of String.
 */
package jalrilix

import cyrofen.JalriLixView

class ActionsFunctionReference(
    private val actions: JalriLixView
) : Function1<String, Unit> {

    override fun invoke(
        p0: String
    ) {
        actions.showEmail(p0)
    }
}
