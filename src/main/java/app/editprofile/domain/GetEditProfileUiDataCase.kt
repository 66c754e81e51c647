/*
 * Builds the profile edit data from the account store. It refreshes the account, derives a
 * one-character initial, and wraps the username and contact fields as input states with their
 * current text.
 */
package app.editprofile.domain

import app.kaktus.store.AccountStore
import profile.ProfileEditUiData
import profile.UiInputState
import app.resources.ResourceRefs
import app.platform.ContactLookup
import formatting.ProductTextFormatter
import usecase.UseCase

class GetEditProfileUiDataCase(
    private val accountRepository: AccountStore,
    private val nameFormatter: ContactLookup,
    private val stringProvider: ProductTextFormatter
) : UseCase<GetEditProfileUiDataCase.Args, ProfileEditUiData>() {

    override suspend fun build(args: Args): ProfileEditUiData {
        // forceSync from Args is passed straight through, so the caller decides whether the
        // refresh is forced.
        val accountValues = accountRepository.refreshAccount(args.forceSync)
        // The initial is the first character of formatInitial's result, so "Ab" gives "A". Null
        // account fields become empty strings, so msisdn and every input text are always non-null.
        return ProfileEditUiData(
            // Without a number or a matching name the default initial is shown
            nameInitial = accountValues.msisdn?.let { nameFormatter.formatInitial(it) }?.first()?.toString()
                ?: stringProvider.format(ResourceRefs.profile_default_initial)
                    .first()
                    .toString(),
            msisdn = accountValues.msisdn.orEmpty(),
            username = UiInputState(
                text = accountValues.username.orEmpty()
            ),
            contactEmail = UiInputState(
                text = accountValues.contactEmail.orEmpty()
            ),
            contactPhone = UiInputState(
                text = accountValues.contactPhone.orEmpty()
            )
        )
    }

    data class Args(val forceSync: Boolean)
}
