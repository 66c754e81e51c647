/*
 * Response base for write calls that adds an order status alongside the common envelope fields.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.OmsStatus;

/**
 * Response to {@link ApiWriteRequest}
 *
 */

public abstract class ApiWriteResponseData<ServiceData> extends APIResponseData<ServiceData> {

    private OmsStatus omsStatus;

    public OmsStatus getOmsStatus() {
        return omsStatus;
    }

}
