package cz.valsaro.core.api.selfcare.data;

import response.ResponseData;

/**
 * Response entry that pairs the api name with that call's response data.
 */
public class InnerResponse {
    public String api;
    public ResponseData responseData;

    public String getApi() {
        return api;
    }

    public ResponseData getResponseData() {
        return responseData;
    }
}
