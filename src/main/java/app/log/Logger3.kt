package app.log

open class Logger3(
    config: LoggerConfig,
    private val tag: String
) : Logger2(config) {
    /**
     * Open so that GlobalTagLogger can replace the fixed tag with the global one.
     */
    open fun getTag(): String = tag
    /**
     * Returns a logger with the same [LoggerConfig] and the given [tag].
     */
    fun withTag(tag: String): Logger3 = Logger3(config, tag)
    /**
     * [GlobalTagLogger] reads its tag from [LogTags.globalTag].
     */
    internal class GlobalTagLogger internal constructor(
        config: LoggerConfig,
        tag: String
    ) : Logger3(config, tag) {
        override fun getTag(): String = LogTags.globalTag
    }
    /**
     * ROOT's tag argument is ignored, because getTag reads LogTags.globalTag on every call.
     */
    internal companion object {
        /**
         * [ROOT] writes to the Android log with the global tag.
         */
        internal val ROOT = GlobalTagLogger(
            config = LoggerConfig().apply {
                // Only the Android sink is installed. It falls back to the console when the
                // Android log throws.
                sinks = listOf(
                    AndroidLogSink()
                )
                minSeverity = LogDefaults.defaultSeverity
            }, tag = ""
        )
    }
}
