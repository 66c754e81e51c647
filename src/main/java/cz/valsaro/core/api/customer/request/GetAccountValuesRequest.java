/*
 * Parameterless GET to baseUrl + /account; SetAccountValuesRequest POSTs changes to that same
 * path.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;

public class GetAccountValuesRequest extends CustomerApiRequest<GetAccountValuesResponseData> {
    public GetAccountValuesRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.GET, baseUrl, "/account", GetAccountValuesResponseData.class);
    }
}
