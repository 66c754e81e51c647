package persistence

/**
 * Settings shared by the stores that keep data on the device; the stores take it through
 * [BasePersistence].
 */
class PersistenceConfig
