/*
 * Lists AAInfo entries; the getter returns the stored list, which may be null.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.api.customer.data.AAInfo;

import java.util.List;

public class GetAASettingsResponseData extends CustomerApiResponseData {

    private List<AAInfo> aaInfo;

    public List<AAInfo> getAaInfo() {
        return aaInfo;
    }
}
