/*
 * Sends a POST whose payload pairs the subclass's service data with a validate-only flag inside
 * ApiWriteRequestDataValidationOnlyString; otherwise it matches ApiWriteRequest.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.ApiWriteRequestDataValidationOnlyString;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpRequest;

/**
 * Represents API call which uses POST method
 */

public abstract class ApiWriteRequestValidateOnlyString<T extends ApiWriteResponseData> extends ApiRequest<T> {

    /**
     * Package-private with no setter in this class, so only code in this package can change it
     * from false.
     */
    Boolean validateOnly = false;


    public ApiWriteRequestValidateOnlyString(String baseUrl, String serviceUrl, Class<T> responseDataClass, TargetContext targetContext) {
        super(HttpRequest.HttpMethod.POST, baseUrl, serviceUrl, responseDataClass, targetContext);
    }

    @Override
    protected ApiWriteRequestDataValidationOnlyString getApiRequestData() {
        // The service data and the flag are both read at the moment the payload is built.
        ApiWriteRequestDataValidationOnlyString writeRequestData = new ApiWriteRequestDataValidationOnlyString(getServiceData(), validateOnly);
        return writeRequestData;
    }

    /**
     * Subclasses override this; the default body is null.
     */
    public Object getServiceData() {
        return null;
    }
}
