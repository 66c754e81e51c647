/*
 * Pairs a ValidationCode with a param string; either may be null, because the class has only
 * getters.
 */
package cz.valsaro.core.api.customer.data;

public class ValidationError {
    private ValidationCode errorCode;

    private String param;

    public ValidationCode getErrorCode() {
        return errorCode;
    }

    public String getParam() {
        return param;
    }
}
