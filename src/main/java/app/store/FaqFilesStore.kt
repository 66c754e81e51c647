/*
 * Contract for refreshing the locally stored FAQ pages from the network.
 */
package app.store

/**
 * Source of the FAQ files: [fetch] downloads them and keeps them in the FAQ persistence, so the
 * FAQ screen reads them without a network call.
 */
interface FaqFilesStore {
    suspend fun fetch()
}
