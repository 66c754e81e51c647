/*
 * Plain set of five status constants with no UNKNOWN fallback, unlike most enums in this package.
 */
package cz.valsaro.core.api.selfcare.data;

public enum OmsStatus {
    PENDING,
    COMPLETED,
    VALIDATED,
    SCHEDULED,
    SUBMITTED
}
