/*
 * Turns a top-up offer response into a cache entry that holds its validity, the time it was
 * created in milliseconds, the offer payload and the allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.TopUpOfferResponseServiceData;

import cache.Cache;
import cache.TopUpOfferCacheEntry;

public class TopUpOfferResponseData extends APIResponseData<TopUpOfferResponseServiceData> implements Cacheable<TopUpOfferResponseServiceData> {
    @Override
    public Cache.Entry<TopUpOfferResponseServiceData> createCacheEntry() {
        long currentMillis = System.currentTimeMillis();
        return new TopUpOfferCacheEntry(getValidity(), currentMillis, getServiceData(), getAllowedActions());
    }
}
