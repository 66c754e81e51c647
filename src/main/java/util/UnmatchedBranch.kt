/*
 * Returns the exception instead of throwing it, so the caller writes throw unmatchedBranch(key,
 * composer) after the empty group is recorded.
 */
package util

import androidx.compose.runtime.Composer

/**
 * The error a composable `when` throws when no branch matches. The branch still opens and closes
 * its replace group first, so the composer's groups stay balanced as in every other branch.
 */
fun unmatchedBranch(key: Int, composer: Composer): NoWhenBranchMatchedException {
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}
