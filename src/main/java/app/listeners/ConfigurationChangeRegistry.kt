package app.listeners

import android.content.res.Configuration
import util.ValueListener

/**
 * Listeners receive the new Configuration each time it changes; remove with the same instance that
 * was added.
 */
interface ConfigurationChangeRegistry {
    fun addOnConfigurationChangedListener(listener: ValueListener<Configuration>)
    fun removeOnConfigurationChangedListener(listener: ValueListener<Configuration>)
}
