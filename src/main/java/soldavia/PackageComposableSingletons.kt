/*
 * Holds the shared title, tooltip and empty composable lambdas in one object, so callers reuse the
 * same instances. The opt-in is needed because TooltipScope is experimental Material3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package soldavia

import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable

/**
 * Composable singletons for the package components.
 */
object PackageComposableSingletons {
    val titleContent: @Composable () -> Unit = PackageTitleText
    val tooltipContent: @Composable TooltipScope.() -> Unit = PackageTooltipContent
    val emptyContent: @Composable () -> Unit = PackageEmptyContent
}
