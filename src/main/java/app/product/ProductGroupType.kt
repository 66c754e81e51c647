package app.product

/** The product group a purchase or deactivation is for, under the name the tariff callbacks use. */
typealias ProductGroupType = shared.ProductQuery
