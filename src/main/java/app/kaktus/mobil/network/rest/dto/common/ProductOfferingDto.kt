/*
 * Only id is required; every other field has a default, so a sparse server object still decodes.
 * The Boolean flags default to false, except purchasable, which defaults to true. The getters
 * after the constructor read stored fields under other names and add no state. Equality, copy and
 * serialization therefore see only the constructor fields.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ordersummary.PaymentMethod

/**
 * One product offering (package, tariff, service) as the server lists it, either for sale or, in a
 * usage item, as the customer's product instance. Dates are ISO-8601 instants.
 */
@Serializable
data class ProductOfferingDto(
    val id: String,
    val code: String? = null,
    val name: String = "",
    val status: Status? = null,
    val price: Double? = null,
    val recurrent: Boolean = false,
    val reloadable: Boolean = false,
    val purchasable: Boolean = true,
    val suspended: Boolean = false,
    val hidden: Boolean = false,
    val valueAdded: Boolean = false,
    val prepaid: Boolean = false,
    val tariff: Boolean = false,
    val priority: Boolean = false,
    val parentGroupName: String? = null,
    val renewalDate: Instant? = null,
    val endDate: Instant? = null,
    val billingDate: Instant? = null,
    val dataVolume: Double? = null,
    val types: List<ProductOfferingTypeDto> = emptyList(),
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val allowedActions: List<AllowedActionDto> = emptyList(),
    val productCharacteristics: List<ResponseProductCharacteristicDto> = emptyList(),
) {
    // Callers read the same fields under the names below.
    val offeringId: String get() = id
    val productId: String get() = id
    val productOfferingId: String get() = id
    val internalId: String get() = id
    /**
     * key prefers code and falls back to id: with code null and id "42", key is "42".
     */
    val key: String get() = code ?: id
    val title: String get() = name
    val productOfferingName: String get() = name
    val characteristics: List<ResponseProductCharacteristicDto> get() = productCharacteristics
    val isRecurrent: Boolean get() = recurrent
    val isReloadable: Boolean get() = reloadable
    val isHidden: Boolean get() = hidden
    /**
     * Derived from hidden, so isHidden and isVisible can never both be true.
     */
    val isVisible: Boolean get() = !hidden
    val isValueAdded: Boolean get() = valueAdded
    val isPrepaid: Boolean get() = prepaid
    val isTariff: Boolean get() = tariff
    val isPriority: Boolean get() = priority
    /**
     * True only for Status.ACTIVE. A null status, for example when the field is missing, counts as
     * not active. The suspended flag is a separate field, and nothing here ties it to
     * Status.SUSPENDED.
     */
    val active: Boolean get() = status == Status.ACTIVE

    @Serializable
    enum class Status {
        ACTIVE,
        SUSPENDED,
        TERMINATED,
        INACTIVE,
    }
}
