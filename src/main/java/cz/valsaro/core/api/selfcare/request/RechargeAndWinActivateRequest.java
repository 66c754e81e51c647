/*
 * Sends a write request that activates one chosen recharge and win incentive for a subscriber. The
 * caller sets the incentive through setRequestedIncentive. getServiceData wraps whatever is set at
 * that moment, null if the setter was never called.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.Incentive;
import cz.valsaro.core.api.selfcare.data.TargetContext;

/**
 * Request to activate recharge and win incentive
 */
public class RechargeAndWinActivateRequest extends ApiWriteRequest<RechargeAndWinActivateResponseData> {
    private Incentive requestedIncentive;

    public RechargeAndWinActivateRequest(final String subscriberId, final TargetContext targetContext) {
        super(subscriberId, Api.METHOD_RECHARGE_AND_WIN_ACTIVATE.getServiceUrl(), RechargeAndWinActivateResponseData.class, targetContext);
    }

    @Override
    public Object getServiceData() {
        // A new wrapper is built on every call, so later setter calls change what the next body
        // contains.
        return new RechargeAndWinActivateRequestServiceData(requestedIncentive);
    }

    public void setRequestedIncentive(Incentive requestedIncentive) {
        this.requestedIncentive = requestedIncentive;
    }
}
