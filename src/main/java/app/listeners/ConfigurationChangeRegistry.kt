/*
 * Declares adding and removing callbacks that receive the new Configuration when the configuration
 * changes.
 */
package app.listeners

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationChangeRegistry {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
