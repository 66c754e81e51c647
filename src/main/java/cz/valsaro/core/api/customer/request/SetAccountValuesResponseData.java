/*
 * Adds no fields; the outcome is read from the inherited code, errorCode and validationErrors.
 */
package cz.valsaro.core.api.customer.request;

public class SetAccountValuesResponseData extends CustomerApiResponseData {
}
