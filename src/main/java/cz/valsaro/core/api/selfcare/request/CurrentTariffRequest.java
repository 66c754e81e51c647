/*
 * Sends a POST for the current tariff with no body of its own. The payload holds only the target
 * context, UUID and app version that ApiRequest adds.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

/**
 * Represents API call for current tariff.
 *
 */

public class CurrentTariffRequest extends ApiRequest<CurrentTariffResponseData> {

    public CurrentTariffRequest(String baseUrl, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, baseUrl, Api.METHOD_CURRENT_TARIFF.getServiceUrl(), CurrentTariffResponseData.class, targetContext);
    }

}
