/*
 * Pairs POST and the quick links service URL with QuickLinksResponseData as the reply type, for
 * one subscriber and target context, adding nothing else to ApiRequest.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

/**
 * Request to download Quick Links
 */
public class QuickLinksRequest extends ApiRequest<QuickLinksResponseData> {

    public QuickLinksRequest(String subscriberId, TargetContext targetContext) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_QUICK_LINKS.getServiceUrl(), QuickLinksResponseData.class, targetContext);
    }
}
