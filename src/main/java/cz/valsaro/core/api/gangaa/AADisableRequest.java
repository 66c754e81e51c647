/*
 * GET request to the AA endpoint with aaaction=off, parsed into AAStatus through the shared
 * AARequest base.
 */
package cz.valsaro.core.api.gangaa;

import cz.valsaro.core.api.gangaa.data.AAStatus;
import cz.valsaro.core.http.HttpRequest;

public class AADisableRequest extends AARequest<AAStatus> {

    public AADisableRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.GET, baseUrl, "/json-aa.jsp?aaaction=off", AAStatus.class);
    }
}
