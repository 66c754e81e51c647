/*
 * Sends a POST whose payload pairs the subclass's service data with a validate-only flag inside
 * ApiWriteRequestData.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.ApiWriteRequestData;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

/**
 * Represents API call which uses POST method
 *
 */

public abstract class ApiWriteRequest<T extends ApiWriteResponseData> extends ApiRequest<T> {

    /**
     * Starts as false; BannersRequest sets it to null, and the value goes into the payload
     * unchanged.
     */
    private Boolean validateOnly = false;


    public ApiWriteRequest(String baseUrl, String serviceUrl, Class<T> responseDataClass, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, baseUrl, serviceUrl, responseDataClass, targetContext);
    }

    @Override
    protected ApiWriteRequestData getApiRequestData() {
        // Both values are read when the payload is built, not when the request is created.
        ApiWriteRequestData writeRequestData = new ApiWriteRequestData(getServiceData(), validateOnly);
        return writeRequestData;
    }

    /**
     * Returns null unless a subclass supplies its own body.
     */
    public Object getServiceData() {
        return null;
    }

    public Boolean getSetValidateOnly() {
        return validateOnly;
    }

    public void setValidateOnly(Boolean validateOnly) {
        this.validateOnly = validateOnly;
    }

}
