/*
 * Parameterless GET to baseUrl + /aastatus, answered with an msisdn and an AAstatus.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;

public class GetAAStatusRequest extends CustomerApiRequest<GetAAStatusResponseData> {
    public GetAAStatusRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.GET, baseUrl, "/aastatus", GetAAStatusResponseData.class);
    }
}
