/*
 * One three-state enum instead of two Booleans, so states never conflict.
 */
package zenlavo

/**
 * Selection state of a tariff row: AVAILABLE to pick, SELECTED, or NONE when it cannot be picked.
 */
enum class SoldeNorStatus {
    NONE,
    AVAILABLE,
    SELECTED,
}
