package vendor

/** The build flavor, under the name some offering text lambdas compare it by. */
typealias Vendor = app.flavor.Flavor
