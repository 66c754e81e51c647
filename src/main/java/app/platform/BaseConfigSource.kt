package app.platform

/**
 * Source of the app configuration ([AppConfig]) kept on the server side, such as remote config.
 */
abstract class BaseConfigSource {

    /** The configuration as last received; read on each access. */
    abstract val appConfig: AppConfig
}
