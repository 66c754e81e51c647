/*
 * Holds the tariff-settings state of one product: its ids, filtered usage items, favourite numbers
 * with their limit, card payment availability, email, and renewal and credit flags. The
 * companion's create derives every value from network DTOs, mostly from the tariff offerings, and
 * EMPTY gives a default. Equality, hashing and toString are hand-written over the nine constructor
 * values. The two derived flags are fixed at construction.
 */
package zenlavo

import androidx.compose.runtime.Immutable
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.OcpStatusDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.resources.ResourceRefs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import ordersummary.PaymentMethod as PaymentType
import resources.formatStringResource as stringResource

@Immutable
public class ZenlaVoUiData(
    public val productId: String,
    public val productInstanceId: String,
    public val usage: PersistentList<UsageItem>,
    public val maximumFavoriteNumbers: Int,
    public val paymentCardAvailable: PaymentCardAvailability,
    public val email: String?,
    public val favoriteNumbers: ImmutableList<FavoriteNumber>,
    public val isAutomaticRenewalActive: Boolean,
    public val isPayedFromCredit: Boolean,
) {

    /**
     * This is false when the tariff gives no limit, which create reports as 0.
     */
    public val hasFavoriteNumberLimit: Boolean = maximumFavoriteNumbers > 0
    /**
     * This is false whenever the limit is 0. A limit of 3 with two numbers gives true.
     */
    public val canAddFavoriteNumbers: Boolean = favoriteNumbers.size < maximumFavoriteNumbers

    /**
     * Checks only the nine constructor values, because the derived flags follow from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZenlaVoUiData) return false

        if (productId != other.productId) return false
        if (productInstanceId != other.productInstanceId) return false
        if (usage != other.usage) return false
        if (maximumFavoriteNumbers != other.maximumFavoriteNumbers) return false
        if (paymentCardAvailable != other.paymentCardAvailable) return false
        if (email != other.email) return false
        if (favoriteNumbers != other.favoriteNumbers) return false
        if (isAutomaticRenewalActive != other.isAutomaticRenewalActive) return false
        if (isPayedFromCredit != other.isPayedFromCredit) return false

        return true
    }

    /**
     * Uses the same fields as equals, and a null email adds 0.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + productInstanceId.hashCode()
        result = 31 * result + usage.hashCode()
        result = 31 * result + maximumFavoriteNumbers
        result = 31 * result + paymentCardAvailable.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + favoriteNumbers.hashCode()
        result = 31 * result + isAutomaticRenewalActive.hashCode()
        result = 31 * result + isPayedFromCredit.hashCode()
        return result
    }

    /**
     * Lists only the constructor values, not the derived flags.
     */
    override fun toString(): String =
        "ZenlaVoUiData(" +
            "productId=$productId, " +
            "productInstanceId=$productInstanceId, " +
            "usage=$usage, " +
            "maximumFavoriteNumbers=$maximumFavoriteNumbers, " +
            "paymentCardAvailable=$paymentCardAvailable, " +
            "email=$email, " +
            "favoriteNumbers=$favoriteNumbers, " +
            "isAutomaticRenewalActive=$isAutomaticRenewalActive, " +
            "isPayedFromCredit=$isPayedFromCredit" +
            ")"

    internal companion object {
        /**
         * A limit of 0 makes both derived flags false, while card payment counts as available and
         * renewal as active.
         */
        @JvmField
        public val EMPTY: ZenlaVoUiData = ZenlaVoUiData(
            productId = "",
            productInstanceId = "",
            usage = persistentListOf(),
            maximumFavoriteNumbers = 0,
            paymentCardAvailable = PaymentCardAvailability.AVAILABLE,
            email = null,
            favoriteNumbers = persistentListOf(),
            isAutomaticRenewalActive = true,
            isPayedFromCredit = false,
        )

        /**
         * Empty or null sources fall back to empty ids, a limit of 0 or a null email, and can
         * leave the card status unknown.
         */
        fun create(
            tariffProducts: List<ProductOfferingDto>,
            favNumberProducts: List<ProductOfferingDto>,
            ocpStatusResponse: OcpStatusAllResponse?,
            accountValues: AccountValuesResponseDto?,
            usage: UsageItemResponseDto,
        ): ZenlaVoUiData {
            // True if any tariff offering renews automatically, and false for an empty list.
            val autoRenewal = tariffProducts.any(ProductOfferingDto::automaticRenewal)

            // Keeps roaming-enabled items whose type is neither DATAROAM nor UNKNOWN, in the order
            // of the response.
            val usageItems = usage.items
                .filter {
                    it.settings.roamingEnabled &&
                        it.type != UsageItemDto.Type.DATAROAM &&
                        it.type != UsageItemDto.Type.UNKNOWN
                }
                .map { UsageItem.fromDto(it, true, false).usageItem }

            // Gathers the characteristics of all favourite-number offerings into one list,
            // dropping those that fromDto maps to null.
            val productCharacteristics = favNumberProducts
                .map { product ->
                    product.characteristics.map(ProductCharacteristics.Companion::fromDto)
                }
                .flatten()
                .filterNotNull()

            // The list index of each entry decides which slot it gets below.
            val topNumberCharacteristic =
                productCharacteristics.filterIsInstance<ProductCharacteristics.TopNumberCharacteristic>()


            // Only the first tariff offering counts: this is the count of its first
            // allowed-top-numbers characteristic, or 0 when there are no offerings or none has
            // that characteristic.
            val limitFromMainTariff = tariffProducts.firstOrNull()
                ?.characteristics
                ?.mapNotNull(ProductCharacteristics.Companion::fromDto)
                ?.filterIsInstance<ProductCharacteristics.AllowedNumberOfTopNumbersCharacteristic>()
                ?.firstOrNull()
                ?.count
                ?: 0

            // Tries indices 0 through the limit inclusive and drops those without a top number.
            // For example, a limit of 2 with two top numbers yields two entries whose slot names
            // are formatted with 1 and 2.
            val favoriteNumbers = (0..limitFromMainTariff).mapNotNull { index ->
                topNumberCharacteristic.getOrNull(index)
                    ?.let { product ->
                        FavoriteNumber(
                            phoneNumber = product.msisdn,
                            slotName = stringResource(
                                resource = ResourceRefs.maingroup_tariff_settings_slotName,
                                (index + 1).toString(),
                            ),
                        )
                    }
            }

            // Taken from the first offering that is main or suspended: true only if its payment
            // types contain CREDIT, and false otherwise, including when no such offering exists.
            val isPayedFromCreditLimit =
                tariffProducts.firstOrNull { offering ->
                    (offering.isMain) || (offering.status == ProductOfferingDto.Status.SUSPENDED)
                }?.paymentTypes?.contains(PaymentType.CREDIT) == true

            // Both ids use the same test, so they come from the same main or base offering, or are
            // empty when there is none.
            val productIdToUse = tariffProducts
                .firstOrNull { it.isMain || it.isBase }?.productId.orEmpty()

            val productInstanceIdToUse = tariffProducts
                .firstOrNull { it.isMain || it.isBase }?.instanceId.orEmpty()

            // Order matters: an active OCP status or credit payment gives AVAILABLE, any other OCP
            // response gives NOT_AVAILABLE, and only a missing response without credit payment
            // gives UNKNOWN.
            val availability =
                when {
                    ocpStatusResponse?.status == OcpStatusDto.ACTIVE -> PaymentCardAvailability.AVAILABLE
                    isPayedFromCreditLimit -> PaymentCardAvailability.AVAILABLE
                    ocpStatusResponse != null -> PaymentCardAvailability.NOT_AVAILABLE
                    else -> PaymentCardAvailability.UNKNOWN
                }

            // The email is null when account values are missing.
            return ZenlaVoUiData(
                productId = productIdToUse,
                productInstanceId = productInstanceIdToUse,
                usage = usageItems.toPersistentList(),
                maximumFavoriteNumbers = limitFromMainTariff,
                paymentCardAvailable = availability,
                email = accountValues?.email,
                favoriteNumbers = favoriteNumbers.toImmutableList(),
                isAutomaticRenewalActive = autoRenewal,
                isPayedFromCredit = isPayedFromCreditLimit,
            )
        }
    }
}
