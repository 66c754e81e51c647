/*
 * Reads the current AA status without an aaaction parameter and copies msisdn, token and contact
 * id from the response headers onto the parsed AAStatusStatus.
 */
package cz.valsaro.core.api.gangaa;

import cz.valsaro.core.api.gangaa.data.AAStatusStatus;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import cz.valsaro.core.http.ResponseParseException;

public class AAStatusRequest extends AARequest<AAStatusStatus> {

    public AAStatusRequest(String baseUrl) {
        super(HttpRequest.HttpMethod.GET, baseUrl, "/json-aa.jsp", AAStatusStatus.class);
    }

    @Override
    protected AAStatusStatus parseNetworkResponse(HttpResponse response) throws ResponseParseException {
        AAStatusStatus result = super.parseNetworkResponse(response);

        // Unlike the login requests, none of these headers is required; each missing one is stored
        // as null.
        result.setxInGangMsisdn(response.headers.get("X-IN-GANG-MSISDN"));
        result.setxInGangToken(response.headers.get("X-IN-GANG-TOKEN"));
        result.setContactId(response.headers.get("X-IN-GANG-CONTACT"));

        return result;
    }
}
