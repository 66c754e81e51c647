/*
 * productOffering is the only field without a default, so an entry that lacks it fails to decode.
 * The getters after the constructor re-expose fields under other names, and the Kind and
 * Destination objects re-expose enum constants; none of them adds state. remaining and total
 * default to 0, and the nullable numbers stay null when missing.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * One usage counter of the customer's line (data, minutes, messages) with the product it belongs
 * to. remaining and total are in the counter's base unit (bytes, seconds, pieces).
 */
@Serializable
data class UsageItemDto(
    val type: Type = Type.UNKNOWN,
    val category: Category = Category.UNKNOWN,
    val remaining: Long = 0,
    val total: Long = 0,
    val amount: Double? = null,
    val isUnlimited: Boolean = false,
    val sortOrder: Int? = null,
    val priority: Int? = null,
    val expiration: Instant? = null,
    val reloadExpiration: Instant? = null,
    val productOffering: ProductOfferingDto,
) {
    // Callers read the same fields under the names below.
    val product: ProductOfferingDto get() = productOffering
    val productInstance: ProductOfferingDto get() = productOffering
    val group: ProductOfferingDto get() = productOffering
    val details: ProductOfferingDto get() = productOffering
    /**
     * allowed is the total and unused is the remaining amount: total 1000 with remaining 250 means
     * 750 units are spent.
     */
    val allowed: Long get() = total
    val unused: Long get() = remaining
    val sortKey: Int? get() = sortOrder
    val kind: Type get() = type
    val destination: Category get() = category
    /** The price of the item's product; the server sends no price of its own for a usage item. */
    val price: Double? get() = productOffering.price

    /** [Type] values under the name some callers use. */
    object Kind {
        /**
         * Kind covers every Type except UNKNOWN.
         */
        val DATA = Type.DATA
        val DATAROAM = Type.DATAROAM
        val VOICE = Type.VOICE
        val SMS = Type.SMS
        val VOICE_SMS = Type.VOICE_SMS
    }

    /** [Category] values under the name some callers use. */
    object Destination {
        /**
         * Destination covers only the two on-net categories.
         */
        val ON_NET_MIN = Category.ON_NET_MIN
        val ON_NET_SMS = Category.ON_NET_SMS
    }

    @Serializable
    enum class Type {
        DATA,
        DATAROAM,
        VOICE,
        SMS,
        VOICE_SMS,
        UNKNOWN,
    }

    /** Where the counted units may be spent. */
    @Serializable
    enum class Category {
        ALL_NET,
        ON_NET_MIN,
        ON_NET_SMS,
        SSD_DATA,
        UNKNOWN,
    }
}
