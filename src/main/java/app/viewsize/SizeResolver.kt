package app.viewsize

/**
 * Every implementation bases equals and hashCode on the inputs it was built from.
 */
interface SizeResolver {

    /**
     * Try to resolve the size of the view represented by this size resolver, or the device.
     *
     * The coroutine that invoked `resolveSize` gets suspended until the size is resolved.
     */
    suspend fun resolveSize(): Size
}
