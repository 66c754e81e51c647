/*
 * Response carrying the customer profile that can be stored in the cache.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.CustomerProfileResponseServiceData;

import cache.Cache;
import cache.CustomerProfileCacheEntry;

/**
 * Response to {@link CustomerProfileRequest}
 *
 */

public class CustomerProfileResponseData extends
        APIResponseData<CustomerProfileResponseServiceData> implements Cacheable<CustomerProfileResponseServiceData> {

    @Override
    public Cache.Entry<CustomerProfileResponseServiceData> createCacheEntry() {
        // The creation time is the moment this method is called, while the validity, profile data
        // and allowed actions come from the response.
        return new CustomerProfileCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
