/*
 * Captures eight values when built and, each time it is invoked with a composer, passes them
 * unchanged and in the same order into one call along with that composer.
 */
package app.ui.appbar

class AppBarContentLambda(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val selected: Boolean,
    val visible: Boolean,
    val expanded: Boolean,
    val title: String,
    val state: W.z0_2,
    val content: i0.b_2,
    changed: Int
) : (a0.i_2, Int) -> Unit {
    override fun invoke(composer: a0.i_2, flags: Int) {
        // Recompose with fixed change flags
        W.k1_2.d(enabled, onClick, selected, visible, expanded, title, state, content, composer, B9.c_2.G(805306375))
    }
}
