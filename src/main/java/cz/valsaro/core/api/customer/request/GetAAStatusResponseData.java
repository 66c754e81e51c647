/*
 * Holds one msisdn and its AAstatus, which is ON, OFF, NOT_AVAILABLE, or null when absent.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.api.customer.data.AAstatus;

public class GetAAStatusResponseData extends CustomerApiResponseData {

    private String msisdn;

    private AAstatus status;

    public String getMsisdn() {
        return msisdn;
    }

    public AAstatus getStatus() {
        return status;
    }
}
