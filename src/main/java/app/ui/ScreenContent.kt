package app.ui

import androidx.compose.ui.Modifier
import app.language.ui.LanguageScreenContent
import language.LanguageActions
import cyrofen.JalriLixComponent
import securelogin.SecureLoginScreenModel
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

/**
 * The switch value decides both the expected screen type and which composable is called.
 */
class ScreenContent(
    private val `$screen`: Any?,
    private val `$modifier`: Modifier,
    `$changed`: Int,
    private val `$switch`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int)
    {
        when(`$switch`)
        {
            0 -> SecureLoginScreen(
                `$screen` as SecureLoginScreenModel,
                `$modifier`,
                composer,
                updateChangedFlags(9)
            )

            1 -> LanguageScreenContent(
                `$screen` as LanguageActions,
                `$modifier`,
                composer,
                updateChangedFlags(57)
            )

            else -> app.ui.ScreenContent(
                `$screen` as JalriLixComponent,
                `$modifier`,
                composer,
                updateChangedFlags(57)
            )
        }
    }
}
