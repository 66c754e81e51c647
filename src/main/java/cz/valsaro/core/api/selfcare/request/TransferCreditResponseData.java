/*
 * Write response for a credit transfer; it carries no service payload, hence Void.
 */
package cz.valsaro.core.api.selfcare.request;

public class TransferCreditResponseData extends ApiWriteResponseData<Void> {
}
