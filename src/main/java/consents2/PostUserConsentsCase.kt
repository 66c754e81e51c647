/*
 * Sends a list of UserConsent to the store by wrapping each one as a ConsentItemDto inside one
 * ConsentResponseDto, then passing it to postConsents.
 */
package consents2

import app.kaktus.mobil.network.rest.dto.common.ConsentItemDto
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import app.consent.UserConsent
import app.kaktus.store.ConsentsStore
import usecase.UseCase

class PostUserConsentsCase(
    private val consentRepository: ConsentsStore
) : UseCase<List<UserConsent>, Unit>() {
    override suspend fun build(consents: List<UserConsent>) {
        consentRepository.postConsents(
            ConsentResponseDto(
                consents = consents.map {
                    // The arguments are positional, so type, approval and displayValue must stay
                    // in the order of the constructor's parameters.
                    ConsentItemDto(
                        it.type,
                        it.approval,
                        it.displayValue
                    )
                }
            )
        )
    }
}
