package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CreateSubscriptionTransactionResponseServiceData;

import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteResponseData;

/**
 * Data holder for response of the create subscription transaction API method.
 */

public class CreateSubscriptionTransactionResponseData extends ApiSimpleWriteResponseData<CreateSubscriptionTransactionResponseServiceData> {

}
