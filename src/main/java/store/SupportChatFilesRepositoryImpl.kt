/*
 * Downloads each language's support page into a folder under the app's files directory, and serves
 * loadFile from there, falling back to a download when the file is missing. fetchFiles and
 * loadFile both go through download, which builds the address from the string setting plus the
 * stored file's name. The local and remote names therefore always match. The Ktor client is
 * resolved from Koin on first use, so it is not built until a page is actually fetched.
 */
package store

import android.content.Context
import app.kaktus.mobil.android.R
import io.ktor.client.HttpClient
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import supportchat.FetchSupportChatFiles
import tools.NoAuthHttpClientHandle

/**
 * The support pages of each language, downloaded without authentication from the operator's file
 * server (the address is the setting `support_files_url`) and kept in the app's files, so the
 * support screen reads them without a network call. A language whose page was never downloaded is
 * downloaded when it is first read.
 */
class SupportChatFilesRepositoryImpl(
    private val context: Context,
) : SupportChatFilesRepository, KoinComponent {

    /** The client without the API's sign-in, the one the graph names "NoAuth". */
    private val client: NoAuthHttpClientHandle by lazy { NoAuthHttpClientHandle(get<HttpClient>(named("NoAuth"))) }

    private val directory: File get() = File(context.filesDir, "support_chat")

    /**
     * The name is the enum name in lower case, e.g. CS gives support_cs.html.
     */
    private fun file(language: FetchSupportChatFiles.Language) =
        File(directory, "support_${language.name.lowercase()}.html")

    override suspend fun fetchFiles() {
        FetchSupportChatFiles.Language.entries.forEach { download(it) }
    }

    override suspend fun loadFile(language: FetchSupportChatFiles.Language): ByteArray {
        val stored = file(language)
        // With no stored file, the bytes of a fresh download are returned directly; if that
        // download is empty, an empty array is returned, nothing is written, and the next read
        // tries again.
        return if (stored.exists()) stored.readBytes() else download(language)
    }

    /** Downloads one page and keeps it; a failed download (an empty answer) keeps nothing. */
    private suspend fun download(language: FetchSupportChatFiles.Language): ByteArray {
        val page = client.downloadFile(context.getString(R.string.support_files_url) + file(language).name)
        if (page.isNotEmpty()) {
            // The folder may not exist before the first write, so it is created first; mkdirs does
            // nothing if it already exists.
            directory.mkdirs()
            file(language).writeBytes(page)
        }
        return page
    }
}
