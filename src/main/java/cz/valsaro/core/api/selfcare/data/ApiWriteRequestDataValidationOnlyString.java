package cz.valsaro.core.api.selfcare.data;

/**
 * Write request that sends validateOnly as a String instead of a Boolean.
 */
public class ApiWriteRequestDataValidationOnlyString extends ApiRequestData {
    private Object serviceData;
    private String validateOnly;

    /**
     * A null validate leaves validateOnly null; otherwise true and false become the strings "true"
     * and "false".
     */
    public ApiWriteRequestDataValidationOnlyString(Object serviceData, Boolean validate) {
        this.serviceData = serviceData;
        if (validate != null) {
            this.validateOnly = validate ? "true" : "false";
        }
    }
}
