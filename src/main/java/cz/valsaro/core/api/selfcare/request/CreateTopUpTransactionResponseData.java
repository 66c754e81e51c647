/*
 * Response whose service data is payment data, carried in the write response envelope.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.PaymentData;

public class CreateTopUpTransactionResponseData extends ApiWriteResponseData<PaymentData> {}
