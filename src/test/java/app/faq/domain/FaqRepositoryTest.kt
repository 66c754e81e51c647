/*
 * Checks that FaqRepository.build returns the stored bytes of the requested locale as text, and
 * null when nothing was stored.
 */
package app.faq.domain

import app.faq.FaqPersistence
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FaqRepositoryTest {

    /**
     * Serves fixed bytes per locale, while saves and clearAll do nothing, so the repository is
     * exercised only on reads.
     */
    private class StoredFaq(private val czech: ByteArray?, private val english: ByteArray?) : FaqPersistence {
        override suspend fun saveCzechFaq(metadata: ByteArray) = Unit
        override suspend fun saveEnglishFaq(metadata: ByteArray) = Unit
        override suspend fun loadCzechFaq(): ByteArray? = czech
        override suspend fun loadEnglishFaq(): ByteArray? = english
        override suspend fun clearAll() = Unit
    }

    @Test
    fun eachLocaleReadsItsOwnFile() = runBlocking {
        val repository = FaqRepository(StoredFaq("<p>cs</p>".toByteArray(), "<p>en</p>".toByteArray()))
        assertEquals("<p>cs</p>", repository.build(FaqRepository.Locale.CS))
        assertEquals("<p>en</p>", repository.build(FaqRepository.Locale.EN))
    }

    @Test
    fun notFetchedFileReadsAsNull() = runBlocking {
        assertNull(FaqRepository(StoredFaq(null, null)).build(FaqRepository.Locale.EN))
    }
}
