package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cz.valsaro.core.api.selfcare.request.ApiWriteResponseData;

/**
 * Data holder for response of API method {@link Api#METHOD_CREDIT_TRANSFER}.
 */

public class CreditTransferResponseData extends ApiWriteResponseData<Void> {

}
