/*
 * Keeps the customer profile response of the core selfcare data package under the key
 * cache.CustomerProfileCacheEntry, apart from the class of the same name in cacheentry.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.CustomerProfileResponseServiceData;

import java.util.List;

/**
 * The cached customer profile.
 */
public class CustomerProfileCacheEntry extends Cache.Entry<CustomerProfileResponseServiceData> {
    public CustomerProfileCacheEntry(Long validity, long created, CustomerProfileResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
