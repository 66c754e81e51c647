/*
 * Response holder for OCP deactivation that adds nothing to ApiSimpleWriteResponseData and, unlike
 * the OCP status responses, is not Cacheable.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.OcpResponseServiceData;

import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteResponseData;

public class OcpDeactivateResponseData extends ApiSimpleWriteResponseData<OcpResponseServiceData> {
}
