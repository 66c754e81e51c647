/*
 * Applies a profile edit by sending each supplied field to the account store as its own request; a
 * null field sends nothing.
 */
package H6

import app.kaktus.mobil.network.rest.dto.request.UpdateContactEmailRequestDto
import app.kaktus.mobil.network.rest.dto.request.UpdateContactPhoneRequestDto
import app.kaktus.mobil.network.rest.dto.request.UsernameRequestDto
import app.kaktus.store.AccountStore
import usecase.UseCase

data class ProfileEditCase(
    private val accountValuesStore: AccountStore,
) : UseCase<ProfileEditCase.Args, Unit>() {

    override suspend fun build(args: Args) {
        with(args) {
            // Updates run in the order username, email, contact phone; if one call throws, the
            // later ones are not made.
            username?.let { accountValuesStore.updateUsername(UsernameRequestDto(it)) }
            email?.let { accountValuesStore.updateContactEmail(UpdateContactEmailRequestDto(it)) }
            contactPhone?.let { accountValuesStore.updateContactPhone(UpdateContactPhoneRequestDto(it)) }
        }
    }

    data class Args(
        val username: String?,
        val email: String?,
        val contactPhone: String?,
    )
}
