/*
 * Blocks the calling thread with runBlocking until the loader dispatcher's lookup for the given
 * msisdn returns a string.
 */
package dashboard

import kotlinx.coroutines.runBlocking

class MsisdnResolver(
    private val loader: DashboardLoader,
) : (String, Boolean) -> String {
    override fun invoke(msisdn: String, forceSync: Boolean): String = runBlocking {
        if (forceSync) {
            loader.dispatcher.lookup(msisdn)
        } else {
            loader.dispatcher.lookup(msisdn)
        }
    }
}
