/*
 * ServiceException carrying the list of selfcare Error objects given to its constructor, which
 * getErrors returns unchanged.
 */
package cz.valsaro.core.api.selfcare;

import cz.valsaro.core.http.ServiceException;

import java.util.List;

public class ApiError extends ServiceException {
    private List<cz.valsaro.core.api.selfcare.data.Error> errors;

    public ApiError(List<cz.valsaro.core.api.selfcare.data.Error> errors) {
        super();
        this.errors = errors;
    }

    public List<cz.valsaro.core.api.selfcare.data.Error> getErrors() {
        return errors;
    }
}
