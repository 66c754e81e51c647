/*
 * Describes one package card as a serializable value: its PackageItem rows, expiration text and
 * icon, the turbo-button status, an optional renewal status, two display flags, and the product
 * and instance ids. Two companion invoke overloads let callers build the card from a shorter
 * argument list or from differently named arguments.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import garmelio.PackageStatus as PackageTurboButtonActions
import text.TitleText

@Serializable
data class Package(
    @Contextual val packageItems: ImmutableList<PackageItem>,
    val packageExpiration: PartiallyFormatedText,
    val packageExpirationIcon: PackageExpirationIcon,
    val turboButtonActions: PackageTurboButtonActions,
    @Contextual val renewalStatus: TitleText?,
    val showRenewalTooltip: Boolean,
    val showSwitch: Boolean,
    val productId: String,
    val productInstanceId: String,
) {
    /**
     * Both builders fill the same nine fields. The short one fixes renewalStatus to null and both
     * flags to false. The other maps its arguments by position, so isUserRenewal sets
     * showRenewalTooltip, isProductWithVas sets showSwitch, productCdn becomes productId and
     * issuerMsisdn becomes productInstanceId.
     */
    companion object {
        /**
         * A package card without a renewal status, tooltip or switch, as the empty-state models
         * build it.
         */
        operator fun invoke(
            packageItems: ImmutableList<PackageItem>,
            packageExpiration: PartiallyFormatedText,
            packageExpirationIcon: PackageExpirationIcon,
            turboButtonActions: PackageTurboButtonActions,
            productId: String,
            productInstanceId: String,
        ): Package = Package(
            packageItems = packageItems,
            packageExpiration = packageExpiration,
            packageExpirationIcon = packageExpirationIcon,
            turboButtonActions = turboButtonActions,
            renewalStatus = null,
            showRenewalTooltip = false,
            showSwitch = false,
            productId = productId,
            productInstanceId = productInstanceId,
        )

        /** The renewable sms model's names: items grouped by product (productCdn) and instance (issuerMsisdn). */
        operator fun invoke(
            products: ImmutableList<PackageItem>,
            header: PartiallyFormatedText,
            refreshType: PackageExpirationIcon,
            statusType: PackageTurboButtonActions,
            statusText: TitleText?,
            isUserRenewal: Boolean,
            isProductWithVas: Boolean,
            productCdn: String,
            issuerMsisdn: String,
        ): Package = Package(
            products, header, refreshType, statusType, statusText, isUserRenewal, isProductWithVas, productCdn,
            issuerMsisdn,
        )
    }
}
