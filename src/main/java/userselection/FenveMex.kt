/*
 * Resolves a display name for an MSISDN by blocking on the use case's contact lookup, returning a
 * formatted fallback only when forceSync is set and no name was found.
 */
package userselection

import app.platform.ContactLookup
import formatting.ProductTextFormatter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.resources.ResourceRefs

internal class FenveMex(
    private val useCase: GetUserManagementUiDataCase
) : Function2<String, Boolean, String?> {

    override fun invoke(msisdn: String, forceSync: Boolean): String? {
        var displayName: String? = null

        // Blocks the calling thread until the suspend lookup completes
        runBlocking(EmptyCoroutineContext) {
            displayName = contactLookup.findName(msisdn)
        }

        // Without forceSync, a missing name is returned as null.
        if (forceSync && displayName == null) {
            val fallback = resourceProvider.format(
                ResourceRefs.fallbackDisplayName
            )
            return fallback
        }

        return displayName
    }

    /**
     * Read through the use case on each access rather than stored.
     */
    private val contactLookup: ContactLookup
        get() = useCase.contactLookup

    private val resourceProvider: ProductTextFormatter
        get() = useCase.resourceProvider
}
