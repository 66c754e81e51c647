package di

/**
 * Koin string qualifiers for persistence wiring.
 */
object PersistenceKeys {
    /**
     * Qualified and unqualified bindings of one type are separate; lookups must pass these.
     */
    @JvmField val persistenceJsonQualifier = dh.a_2("PersistenceJson")
    @JvmField val dataStoreFilePathQualifier = dh.a_2("DataStoreFilePath")
}
