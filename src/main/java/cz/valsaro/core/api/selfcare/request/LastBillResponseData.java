/*
 * Holds the parsed last bill reply and makes a cache entry from its validity, a creation time
 * taken from System.currentTimeMillis at call time, its service data and allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.LastBillResponseServiceData;

import cache.Cache;
import cache.LastBillCacheEntry;

public class LastBillResponseData extends APIResponseData<LastBillResponseServiceData> implements Cacheable<LastBillResponseServiceData> {

    @Override
    public Cache.Entry<LastBillResponseServiceData> createCacheEntry() {
        return new LastBillCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
