/*
 * Enumerates the levels of a product; Parent is the only one.
 */
package app.kaktus.mobil.feature.data.model.ui.product

/**
 * Level of a product in the offering tree; the tariff list builds its items as parents.
 */
enum class ProductLogicLevel {
    Parent,
}
