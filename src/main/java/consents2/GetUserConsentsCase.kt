/*
 * Asks the store to refresh its consents, turns each returned item into a UserConsent and returns
 * the list sorted by type in descending order.
 */
package consents2

import app.consent.UserConsent
import app.kaktus.store.ConsentsStore
import usecase.UseCase

class GetUserConsentsCase(
    private val consentRepository: ConsentsStore
) : UseCase<GetUserConsentsCase.Args, List<UserConsent>>() {
    override suspend fun build(args: Args): List<UserConsent> {
        // forceSync goes straight to refreshConsents, and sorting happens after mapping, so only
        // items of equal type keep the store's order.
        return consentRepository.refreshConsents(args.forceSync).consents.map { configDto ->
            UserConsent(
                consentType = configDto.type,
                approval = configDto.approval,
                displayValue = configDto.displayValue
            )
        }.sortedWith(ReverseConsentComparator)
    }

    data class Args(val forceSync: Boolean)
}
