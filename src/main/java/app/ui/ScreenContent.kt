/*
 * Renders one of three screens inside a composition, chosen by $switch, when invoked with a
 * composer and flags.
 */
package app.ui

import androidx.compose.ui.Modifier
import app.language.ui.LanguageScreenContent
import language.LanguageActions
import cyrofen.JalriLixComponent
import securelogin.SecureLoginScreenModel

class ScreenContent(
    private val `$screen`: Any?,
    private val `$modifier`: Modifier,
    `$changed`: Int,
    private val `$switch`: Int
) : (a0.i_2, Int) -> Unit {
    override fun invoke(composer: a0.i_2, changedFlags: Int)
    {
        // $screen must match the switch: 0 expects a SecureLoginScreenModel, 1 a LanguageActions,
        // and any other value a JalriLixComponent. A mismatch throws ClassCastException.
        when(`$switch`)
        {
            0 -> SecureLoginScreen(
                `$screen` as SecureLoginScreenModel,
                `$modifier`,
                composer,
                B9.c_2.G(9)
            )

            1 -> LanguageScreenContent(
                `$screen` as LanguageActions,
                `$modifier`,
                composer,
                B9.c_2.G(57)
            )

            else -> app.ui.ScreenContent(
                `$screen` as JalriLixComponent,
                `$modifier`,
                composer,
                B9.c_2.G(57)
            )
        }
    }
}
