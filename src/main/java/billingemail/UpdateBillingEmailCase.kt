/*
 * Wraps the given email string, unchanged and unchecked, in an UpdateBillingEmailRequestDto and
 * passes it to the account store. Any store failure fails the run.
 */
package billingemail

import app.kaktus.mobil.network.rest.dto.request.UpdateBillingEmailRequestDto
import app.kaktus.store.AccountStore
import usecase.UseCase

/**
 * Sends the new billing email; the store reloads the account once the server accepts it.
 */
class UpdateBillingEmailCase(
    private val accountStore: AccountStore,
) : UseCase<String, Unit>() {
    override suspend fun build(args: String) =
        accountStore.updateBillingEmail(UpdateBillingEmailRequestDto(args))
}
