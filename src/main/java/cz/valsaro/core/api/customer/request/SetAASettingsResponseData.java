/*
 * Adds no fields; the outcome is read only from the inherited code, errorCode and
 * validationErrors.
 */
package cz.valsaro.core.api.customer.request;

public class SetAASettingsResponseData extends CustomerApiResponseData {
}
