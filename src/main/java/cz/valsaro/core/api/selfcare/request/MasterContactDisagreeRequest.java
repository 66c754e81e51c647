/*
 * Builds a POST request to the master contact disagree service for one subscriber, parsed into
 * MasterContactDisagreeResponseData; it adds no body fields of its own.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest.HttpMethod;

public class MasterContactDisagreeRequest extends ApiRequest<MasterContactDisagreeResponseData> {

    public MasterContactDisagreeRequest(String subscriberId, TargetContext targetContext) {
        super(HttpMethod.POST, subscriberId, Api.METHOD_MASTER_CONTACT_DISAGREE.getServiceUrl(), MasterContactDisagreeResponseData.class,
                targetContext);
    }
}
