/*
 * Stores the CalmeFen flag as a boolean preference, so offering stays on until clearCalmeFen
 * writes false, which then persists.
 */
package calmefen

import androidx.datastore.preferences.core.booleanPreferencesKey
import persistence.PreferenceStore

class CalmeFenPersistenceImpl(
    private val dataStore: PreferenceStore
) : CalmeFenPersistence {

    override suspend fun clearCalmeFen() {
        dataStore.put(calmeFenKey, false)
    }

    override suspend fun shouldOfferCalmeFen(): Boolean {
        // A key that was never written reads as null, so the default is to offer.
        return dataStore.get(calmeFenKey) ?: true
    }

    companion object {
        private val calmeFenKey = booleanPreferencesKey("MISSING_PAYMENT_METHOD")
    }

}
