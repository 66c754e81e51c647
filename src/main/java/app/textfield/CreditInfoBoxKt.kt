/*
 * Shows a credit info box in a CustomCard whose content is a CreditInfoBoxContentLambda built from
 * the same credit and actions. It tracks which arguments changed, skips when none did, and
 * registers a restart block that re-runs the card with the same arguments.
 */
package app.textfield

import app.kaktus.mobil.feature.data.model.ui.dashboard.CreditInfoBox
import support.NavigateActionReference
import app.screens.ViewReceiverCallAdapter
import lambdas.ComposableLambdas
import runtime.Composer

public fun CreditInfoBoxCard(credit: CreditInfoBox,
        modifier: androidx.compose.ui.d_2,
        primaryAction: ViewReceiverCallAdapter?,
        secondaryAction: NavigateActionReference?,
        `$composer`: Composer,
        `$changed`: Int): Unit {
    val restartComposer = `$composer`.startRestartGroup(2078692366)
    var dirty =
            if ((`$changed` and 0xe) == 0) {
        (if (restartComposer.changed(credit)) 4 else 2) or `$changed`
    } else
    `$changed`
    if ((`$changed` and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    if ((`$changed` and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(primaryAction)) 256 else 128)
    }
    if ((`$changed` and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(secondaryAction)) 2048 else 1024)
    }
    // Unchanged parameters add 2, 16, 128 and 1024, which sum to 1170 and allow a skip; a changed
    // credit adds 4 instead of 2, leaving 1168 under the mask, so the card recomposes.
    if ((dirty and 0x16db) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        CustomCard(modifier,
                null,
                null,
                false,
                null,
                0L,
                ComposableLambdas.composableLambda(-1808619438,
                        CreditInfoBoxContentLambda(credit, primaryAction, secondaryAction), restartComposer),
                restartComposer,
                (dirty shr 3 and 0xe) or 0x180000,
                62)
    }
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock =
                CreditInfoBoxCardRestart(credit, modifier, primaryAction, secondaryAction, `$changed`)
    }
}
