/*
 * Forwards customer identity to the Dorsalin SDK: identify registers the given MSISDN under the
 * "msisdn" id key with an empty property list, and anonymize clears it.
 */
package app.integration

import app.platform.CustomerTracker
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.PropertiesList

class DorsalinCustomerTracker : CustomerTracker {

    override fun identify(msisdn: String) {
        Dorsalin.identifyCustomer(
            CustomerIds().withId("msisdn", msisdn),
            PropertiesList(hashMapOf())
        )
    }

    /**
     * Drops the current customer identity in Dorsalin.
     */
    override fun anonymize() {
        Dorsalin.anonymize()
    }
}
