/*
 * Builds the POST request that lists subscription profiles, without a target context, and with an
 * optional filter. When neither setter has given a value, the base class body is sent unchanged.
 * If either field is set, both go into SubscriptionProfileListRequestData, the unset one as null.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.ApiRequestData;
import cz.valsaro.core.api.selfcare.data.SubscriptionProfileListRequestData;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class SubscriptionProfileListRequest extends ApiRequest<SubscriptionProfileListResponseData> {
	private Boolean includeAdminSUs;
	private String subscriberSearch;

	public SubscriptionProfileListRequest(String subscriberId) {
		// This constructor takes no TargetContext, so null is passed to the base class.
		super(HttpMethod.POST, subscriberId, Api.METHOD_SUBSCRIPTION_PROFILE_LIST.getServiceUrl(), SubscriptionProfileListResponseData.class, null);
	}

	@Override
	protected ApiRequestData getApiRequestData() {
		// Without any filter the default request data is sent
		if (includeAdminSUs == null && subscriberSearch == null) {
			return super.getApiRequestData();
		}
		// Example: with only subscriberSearch set, the filter body carries that text and
		// includeAdminSUs as null.
		return new SubscriptionProfileListRequestData(includeAdminSUs, subscriberSearch);
	}

	public void setIncludeAdminSUs(Boolean includeAdminSUs) {
		this.includeAdminSUs = includeAdminSUs;
	}

	public void setSubscriberSearch(String subscriberSearch) {
		this.subscriberSearch = subscriberSearch;
	}
}
