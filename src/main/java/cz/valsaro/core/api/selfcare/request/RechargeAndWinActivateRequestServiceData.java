/*
 * Body object for the activate request, holding the single chosen incentive as given, null
 * included.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.Incentive;

public class RechargeAndWinActivateRequestServiceData {
    private Incentive requestedIncentive;

    public RechargeAndWinActivateRequestServiceData(final Incentive requestedIncentive) {
        this.requestedIncentive = requestedIncentive;
    }
}
