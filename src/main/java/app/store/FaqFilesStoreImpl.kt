/*
 * Implements FaqFilesStore by downloading two files one after the other and saving each one that
 * is not empty.
 */
package app.store

import app.faq.FaqPersistence
import tools.NoAuthHttpClientHandle

/**
 * Downloads the FAQ pages of both languages from the operator's file server ([baseUrl], a setting:
 * res/values/faq_menu2.xml) into the FAQ persistence, where the FAQ screen reads them. The server
 * needs no sign-in, so the client without the bearer token fetches them. A page the server does
 * not give (an empty answer) leaves the stored one in place.
 */
class FaqFilesStoreImpl(
    private val client: NoAuthHttpClientHandle,
    private val persistence: FaqPersistence,
    private val baseUrl: String,
) : FaqFilesStore {
    /**
     * The Czech page is downloaded and saved before the English request starts, so if the first
     * download throws, the English one is not tried.
     */
    override suspend fun fetch() {
        // The address is plain concatenation, so baseUrl must end with its own separator: "…/faq/"
        // gives "…/faq/faq_cs.html".
        client.downloadFile(baseUrl + CZECH_FILE).takeIf { it.isNotEmpty() }?.let { persistence.saveCzechFaq(it) }
        client.downloadFile(baseUrl + ENGLISH_FILE).takeIf { it.isNotEmpty() }?.let { persistence.saveEnglishFaq(it) }
    }

    private companion object {
        const val CZECH_FILE = "faq_cs.html"
        const val ENGLISH_FILE = "faq_en.html"
    }
}
