/*
 * Write request with only service data, which may be any object, and no validate-only flag.
 */
package cz.valsaro.core.api.selfcare.data;

public class ApiSimpleWriteRequestData extends ApiRequestData {
    private Object serviceData;

    public ApiSimpleWriteRequestData(Object serviceData) {
        this.serviceData = serviceData;
    }
}
