/*
 * ServerResponseException that parses an OutageResponse from the body only on status 503;
 * hasOutage is true exactly when outageResponse is non-null.
 */
package cz.valsaro.core.api.selfcare;

import cz.valsaro.core.api.selfcare.data.OutageResponse;
import cz.valsaro.core.http.NetworkResponse;
import cz.valsaro.core.http.ServerResponseException;

import java.io.UnsupportedEncodingException;

import json.JsonHelper;

public class OutageError extends ServerResponseException {

    /**
     * The no-argument form always reports an outage, holding an empty OutageResponse.
     */
    public OutageError(){
        outageResponse = new OutageResponse();
    }

    public OutageError(NetworkResponse networkResponse, String charset) {
        super(networkResponse);

        // A null response or any status other than 503 leaves no outage, so hasOutage returns
        // false.
        if(networkResponse == null || networkResponse.statusCode != 503) {
            outageResponse = null;
            return;
        }
        try {
            String json = new String(networkResponse.data, charset);
            outageResponse = JsonHelper.instance.fromJson(json, OutageResponse.class);
        }
        catch (UnsupportedEncodingException ex) {
            outageResponse = null;
        }
    }

    public OutageResponse outageResponse;

    public boolean hasOutage() {
        return outageResponse != null;
    }
}
