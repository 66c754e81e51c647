/*
 * Its service data type is Void, so the cache entry gets null data but still keeps validity,
 * creation time and allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;

import cache.Cache;
import cache.QuickLinksCacheEntry;

public class QuickLinksResponseData extends APIResponseData<Void> implements Cacheable<Void> {
    @Override
    public Cache.Entry<Void> createCacheEntry() {
        return new QuickLinksCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
