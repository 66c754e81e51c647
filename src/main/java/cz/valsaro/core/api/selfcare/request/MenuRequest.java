/*
 * Builds a POST request for one subscriber's menu, parsed into MenuResponseData, with no body
 * fields beyond the base class.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class MenuRequest extends ApiRequest<MenuResponseData> {

    public MenuRequest(String subscriberId, TargetContext targetContext) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_MENU.getServiceUrl(), MenuResponseData.class, targetContext);
    }
}
