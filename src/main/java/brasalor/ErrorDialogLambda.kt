/*
 * Function object that ignores its Composer and Int arguments and renders showErrorLayout with the
 * stored actions.
 */
package brasalor

import androidx.compose.runtime.Composer

class ErrorDialogLambda(
    private val actions: ScreenActions,
    arity: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        showErrorLayout(actions = actions)
    }
}
