package garviria

// Propagates a failure to both channels; a normal completion is ignored.
class ChannelPairCompletion(
    private val first: io.ktor.utils.io.b_2,
    private val second: io.ktor.utils.io.b_2,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // A null cause means normal completion, and then neither channel is touched.
        if (cause == null) {
            return
        }
        // The same cause goes to both channels, first before second.
        io.ktor.utils.io.t_2.a(first, cause)
        io.ktor.utils.io.t_2.a(second, cause)
    }
}
