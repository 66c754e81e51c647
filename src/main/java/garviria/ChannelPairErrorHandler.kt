package garviria

// Passes a failure on to both channels; a normal completion is ignored.
class ChannelPairErrorHandler(
    private val first: io.ktor.utils.io.b_2,
    private val second: io.ktor.utils.io.b_2,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Normal completion (null cause) leaves both channels unchanged.
        if (cause == null) {
            return
        }
        // Both channels receive the same cause, first and then second.
        first.c(cause)
        second.c(cause)
    }
}
