/*
 * Response to bundle activation; its service data type is Void, so it carries no payload.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cz.valsaro.core.api.selfcare.request.ApiWriteResponseData;

public class BundleActivateResponseData extends ApiWriteResponseData<Void> {
}
