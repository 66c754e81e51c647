/*
 * Draws NumberList for a stored immutable list of slots and a modifier when invoked as a
 * composable function object. The changed flags it passes come from a fixed value run through
 * updateChangedFlags, not from recomposeFlags.
 */
package tariff.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import zenlavo.Slot

class NumbersLambda(
    private val numbers: ImmutableList<Slot>,
    private val modifier: Modifier,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        NumberList(numbers, modifier, composer, updateChangedFlags(391))
    }
}
