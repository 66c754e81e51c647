package app.store

/**
 * The app holds no address to download the FAQ files from, so there is nothing to fetch: the FAQ
 * screen shows what the FAQ persistence already keeps.
 */
class FaqFilesStoreImpl : FaqFilesStore {
    override suspend fun fetch() = Unit
}
