/*
 * Serializable credit-add request; its public constructor takes amount before targetMsisdn and
 * passes both positionally to the internal primary constructor in declared order.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class CreditAddRequestDto internal constructor(
    val targetMsisdn: String,
    val amount: Double,
    val isOCP: Boolean
) {
    constructor(
        amount: Double,
        targetMsisdn: String,
        isOCP: Boolean
    ) : this(
        targetMsisdn,
        amount,
        isOCP
    )
}
