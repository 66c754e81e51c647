/*
 * A two-state choice of the icon shown before the credit status text.
 */
package credit

/**
 * Icon shown in front of the current-credit status text: none, or an info icon.
 */
enum class CreditIcon {
    NONE,
    INFO,
}
