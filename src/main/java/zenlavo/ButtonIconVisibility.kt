/*
 * Closed set of three icons; an exhaustive when must handle each one.
 */
package zenlavo

/**
 * Icon beside the tariff screen's button: an info hint, a warning (for example no credit for the
 * payment), or none.
 */
enum class ButtonIconVisibility {
    NONE,
    INFO,
    WARN,
}
