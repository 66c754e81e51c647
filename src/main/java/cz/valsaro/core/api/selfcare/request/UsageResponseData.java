/*
 * Turns an older-format usage response into a cache entry that holds its validity, the time it was
 * created in milliseconds, the usage payload and the allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.UsageResponseServiceData;

import cache.Cache;
import cache.UsageCacheEntry;

/**
 *  @deprecated Use new UsageResponseData2.
 */
@Deprecated
public class UsageResponseData extends APIResponseData<UsageResponseServiceData> implements Cacheable<UsageResponseServiceData> {
    @Override
    public Cache.Entry<UsageResponseServiceData> createCacheEntry() {
        long currentMillis = System.currentTimeMillis();
        return new UsageCacheEntry(getValidity(), currentMillis, getServiceData(), getAllowedActions());
    }
}
