/*
 * Configures the Ktor UserAgent plugin for every kind by setting the agent to the provider's
 * userAgent. target must be a UserAgentProvider and p1 the plugin's UserAgentConfig.
 */
package app.widgetconfig

import app.bearer.refresh.UserAgentProvider
import io.ktor.client.plugins.UserAgentConfig

// Plugin configuration blocks; kind picks the one to run against target.
class PluginConfigCallback(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) = when (kind) {
        else -> {
            // The client sends the app's own user agent.
            (p1 as UserAgentConfig).agent = (target as UserAgentProvider).userAgent
        }
    }
}
