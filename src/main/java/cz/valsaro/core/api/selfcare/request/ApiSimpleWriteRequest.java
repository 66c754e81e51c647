/*
 * Sends a POST whose payload wraps the subclass's service data in ApiSimpleWriteRequestData.
 * Unlike ApiWriteRequest, it carries no validate-only flag.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.ApiSimpleWriteRequestData;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

/**
 * Represents API call with limited objects. Used by {@link AggregateServiceRequest}.
 * Simplified version of {@link ApiWriteRequest}.
 *
 */

public class ApiSimpleWriteRequest<T extends ApiSimpleWriteResponseData> extends ApiRequest<T> {


    public ApiSimpleWriteRequest(String baseUrl, String serviceUrl, Class<T> responseDataClass, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, baseUrl, serviceUrl, responseDataClass, targetContext);
    }

    @Override
    protected ApiSimpleWriteRequestData getApiRequestData() {
        // getServiceData is read each time the payload is built, so a subclass's setters must run
        // before the request is sent.
        ApiSimpleWriteRequestData simpleWriteRequestData = new ApiSimpleWriteRequestData(getServiceData());
        return simpleWriteRequestData;
    }

    /**
     * The default payload is null; subclasses override this to supply their body.
     */
    public Object getServiceData() {
        return null;
    }
}
