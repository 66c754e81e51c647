package store

/**
 * The name many use cases import the product store under; it is [app.kaktus.store.ProductsStore].
 */
typealias ProductsStore = app.kaktus.store.ProductsStore
