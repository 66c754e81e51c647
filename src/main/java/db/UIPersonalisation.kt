package db

/**
 * The saved position of one dashboard item: [id] is the item's key, [order] its place on the
 * dashboard.
 */
data class UIPersonalisation(
    val id: String,
    val order: Int,
)
