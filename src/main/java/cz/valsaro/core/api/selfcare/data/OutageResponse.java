/*
 * Describes an outage window as start and end times plus a numeric type id, and supplies a canned
 * HttpResponse for debugging outage handling.
 */
package cz.valsaro.core.api.selfcare.data;

import cz.valsaro.core.http.HttpResponse;

import java.util.HashMap;

import java.time.ZonedDateTime;

public class OutageResponse {
    private ZonedDateTime dateFrom;
    private ZonedDateTime dateTo;
    private int typeId;

    /**
     * Builds a 503 response with an empty header map and a JSON body holding dateFrom, dateTo and
     * typeId; getBytes uses the platform default charset.
     */
    public static HttpResponse createDebugOutageNetworkResponse() {
        return new HttpResponse(503, "{\"dateFrom\" : \"2018-07-30T11:20:00\", \"dateTo\" : \"2018-08-03T15:06:00\", \"typeId\" : \"2\"}".getBytes(), new HashMap<>());
    }

    public ZonedDateTime getDateFrom() {
        return this.dateFrom;
    }

    public ZonedDateTime getDateTo() {
        return this.dateTo;
    }

    public int getTypeId() {
        return this.typeId;
    }
}
