/*
 * Typed response to free-units transaction creation; it only fixes the service data type of its
 * base.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CreateFreeUnitsTransactionResponseServiceData;

import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteResponseData;

public class CreateFreeUnitsTransactionResponseData extends ApiSimpleWriteResponseData<CreateFreeUnitsTransactionResponseServiceData> {

}
