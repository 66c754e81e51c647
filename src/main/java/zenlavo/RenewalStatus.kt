/*
 * Closed set; an exhaustive when over it handles all three states.
 */
package zenlavo

/**
 * Renewal state shown under the active tariff: renewing, switched off, or suspended.
 */
enum class RenewalStatus {
    RENEWAL_ON,
    RENEWAL_OFF,
    RENEWAL_SUSPENDED,
}
