/*
 * Sends a selfcare API call over HTTP and checks the parsed response for API errors. The
 * constructor joins the base and service URLs and keeps the service URL as the method name.
 * getRequestData asks the overridable getApiRequestData hook for a payload, then adds the target
 * context, the request UUID and an app version for the current app part. generateInnerRequest can
 * instead wrap that same payload for an aggregate call. Call makeUUID and setAppPart before the
 * request data is built, because both values are read only at that moment.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Api;
import cz.valsaro.core.api.selfcare.ApiError;
import cz.valsaro.core.api.selfcare.data.ApiRequestData;
import cz.valsaro.core.api.selfcare.data.InnerRequest;
import cz.valsaro.core.api.selfcare.data.TargetContext;
import cz.valsaro.core.http.HttpDataRequest;
import cz.valsaro.core.http.HttpException;
import cz.valsaro.core.http.HttpRequest;
import cz.valsaro.core.http.HttpResponse;
import app.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Represents requests that consumes API ({@link Api})
 *
 */

public abstract class ApiRequest<T extends APIResponseData> extends HttpDataRequest<T> {
    private String apiMethod;
    private TargetContext targetContext;
    private String uuid;
    private String appPart;

    public ApiRequest(HttpRequest.HttpMethod method, String baseUrl, String serviceUrl, Class<T> responseDataClass, TargetContext targetContext) {
        super(method, baseUrl + serviceUrl, responseDataClass);
        this.apiMethod = serviceUrl;
        this.targetContext = targetContext;
        // Default app part, which getRequestData later passes to Api.getApiAppVersionAppDefault.
        this.appPart = Api.APP_PART_APP;
    }

    /**
     * Generates object that is consumed by {@link AggregateServiceRequest}
     */
    public InnerRequest generateInnerRequest() {
        InnerRequest innerRequest = new InnerRequest();
        innerRequest.api = getApiMethod();
        innerRequest.requestData = getRequestData();
        // An override of getRequestData may return null, so an empty object is used instead and
        // the inner request always carries request data.
        if(innerRequest.requestData == null)
            innerRequest.requestData = new Object();
        return innerRequest;
    }

    public String getApiMethod() {
        return apiMethod;
    }

    protected ApiRequestData getApiRequestData() {
        return new ApiRequestData();
    }

    @Override
    protected Object getRequestData() {
        ApiRequestData data = getApiRequestData().withTargetContext(getTargetContext());

        // The UUID stays null unless makeUUID ran beforehand.
        data.setUuid(uuid);
        data.setAppVersion(Api.getApiAppVersionAppDefault(AppContext.getContext(), appPart));
        return data;
    }

    public TargetContext getTargetContext() {
        return targetContext;
    }

    public void makeUUID() {
        uuid = UUID.randomUUID().toString();
    }

    /**
     * Parses server response and checks if errors occurred during communication with APIs.
     */
    @Override
    protected T parseNetworkResponse(HttpResponse response) throws HttpException {
        // The superclass parses the body into the response class that was given to the
        // constructor.
        T responseData = super.parseNetworkResponse(response);


        List<cz.valsaro.core.api.selfcare.data.Error> errors = responseData.getErrors();
        if (errors == null || errors.isEmpty()) {
            // pro UsageRequest2 a /wholesalebundles/getstatus: pokud je responseData.getServiceData() == null vyhodi ERROR 500
            if((this instanceof UsageRequest2 || apiMethod == "/wholesalebundles/getstatus" ) && responseData.getServiceData() == null){
                // When there are no errors but the service data is missing, a single error with
                // code 500 is thrown instead of returning an empty response.
                List<cz.valsaro.core.api.selfcare.data.Error> com_err = new ArrayList<>();
                com_err.add(new cz.valsaro.core.api.selfcare.data.Error(500L));

                throw new ApiError(com_err);
            }

        } else {
            // When errors are present, only a UsageRequest2 whose parsed response has service data
            // returns normally, keeping that partial data; every other request throws the reported
            // errors. The cast is evaluated only after the instanceof check has passed.
            if (!(this instanceof UsageRequest2) || !(((UsageResponseData2) responseData).getServiceData() != null) ) {
                throw new ApiError(errors);
            }
        }
        return responseData;
    }

    public void setAppPart(String appPart) {
        this.appPart = appPart;
    }
}
