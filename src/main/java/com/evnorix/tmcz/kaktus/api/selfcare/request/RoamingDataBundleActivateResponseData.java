/*
 * Response holder typed with Void, so the reply has no typed service data.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cz.valsaro.core.api.selfcare.request.ApiWriteResponseData;

public class RoamingDataBundleActivateResponseData extends ApiWriteResponseData<Void> {

}
