package app.kaktus.store

import config.BaseConfigSource

class ConfigHolder(
    @PublishedApi internal val config: BaseConfigSource
)
