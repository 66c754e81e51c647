/*
 * A use case with no parameters whose build only triggers the repository's support chat file
 * fetch.
 */
package supportchat

import store.SupportChatFilesRepository
import usecase.UseCase

class FetchSupportChatFilesCase(
    private val repository: SupportChatFilesRepository
) : UseCase<Unit, Unit>() {
    override suspend fun build(params: Unit) {
        repository.fetchFiles()
    }
}
