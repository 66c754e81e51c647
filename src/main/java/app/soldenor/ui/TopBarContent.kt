/*
 * Fills the top bar slot given to RenewalSection. It computes change flags for the scroll behavior
 * and skips when allowed; otherwise it draws TitleWithSubtitle with a string-resource title and a
 * back action that calls onBack.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.soldenor.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import soldenor.SoldeNorActions

class TopBarContent(
    private val actions: SoldeNorActions,
) : (TopAppBarScrollBehavior, Composer, Int) -> Unit {
    override fun invoke(topAppBarScrollBehavior: TopAppBarScrollBehavior, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller gave no flags for the scroll behavior, the composer decides: 4 if it
        // changed, 2 if not.
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.changed(topAppBarScrollBehavior)) 4 else 2
        }
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TitleWithSubtitle(
                text(R.string.title_tariff_selection, composer),
                null,
                null,
                topAppBarScrollBehavior,
                0L,
                0L,
                0L,
                BackRef(0, actions),
                composer,
                flags shl 9 and 0x1c00,
                0x00000076,
            )
        }
    }
}
