/*
 * Parameterless GET to baseUrl + /aasettings; SetAASettingsRequest POSTs to the same path.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.http.HttpRequest;

public class GetAASettingsRequest extends CustomerApiRequest<GetAASettingsResponseData> {
    public GetAASettingsRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.GET, baseUrl, "/aasettings", GetAASettingsResponseData.class);
    }
}
