/*
 * Suspending store for Czech and English FAQ files as raw bytes; either load may return null.
 */
package app.faq

interface FaqPersistence {

    suspend fun saveCzechFaq(metadata: ByteArray)

    suspend fun saveEnglishFaq(metadata: ByteArray)

    suspend fun loadCzechFaq(): ByteArray?

    suspend fun loadEnglishFaq(): ByteArray?

    suspend fun clearAll()
}
