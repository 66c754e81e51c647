package store

import supportchat.FetchSupportChatFiles

/**
 * The app holds no address to download the support pages from, so there is nothing to fetch and
 * no page is stored: [loadFile] gives an empty page.
 */
class SupportChatFilesRepositoryImpl : SupportChatFilesRepository {
    override suspend fun fetchFiles() = Unit

    override suspend fun loadFile(language: FetchSupportChatFiles.Language): ByteArray = ByteArray(0)
}
