/*
 * Serializable request body that sends an app id, a list of contact ids and a push id.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class UnregisterDeviceRequestDto(
    val appId: String,
    val contactIds: List<String>,
    val pushId: String,
) {
    /**
     * Secondary constructor that sets appId to a fixed constant and takes the push id before the
     * contact ids, the reverse of the primary constructor's order.
     */
    constructor(pushId: String, contactIds: ArrayList<String>) : this(
        "com.evnorix.tmcz.kaktus", contactIds, pushId
    )
}
