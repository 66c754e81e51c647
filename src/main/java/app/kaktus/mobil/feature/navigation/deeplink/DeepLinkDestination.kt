/*
 * Lists every deep link target as a serializable sealed hierarchy, so a destination can be stored
 * and restored. Plain screens are objects, and data classes are used where the link carries
 * values. OrderSummary adds a product id and a product type that is looked up by its query key.
 */
package app.kaktus.mobil.feature.navigation.deeplink

import kotlinx.serialization.Serializable

/**
 * Where a deep link or push link leads, as resolved by [DeepLinkResolverImpl]. The payment returns
 * (TwistTopup, Product, Card) carry whether the web payment reported `status=PAID`.
 */
@Serializable
sealed class DeepLinkDestination {
    /**
     * A login link; once the user is signed in, the handler leaves the current screen as it is.
     */
    @Serializable
    data object Login : DeepLinkDestination()

    /**
     * paid becomes isPaymentSuccessful in the top-up screen's args.
     */
    @Serializable
    data class TwistTopup(val paid: Boolean) : DeepLinkDestination()

    @Serializable
    data class Product(val paid: Boolean) : DeepLinkDestination()

    @Serializable
    data class Card(val paid: Boolean) : DeepLinkDestination()

    @Serializable
    data object Data : DeepLinkDestination()

    @Serializable
    data object IxdeRix : DeepLinkDestination()

    @Serializable
    data object CalsaNia : DeepLinkDestination()

    @Serializable
    data object Sms : DeepLinkDestination()

    @Serializable
    data object Voice : DeepLinkDestination()

    @Serializable
    data object RoamingProductSelection : DeepLinkDestination()

    /**
     * Built from a link's product id and productType. Its type becomes a ProductQuery when the
     * summary opens.
     */
    @Serializable
    data class OrderSummary(
        val productId: String,
        val productType: ProductType,
    ) : DeepLinkDestination() {

        /**
         * The product kinds a link may order, keyed by the value of its `productType` query
         * parameter.
         */
        @Serializable
        enum class ProductType(val key: String) {
            /**
             * Keys are lower case and must match exactly.
             */
            DATA("data"),
            VOICE("voice"),
            SMS("sms"),
            TARIFF("tariff"),
            ROAMING("roaming");

            companion object {
                /**
                 * Built once from the entries. Looking up an unknown or differently cased key
                 * returns null.
                 */
                val types: Map<String, ProductType> = entries.associateBy { it.key }
            }
        }
    }

    @Serializable
    data object Tariffs : DeepLinkDestination()

    @Serializable
    data object Consents : DeepLinkDestination()

    @Serializable
    data object ProfileEdit : DeepLinkDestination()
}
