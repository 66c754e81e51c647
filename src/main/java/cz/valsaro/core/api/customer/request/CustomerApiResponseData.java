/*
 * Status shared by all customer API responses: a Code that can only be OK or null, an ErrorCode,
 * and a list of ValidationError. Unlike the ServerConfigResponseData lists, validationErrors is
 * returned as stored and may be null.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.api.customer.data.Code;
import cz.valsaro.core.api.customer.data.ErrorCode;
import cz.valsaro.core.api.customer.data.ValidationError;

import java.util.List;

public class CustomerApiResponseData {
    private ErrorCode errorCode;

    private Code code;

    private List<ValidationError> validationErrors;

    public Code getCode() {
        return code;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public List<ValidationError> getValidationErrors() {
        return validationErrors;
    }
}
