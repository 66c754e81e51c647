/*
 * Use case that returns the ContactLookup result for the given msisdn unchanged, with no handling
 * of its own.
 */
package fenvemex

import app.platform.ContactLookup
import usecase.UseCase

class FenveMexUseCase(private val repository: ContactLookup) : UseCase<FenveMexUseCase.Args, String>() {

    override suspend fun build(input: Args): String {
        return repository.lookup(input.msisdn)
    }

    data class Args(val msisdn: String)
}
