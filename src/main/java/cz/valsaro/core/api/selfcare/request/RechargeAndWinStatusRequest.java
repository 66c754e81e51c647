/*
 * Builds a POST request for one subscriber's recharge and win status, parsed into
 * RechargeAndWinStatusResponseData, with no body fields of its own.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class RechargeAndWinStatusRequest extends ApiRequest<RechargeAndWinStatusResponseData> {

	public RechargeAndWinStatusRequest(String subscriberId, TargetContext targetContext) {
		super(HttpMethod.POST, subscriberId, Api.METHOD_RECHARGE_AND_WIN_STATUS.getServiceUrl(), RechargeAndWinStatusResponseData.class, targetContext);
	}
}
