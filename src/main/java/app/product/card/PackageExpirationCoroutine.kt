/*
 * Suspending block launched by TooltipAction that shows the stored tooltip as a
 * MutatePriority.Default mutation. It ignores the scope it is given.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.product.card

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

class PackageExpirationCoroutine(val tooltipState: TooltipState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tooltipState.show(MutatePriority.Default)
    }
}
