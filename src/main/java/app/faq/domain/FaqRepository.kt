/*
 * Picks the stored FAQ bytes for the requested locale and decodes them as UTF-8 text.
 */
package app.faq.domain

import app.faq.FaqPersistence
import usecase.UseCase

/**
 * Reads the stored FAQ file of one language for the FAQ screen's web view; null when none has
 * been fetched yet.
 */
class FaqRepository(private val persistence: FaqPersistence) : UseCase<FaqRepository.Locale, String?>() {

    enum class Locale {
        CS,
        EN,
    }

    override suspend fun build(args: Locale): String? = when (args) {
        Locale.CS -> persistence.loadCzechFaq()
        // The safe call keeps a missing file as null instead of decoding it.
        Locale.EN -> persistence.loadEnglishFaq()
    }?.decodeToString()
}
