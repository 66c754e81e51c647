/*
 * Turns a second-format usage response into a cache entry that holds its validity, the time it was
 * created in milliseconds, the usage payload and the allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.UsageResponseServiceData2;

import cache.Cache;
import cache.UsageCacheEntry2;

public class UsageResponseData2 extends APIResponseData<UsageResponseServiceData2> implements Cacheable<UsageResponseServiceData2> {
    @Override
    public Cache.Entry<UsageResponseServiceData2> createCacheEntry() {
        long currentMillis = System.currentTimeMillis();
        return new UsageCacheEntry2(getValidity(), currentMillis, getServiceData(), getAllowedActions());
    }
}
