/*
 * Use case that takes a language and returns its stored page through the repository. The enum's
 * entries are also the list that fetchFiles downloads, so a new language is downloaded too.
 */
package supportchat

import store.SupportChatFilesRepository
import usecase.UseCase

/**
 * Reads the stored support page of one language for the support screen.
 */
class FetchSupportChatFiles(
    private val repository: SupportChatFilesRepository
) : UseCase<FetchSupportChatFiles.Language, ByteArray>() {

    enum class Language {
        CS,
        EN,
    }

    override suspend fun build(params: Language): ByteArray = repository.loadFile(params)
}
