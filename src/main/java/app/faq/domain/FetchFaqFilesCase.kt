/*
 * Use case with no input or result that triggers the store's fetch.
 */
package app.faq.domain

import app.store.FaqFilesStore
import usecase.UseCase

class FetchFaqFilesCase(private val repository: FaqFilesStore) :
    UseCase<Unit, Unit>() {
    override suspend fun build(input: Unit) {
        repository.fetch()
    }
}
