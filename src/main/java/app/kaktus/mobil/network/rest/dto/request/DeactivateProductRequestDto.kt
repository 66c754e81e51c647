/*
 * Carries a product instance id, an optional offering code and two termination flags as a
 * kotlinx-serializable request body.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class DeactivateProductRequestDto(
    val productInstanceId: String,
    val productOfferingCode: String? = null,
    val immediateTermination: Boolean,
    val validateOnly: Boolean,
) {
    /**
     * The three-argument form always sets validateOnly to false, and the offering code must still
     * be passed explicitly here.
     */
    constructor(productInstanceId: String, productOfferingCode: String?, immediateTermination: Boolean) : this(
        productInstanceId = productInstanceId,
        productOfferingCode = productOfferingCode,
        immediateTermination = immediateTermination,
        validateOnly = false
    )
}
