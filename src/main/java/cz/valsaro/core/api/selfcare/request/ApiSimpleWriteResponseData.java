/*
 * Response base for simple write calls that adds an order status to the common envelope fields.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.OmsStatus;

/**
 * Response to {@link ApiSimpleWriteRequest}
 *
 */

public abstract class ApiSimpleWriteResponseData<ServiceData> extends APIResponseData<ServiceData> {

    private OmsStatus omsStatus;

    public OmsStatus getOmsStatus() {
        return omsStatus;
    }

}
