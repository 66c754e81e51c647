/*
 * Response to bundle deactivation; its service data type is Void, so it carries no payload.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cz.valsaro.core.api.selfcare.request.ApiWriteResponseData;

public class BundleDeactivateResponseData extends ApiWriteResponseData<Void> {
}
