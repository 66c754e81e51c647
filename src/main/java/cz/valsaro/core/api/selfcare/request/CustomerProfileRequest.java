/*
 * Sends a POST for the customer profile. The payload carries only the target context, UUID and app
 * version that ApiRequest adds.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

/**
 * Represents API call for personal information.
 *
 */

public class CustomerProfileRequest extends ApiRequest<CustomerProfileResponseData> {

    public CustomerProfileRequest(String baseUrl, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, baseUrl, Api.METHOD_CUSTOMER_PROFILE.getServiceUrl(),
              CustomerProfileResponseData.class, targetContext);
    }
}
