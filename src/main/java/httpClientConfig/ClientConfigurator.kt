package httpClientConfig

/**
 * Sets the flag on TCP options while configuring; other options stay untouched.
 */
object ClientConfigurator : (ConnectionOptions) -> Unit {
    override fun invoke(content: ConnectionOptions) {
        when (content) {
            is ConnectionOptions.TcpOptions -> {
                // Mutates the passed options in place; repeated calls leave it true.
                content.enabled = true
            }
            else -> {}
        }
    }
}
