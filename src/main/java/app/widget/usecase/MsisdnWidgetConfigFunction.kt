/*
 * Resolves a string for an msisdn and blocks the calling thread. Linked numbers use
 * linkedFenveMex, with a configStore fallback on null; others use a userConfigStore lookup.
 */
package app.widget.usecase

import app.resources.R
import kotlinx.coroutines.runBlocking

class MsisdnWidgetConfigFunction(
    private val owner: GetWidgetUserConfigCase
) : Function2<String, Boolean, String?> {

    override fun invoke(msisdn: String, linked: Boolean) = if (linked) {
        runBlocking {
            linkedFenveMex(points = owner, msisdn = msisdn)
        } ?: owner.configStore.getString(R.string.widgets_configuration_credit_array_index)
    } else {
        runBlocking { owner.userConfigStore.lookup(msisdn) }
    }
}
