/*
 * Creates six composable lambda instances with fixed keys while the object initializes, in textual
 * order. Four are kept in public fields, and the two made in init blocks are discarded. Each body
 * only calls skipToGroupEnd when its skip test passes and otherwise does nothing.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object AppBarSingletons {
    // Built once but never kept
    init {
        composableLambdaInstance(-1421574347, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    val composableLambda: ComposableLambda = composableLambdaInstance(-915435369, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    // Built once but never kept
    init {
        composableLambdaInstance(1291062955, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    val composableLambda2: ComposableLambda = composableLambdaInstance(-812441331, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    val composableLambda3: ComposableLambda = composableLambdaInstance(-1148172257, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    val composableLambda4: ComposableLambda = composableLambdaInstance(423062526, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
