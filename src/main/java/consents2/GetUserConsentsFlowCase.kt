/*
 * Exposes the store's consents as a flow: each response the store emits is turned into a list of
 * UserConsent and sorted by type in descending order before collectors see it.
 */
package consents2

import app.consent.UserConsent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.kaktus.store.ConsentsStore
import usecase.FlowUseCase

class GetUserConsentsFlowCase(
    private val consentRepository: ConsentsStore
) : FlowUseCase<Unit, List<UserConsent>>() {
    override fun build(args: Unit): Flow<List<UserConsent>> = flow {
        emitAll(
            consentRepository.consentsFlow().map { response ->
                response.consents.map {
                    UserConsent(it.type, it.approval, it.displayValue)
                }.sortedWith(ReverseConsentFlowComparator)
            }
        )
    }

    object ReverseConsentFlowComparator : Comparator<UserConsent> {
        override fun compare(a: UserConsent, b: UserConsent): Int {
            // Passing b before a reverses the natural order, so a consent with the larger type
            // sorts ahead of one with the smaller type.
            return compareValues(b.type, a.type)
        }
    }
}
