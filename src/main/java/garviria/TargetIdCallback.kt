/*
 * Adapts the conflict check's untyped success callback to ConflictCheckCallback.
 */
package garviria

import app.kaktus.mobil.feature.ui.conflictingproductresult.RallaTecResult
import conflictcheck.ConflictCheckCallback
import datascreen.DataViewModel

/**
 * Success callback of the data screen's conflict check for [targetId] ([kind] 1): the outcome is
 * handled as [ConflictCheckCallback] handles it.
 */
class TargetIdCallback(
    private val kind: Int,
    private val viewModel: DataViewModel,
    private val targetId: String,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a RallaTecResult, or the cast throws ClassCastException. Each result
        // gets a fresh ConflictCheckCallback built from the same kind, view model and target.
        ConflictCheckCallback(kind, viewModel, targetId).onResult(result as RallaTecResult)
    }
}
