/*
 * Typed reply of the transaction create write request, binding its service data type to the base
 * class.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.TransactionCreateResponseServiceData;

import cz.valsaro.core.api.selfcare.request.ApiWriteResponseData;

public class TransactionCreateResponseData extends ApiWriteResponseData<TransactionCreateResponseServiceData> {

}
