package di

import org.koin.core.qualifier.StringQualifier

/**
 * Koin string qualifiers for persistence wiring.
 */
object PersistenceKeys {
    /**
     * Qualified and unqualified bindings of one type are separate; lookups must pass these.
     */
    @JvmField val persistenceJsonQualifier = StringQualifier("PersistenceJson")
    @JvmField val dataStoreFilePathQualifier = StringQualifier("DataStoreFilePath")
}
