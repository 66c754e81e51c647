package userselection

/**
 * Fetches the display name for the given [msisdn] through the
 * [GetUserManagementUiDataCase.contactLookup] of the owning use case.
 *
 * Used when building the master users of [GetUserManagementUiDataCase].
 */
internal class MasterUsersFetch(
        private val useCase: GetUserManagementUiDataCase,
        private val msisdn: String
    ) {

    /**
     * Invokes the contact lookup's `findName` suspend function and returns the
     * display name associated with this instance's MSISDN.
     */
    suspend fun fetch(): String? {
        // Suspends until the lookup returns; a null result passes through unchanged, with no
        // fallback text applied here.
        return  useCase.contactLookup.findName(msisdn)
    }
}
