/*
 * GET request to the base URL exactly as given, with no path added, typed to return
 * ServerConfigResponseData.
 */
package cz.valsaro.core.api.common.request;

import cz.valsaro.core.http.HttpDataRequest;
import cz.valsaro.core.http.HttpRequest;

public class ServerConfigRequest extends HttpDataRequest<ServerConfigResponseData> {
    public ServerConfigRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.GET, baseUrl, ServerConfigResponseData.class);
    }
}
