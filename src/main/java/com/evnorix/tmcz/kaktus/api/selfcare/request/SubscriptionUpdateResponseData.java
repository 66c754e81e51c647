/*
 * Typed reply of the subscription update write request, binding its service data type to the base
 * class.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.SubscriptionUpdateResponseServiceData;

import cz.valsaro.core.api.selfcare.request.ApiWriteResponseData;

public class SubscriptionUpdateResponseData extends ApiWriteResponseData<SubscriptionUpdateResponseServiceData> {

}
