/*
 * Builds a POST request to the my spending phone number service for one subscriber; the class is
 * marked @Deprecated, so callers outside deprecated code get compiler warnings.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

@Deprecated
public class MySpendingPhoneNumberRequest extends ApiRequest<MySpendingPhoneNumberResponseData> {

    public MySpendingPhoneNumberRequest(String subscriberId, TargetContext targetContext) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_MY_SPENDING_PHONE_NUMBER.getServiceUrl(), MySpendingPhoneNumberResponseData.class, targetContext);
    }
}
