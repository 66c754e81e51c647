package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.PaymentData;

/**
 * Response to {@link CreateTransactionRequest}
 *
 */

public class CreateTransactionResponseData extends ApiWriteResponseData<PaymentData> {

}
