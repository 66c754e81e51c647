package app.viewsize

/**
 * A [SizeResolver] that returns a fixed size.
 *
 * @param size The size to return.
 */
class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun resolveSize() = size

    /**
     * Equality follows the wrapped size, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?) = other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()
}
