/*
 * Adds service data and a boxed validate-only flag to the base request; both are stored as passed,
 * null included.
 */
package cz.valsaro.core.api.selfcare.data;

public class ApiWriteRequestData extends ApiRequestData {
    private Object serviceData;
    private Boolean validateOnly;

    public ApiWriteRequestData(Object serviceData, Boolean validateOnly) {
        this.serviceData = serviceData;
        this.validateOnly = validateOnly;
    }
}
