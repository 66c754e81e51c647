package cz.valsaro.core.api.selfcare.data;

import com.google.gson.JsonElement;

/**
 * Response entry that pairs the api name with that call's response data, kept as JSON because
 * its shape depends on the api.
 */
public class InnerResponse {
    public String api;
    public JsonElement responseData;

    public String getApi() {
        return api;
    }

    public JsonElement getResponseData() {
        return responseData;
    }
}
