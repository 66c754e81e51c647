/*
 * Adds no fields; the unlock result is read from the inherited code, errorCode and
 * validationErrors.
 */
package cz.valsaro.core.api.customer.request;

public class AccountUnlockResponseData extends CustomerApiResponseData {
}
