/*
 * Draws a switch set to checked that reports changes to onCheckedChange, using colors from
 * Fc.d_2.d and the shared previewContent as its thumb content.
 */
package app.ui.components

import a0.i_2

class SwitchContentLambda(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // 0xb keeps the 0x1, 0x2 and 0x8 bits; changed = 2 passes, while 3 fails because 0x1 is
        // also set.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.v()
        } else {
            val colors = Fc.d_2.d(composer)
            val thumbContent = ComposableSingletons.previewContent
            androidx.compose.material3.a_2.a(
                checked,
                onCheckedChange,
                null,
                thumbContent,
                true,
                colors,
                composer,
                3072,
                68,
            )
        }
    }
}
