/*
 * ServiceException wrapping an OmsStatus, so code that catches it can read the status through
 * getOmsStatus.
 */
package cz.valsaro.core.api.selfcare;

import cz.valsaro.core.api.selfcare.data.OmsStatus;
import cz.valsaro.core.http.ServiceException;

public class OmsStatusError extends ServiceException {
    private OmsStatus omsStatus;

    public OmsStatusError(OmsStatus omsStatus) {
        this.omsStatus = omsStatus;
    }

    public OmsStatus getOmsStatus() {
        return omsStatus;
    }
}
