/*
 * Draws FormattedText for a stored text and modifier when invoked as a composable function object.
 * It forwards the stored changed bits with the lowest bit set, through updateChangedFlags.
 */
package tariff.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText

class TextLambda(
    private val text: PartiallyFormatedText,
    private val modifier: Modifier,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // For example, stored changedBits of 4 are passed as 5 before updateChangedFlags adjusts
        // them.
        FormattedText(text, modifier, composer, updateChangedFlags(changedBits or 1))
    }
}
