/*
 * Its only value is OK, so getCode returns either OK or null.
 */
package cz.valsaro.core.api.customer.data;

public enum Code {

    OK
}
