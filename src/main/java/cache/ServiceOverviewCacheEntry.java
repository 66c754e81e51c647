/*
 * Stores the service overview response and its allowed actions; the constructor passes all four
 * values to Cache.Entry unchanged, with validity in seconds and created in milliseconds.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.ServiceOverviewResponseServiceData;

import java.util.List;

/**
 * The cached service overview.
 */
public class ServiceOverviewCacheEntry extends Cache.Entry<ServiceOverviewResponseServiceData> {
    public ServiceOverviewCacheEntry(Long validity, long created, ServiceOverviewResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
