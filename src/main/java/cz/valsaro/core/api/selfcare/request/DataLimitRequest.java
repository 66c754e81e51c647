/*
 * Sends a POST for data limit information, with no request-specific body beyond what ApiRequest
 * adds.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

/** Represents API call for data limit information.
 */
public class DataLimitRequest extends ApiRequest<DataLimitResponseData> {

    public DataLimitRequest(String baseUrl, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, baseUrl, Api.METHOD_DATA_LIMIT.getServiceUrl(), DataLimitResponseData.class, targetContext);
    }

}
