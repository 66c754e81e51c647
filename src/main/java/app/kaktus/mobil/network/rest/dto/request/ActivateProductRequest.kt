/*
 * Built by callers for each order kind. Every field defaults to null or an empty list, so a caller
 * sets only what its order needs. Payment, wallet and charge target are separate fields, and
 * nothing here checks that they agree.
 */
package app.kaktus.mobil.network.rest.dto.request

import app.kaktus.mobil.network.rest.dto.common.RequestProductCharacteristicDto
import kotlinx.serialization.Serializable

/**
 * Body of an order to activate an offering. Callers fill what their order needs: the offering
 * (id, or offeringId with add-ons), the characteristics to set, how it is paid (type, wallet or
 * category) and the action; fields left null are not sent.
 */
@Serializable
data class ActivateProductRequest(
    val id: String? = null,
    val characteristics: List<RequestProductCharacteristicDto> = emptyList(),
    val type: PaymentType? = null,
    val wallet: Wallet? = null,
    val action: Action? = null,
    val addOnProductOfferingIds: List<String>? = null,
    val category: Category? = null,
    val offeringId: String? = null,
    val service: String? = null,
) {
    /** Payment of the order: from credit, by card once, or by card with a saved agreement (OCP). */
    @Serializable
    enum class PaymentType {
        CREDIT,
        CARD,
        OCP,
    }

    @Serializable
    enum class Wallet {
        GPAY,
        APAY,
    }

    @Serializable
    enum class Action {
        /**
         * Action and Category each have a single constant, so a non-null value always encodes as
         * that one name.
         */
        ACTIVATE,
    }

    /** What the order is charged to. */
    @Serializable
    enum class Category {
        CREDIT,
    }
}
