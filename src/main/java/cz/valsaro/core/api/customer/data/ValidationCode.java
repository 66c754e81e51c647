/*
 * Error kinds carried by ValidationError; renaming a constant changes its name() string.
 */
package cz.valsaro.core.api.customer.data;

public enum ValidationCode {

    INVALID,

    CURRENT_PASSWORD_WRONG,

    USENAME_NOT_AVAILABLE
}
