package app.roaming.screen

import androidx.compose.runtime.Composable

/**
 * Holds one shared empty composable so every caller passes the same instance.
 */
object ComposableLambdas {

    // Empty thumb content for the roaming switch
    @JvmField
    val cachedLambda: @Composable () -> Unit = {}
}
