/*
 * Stores the fourteen arguments of one defaults.b call plus a changed value, and on invoke replays
 * that call with the given composer in the same order.
 */
package app.ui.appbar

class AppBarLambda(
    val defaults: W.l5_2,
    val text: String,
    val label: (a0.i_2, Int) -> Unit,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: a1.O_2,
    val keyboardOptions: C.k_2,
    val placeholder: i0.b_2,
    val leadingIcon: i0.b_2,
    val trailingIcon: i0.b_2,
    val supportingText: i0.b_2,
    val borderStroke: t0.P_2,
    val colors: W.f5_2,
    val shape: E.h0_2,
    val content: i0.b_2,
    val changed: Int
) : (a0.i_2, Int) -> Unit {
    /**
     * The lowest bit of the captured changed value is set with or 1 before it goes through
     * B9.c_2.G, so 0 becomes 1, 6 becomes 7 and 7 stays 7.
     */
    override fun invoke(composer: a0.i_2, flags: Int) {
        // Recompose with the captured change flags
        defaults.b(
            text,
            label,
            enabled,
            singleLine,
            visualTransformation,
            keyboardOptions,
            placeholder,
            leadingIcon,
            trailingIcon,
            supportingText,
            borderStroke,
            colors,
            shape,
            content,
            composer,
            B9.c_2.G(changed or 1)
        )
    }
}
