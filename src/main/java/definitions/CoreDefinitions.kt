/*
 * Registers the roaming screen model, the dashboard loader and two use cases with Koin, and adds a
 * helper that sets an exponential retry delay on a Ktor retry configuration.
 */
package definitions

import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import app.roaming.usecase.ActivateDeactivateRoamingCase
import dashboard.DashboardLoader
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestRetryConfig
import kotlin.math.pow
import kotlin.random.Random
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.widget.usecase.AddSmallOrMediumWidgetCase

val CoreDefinitions = module {
    factoryOf(::RoamingViewModel)
    // One loader instance is shared by every consumer; the entries registered with factoryOf are
    // built anew on each lookup.
    singleOf(::DashboardLoader)
    factoryOf(::AddSmallOrMediumWidgetCase)
    factoryOf(::ActivateDeactivateRoamingCase)
}

// Doubles the delay with each retry, capped at one minute, plus a random offset.
fun HttpRequestRetryConfig.exponentialDelayMillis() {
    delayMillis { retry ->
        val delay = minOf(2.0.pow(retry).toLong() * 1000L, 60000L)
        // Adds between 0 and 999 ms at random.
        delay + Random.nextLong(1000L)
    }
}
