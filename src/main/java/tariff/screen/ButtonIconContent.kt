/*
 * Supplies the leading icon slot of a button row, choosing the icon from the tariff's
 * SoldeNorStatus each time it composes. Each status branch opens its own keyed replace group, so
 * switching status swaps one group for another instead of reshaping a shared one. NONE still opens
 * and closes an empty group, so that state also has a distinct key while drawing nothing.
 */
package tariff.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.android.R
import app.theme2.Dimens
import zenlavo.SoldeNorStatus

class ButtonIconContent(private val status: SoldeNorStatus) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Composition is skipped only when the changed bits masked with 81 equal exactly 16 and
        // the composer reports it may skip. Any other combination, for example changed = 0 (0 and
        // 81 = 0, not 16), draws the content again.
        if ((changed and 81) != 16 || !composer.skipping) {
            when (status) {
                SoldeNorStatus.AVAILABLE -> icon(composer, 396609294, R.drawable.ic_unlock_baza0)
                SoldeNorStatus.SELECTED -> icon(composer, 396595729, R.drawable.ic_lock_baza0)
                SoldeNorStatus.NONE -> {
                    composer.startReplaceGroup(-590511818)
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Wraps one Icon in a replace group keyed by groupKey, and the start and end calls must stay
     * paired. Color.Unspecified means the drawable's own colours are used without a tint, and the
     * end padding leaves a gap before the button label.
     */
    private fun icon(composer: Composer, groupKey: Int, iconRes: Int) {
        composer.startReplaceGroup(groupKey)
        Icon(
            painterResource(iconRes, composer, 0),
            null,
            Modifier.height(Dimens.buttonIconSize).padding(end = Dimens.spacing),
            Color.Unspecified,
            composer,
            3512,
            0
        )
        composer.endReplaceGroup()
    }
}
