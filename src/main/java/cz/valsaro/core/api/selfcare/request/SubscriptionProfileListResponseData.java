/*
 * Turns a subscriber-list response into a cache entry that holds its validity, the time it was
 * created in milliseconds, the list payload and the allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.SubscriberList;

import cache.Cache;
import cache.SubscriberListCacheEntry;

public class SubscriptionProfileListResponseData extends APIResponseData<SubscriberList> implements Cacheable<SubscriberList> {
    @Override
    public Cache.Entry<SubscriberList> createCacheEntry() {
        long currentMillis = System.currentTimeMillis();
        return new SubscriberListCacheEntry(getValidity(), currentMillis, getServiceData(), getAllowedActions());
    }
}
