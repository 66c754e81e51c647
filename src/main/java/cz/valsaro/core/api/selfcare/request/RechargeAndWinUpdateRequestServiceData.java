/*
 * Body object for the update request, holding one incentive that can be given at construction and
 * replaced later through the setter.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.Incentive;

public class RechargeAndWinUpdateRequestServiceData {
	private Incentive requestedIncentive;

	public RechargeAndWinUpdateRequestServiceData(final Incentive requestedIncentive) {
		this.requestedIncentive = requestedIncentive;
	}

	public void setRequestedIncentive(Incentive requestedIncentive) {
		this.requestedIncentive = requestedIncentive;
	}
}
