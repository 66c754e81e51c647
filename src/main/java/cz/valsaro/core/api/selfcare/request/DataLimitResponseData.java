/*
 * Response carrying data limit information that can be stored in the cache.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.DataLimitResponseServiceData;

import cache.Cache;
import cache.DataLimitCacheEntry;

/**
 * Response to {@link DataLimitRequest}
 *
 */

public class DataLimitResponseData extends APIResponseData<DataLimitResponseServiceData> implements Cacheable<DataLimitResponseServiceData> {

    @Override
    public Cache.Entry<DataLimitResponseServiceData> createCacheEntry() {
        // The entry holds the response's validity, the time of this call in milliseconds, the data
        // and the allowed actions.
        return new DataLimitCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
