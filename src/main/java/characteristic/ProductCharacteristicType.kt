package characteristic

/**
 * The id of a product characteristic sent with an order.
 */
typealias ProductCharacteristicType = app.kaktus.mobil.network.rest.dto.common.ProductCharacteristicID
