/*
 * Typed reply to the top-up order; its Void service data can hold only null.
 */
package cz.valsaro.core.api.selfcare.request;

public class OrderDataLimitTopUpResponseData extends ApiWriteResponseData<Void> {
}
