/*
 * Serializable request body that carries a single email string for billing.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
class UpdateBillingEmailRequestDto(val email: String)
