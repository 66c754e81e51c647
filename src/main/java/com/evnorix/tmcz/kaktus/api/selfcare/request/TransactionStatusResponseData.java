/*
 * Typed reply of the transaction status write request, binding its service data type to the base
 * class.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.TransactionStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.request.ApiWriteResponseData;

public class TransactionStatusResponseData extends ApiWriteResponseData<TransactionStatusResponseServiceData> {

}
