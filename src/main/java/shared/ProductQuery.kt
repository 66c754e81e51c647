/*
 * Names the product categories the app queries.
 */
package shared

/**
 * A product category as the app asks the store for it; each one is fetched with its own
 * category of the products endpoint.
 */
enum class ProductQuery {
    /**
     * The usage categories come first, then tariffs, favorites, payments and roaming.
     */
    VOICE,
    SMS,
    DATA,
    TARIFF,
    FAVORITE_NUMBER,
    PAYMENT,
    ROAMING,
    ROAMING_PACKAGES,
}
