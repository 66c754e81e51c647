/*
 * When invoked, forwards content, params and layoutDirection to state.d in one call.
 */
package app.ui.appbar

class SearchBarLambda(
    val state: W.A2_2,
    val content: () -> Unit,
    val params: W.g3_2,
    val layoutDirection: j1.n_2
) : () -> Unit {
    override fun invoke() {
        state.d(content, params, layoutDirection)
    }
}
