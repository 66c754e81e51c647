/*
 * Sends a write request that updates the recharge and win incentive of one subscriber. The
 * incentive set through the setter is read by getServiceData when the body is built, so it must be
 * set before that point.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.Incentive;
import cz.valsaro.core.api.selfcare.data.TargetContext;

public class RechargeAndWinUpdateRequest extends ApiWriteRequest<RechargeAndWinUpdateResponseData> {
	private Incentive requestedIncentive;

	public RechargeAndWinUpdateRequest(final String subscriberId, final TargetContext targetContext) {
		super(subscriberId, Api.METHOD_RECHARGE_AND_WIN_UPDATE.getServiceUrl(), RechargeAndWinUpdateResponseData.class, targetContext);
	}

	@Override
	public Object getServiceData() {
		// Each call builds a fresh body from the current field, null if no incentive was set.
		return new RechargeAndWinUpdateRequestServiceData(requestedIncentive);
	}

	public void setRequestedIncentive(Incentive requestedIncentive) {
		this.requestedIncentive = requestedIncentive;
	}
}
