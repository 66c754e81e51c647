/*
 * Forms the common envelope of every API response: the typed service data plus allowed actions,
 * errors, warnings and a validity value. ApiRequest reads the errors after parsing to decide
 * whether to throw. The cacheable subclasses pass the validity and allowed actions into the cache
 * entries they create.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.Warning;

import java.util.List;

/**
 * All data objects from server retrieved with this API ({@link cz.valsaro.core.api.selfcare.Api})
 *
 */

public abstract class APIResponseData<ServiceData> {

    private List<AllowedAction> allowedActions;
    private List<cz.valsaro.core.api.selfcare.data.Error> errors;
    private ServiceData serviceData;
    /**
     * Passed as the first argument of every cache entry that the cacheable responses create.
     */
    private Long validity;
    private List<Warning> warnings;

    public List<AllowedAction> getAllowedActions() {
        return allowedActions;
    }

    public List<cz.valsaro.core.api.selfcare.data.Error> getErrors() {
        return errors;
    }

    public ServiceData getServiceData() {
        return serviceData;
    }
    public Long getValidity() {
        return validity;
    }

    public List<Warning> getWarnings() { return warnings; }
}
