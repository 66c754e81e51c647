/*
 * Contract between the support page use case and its storage: fetchFiles fills the device copy
 * ahead of time, and loadFile returns one language's page.
 */
package store

import supportchat.FetchSupportChatFiles

/**
 * Source of the support page files: [fetchFiles] downloads them and keeps them on the device, so
 * the support screen reads them with [loadFile] without a network call.
 */
interface SupportChatFilesRepository {
    suspend fun fetchFiles()

    /** The stored support page of [language]. */
    suspend fun loadFile(language: FetchSupportChatFiles.Language): ByteArray
}
