/*
 * Holds a config source, exposed through @PublishedApi so public inline functions can reach it.
 */
package app.kaktus.store

import app.platform.BaseConfigSource

class ConfigHolder(
    @PublishedApi internal val config: BaseConfigSource
)
