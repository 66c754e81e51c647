package persistence

/**
 * Base of a store that keeps data on the device and can remove all of it, as on logout.
 */
abstract class BasePersistence(protected val config: PersistenceConfig) {

    /** Removes everything this store keeps. */
    abstract suspend fun clear()
}
