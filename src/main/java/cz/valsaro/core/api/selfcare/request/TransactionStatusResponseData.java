/*
 * Write response for the transaction status query, carrying the transaction status payload.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.TransactionStatusResponseServiceData;

public class TransactionStatusResponseData extends ApiWriteResponseData<TransactionStatusResponseServiceData> {
}
