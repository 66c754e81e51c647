/*
 * Each language has its own fixed key in the preference store, so saving one language replaces
 * only that language's bytes.
 */
package app.faq

import androidx.datastore.preferences.core.byteArrayPreferencesKey
import persistence.BaseFaqPersistence
import persistence.ByteEscaper
import persistence.PreferenceStore as FaqStorage

// FAQ files are kept as byte arrays under preference keys
class FaqPersistenceImpl(
    private val storage: FaqStorage,
    byteEscaper: ByteEscaper,
) : BaseFaqPersistence(byteEscaper), FaqPersistence {

    /**
     * These key names are what is stored; renaming one would leave bytes saved under the old name
     * unread.
     */
    private companion object {
        val czechFaqKey = byteArrayPreferencesKey("CS_FAQ")
        val enFaqKey = byteArrayPreferencesKey("EN_FAQ")
    }

    override suspend fun saveCzechFaq(metadata: ByteArray) {
        storage.write(czechFaqKey, metadata)
    }

    override suspend fun saveEnglishFaq(metadata: ByteArray) {
        storage.write(enFaqKey, metadata)
    }

    override suspend fun loadCzechFaq(): ByteArray? {
        return storage.read(czechFaqKey)
    }

    override suspend fun loadEnglishFaq(): ByteArray? {
        return storage.read(enFaqKey)
    }

    /**
     * Delegates to clear, which deletes both keys, so either entry point removes both FAQ entries.
     */
    override suspend fun clearAll() {
        clear()
    }

    override suspend fun clear() {
        storage.delete(czechFaqKey)
        storage.delete(enFaqKey)
    }
}
