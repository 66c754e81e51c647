/*
 * Keeps this app's customer profile response in a Cache under the name
 * cacheentry.CustomerProfileCacheEntry, so it never collides with cache.CustomerProfileCacheEntry,
 * which holds the core profile type.
 */
package cacheentry;

import cache.Cache;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CustomerProfileResponseServiceData;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached customer profile of this app's selfcare API.
 */
public class CustomerProfileCacheEntry extends Cache.Entry<CustomerProfileResponseServiceData> {
    public CustomerProfileCacheEntry(Long validity, long created, CustomerProfileResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
