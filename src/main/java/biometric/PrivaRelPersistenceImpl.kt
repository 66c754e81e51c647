/*
 * Keeps the PrivaRel offer flag in one boolean preference, and both methods go through offerKey.
 */
package biometric

import androidx.datastore.preferences.core.booleanPreferencesKey
import persistence.PreferenceStore as PreferencesStore

class PrivaRelPersistenceImpl(
    private val preferences: PreferencesStore
) : PrivaRelPersistence {
    /**
     * An unset key reads as true, so the offer stays on until disablePrivaRelOffer writes false.
     */
    override suspend fun shouldOfferPrivaRel() = preferences.get(offerKey) ?: true
    override suspend fun disablePrivaRelOffer() {
        preferences.put(offerKey, false)
    }

    private companion object {
        val offerKey = booleanPreferencesKey("OFFER_BIOMETRIC_SETUP")
    }
}
