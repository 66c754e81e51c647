/*
 * EMPTY is the no-badge value, so a badge field needn't be nullable.
 */
package zenlavo

/** The badge a tariff card shows, picked by the offering's code; most tariffs have none. */
enum class ProductBadge {
    NERESTO_250,
    NERESTO_350,
    NERESTO_450,
    EMPTY,
}
