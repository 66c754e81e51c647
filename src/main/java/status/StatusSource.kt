package status

/**
 * Counts how often the signed-in dashboard was opened, so the first-use guide is shown once, on
 * the visit the checker waits for.
 */
interface StatusSource {

    /** The number of visits counted so far. */
    suspend fun fetchStatus(): Int

    /** Counts one more visit. */
    suspend fun increment()
}
