package app.model.purchase

/** How a voice package is bought: once, or renewed each period. */
typealias PurchaseType = packagestate.EmptyPackageSelection
