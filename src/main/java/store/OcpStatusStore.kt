package store

/**
 * The name several definitions and tariff use cases import the one-click-payment status store
 * under; it is [app.kaktus.store.OcpStatusStore].
 */
typealias OcpStatusStore = app.kaktus.store.OcpStatusStore
