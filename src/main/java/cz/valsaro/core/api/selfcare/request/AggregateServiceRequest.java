/*
 * Bundles several API requests into one POST to the aggregate service. Each wrapped request turns
 * itself into an inner request that carries its method path and request data. The resulting list
 * becomes this request's service data, which the inherited write logic then wraps together with
 * the validate-only flag.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.AggregateServiceRequestServiceData;
import cz.valsaro.core.api.selfcare.data.InnerRequest;
import cz.valsaro.core.api.selfcare.data.TargetContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Request to call multiple API methods at once.
 *
 */

public class AggregateServiceRequest extends ApiWriteRequest<AggregateServiceResponseData> {

    /** Requests that should be called */
    private List<ApiRequest> apiRequests;

    public AggregateServiceRequest(String baseUrl, TargetContext targetContext) {
        super(baseUrl, Api.METHOD_AGGREGATE_SERVICE.getServiceUrl(), AggregateServiceResponseData.class, targetContext);
    }

    /**
     * Generates service data which consumes all {@link InnerRequest}s
     */
    @Override
    public Object getServiceData() {
        // Builds the inner requests in the order of the list given to setApiRequests, which must
        // be called first; an empty list yields an aggregate with no inner requests.
        List<InnerRequest> innerRequests = new ArrayList<InnerRequest>();
        for (ApiRequest apiRequest : apiRequests) {
            innerRequests.add(apiRequest.generateInnerRequest());
        }

        return new AggregateServiceRequestServiceData(innerRequests);
    }

    public void setApiRequests(List<ApiRequest> apiRequests) {
        this.apiRequests = apiRequests;
    }
}
