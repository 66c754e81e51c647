/*
 * Response to the banners call that can turn itself into a cache entry.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.BannerResponseServiceData;

import cache.BannersCacheEntry;
import cache.Cache;

/**
 * Response to {@link BannersRequest}
 *
 */

public class BannersResponseData extends ApiWriteResponseData<BannerResponseServiceData> implements Cacheable<BannerResponseServiceData> {


    @Override
    public Cache.Entry<BannerResponseServiceData> createCacheEntry() {
        // Stamps the entry with the current time in milliseconds, alongside the server's validity,
        // the service data and the allowed actions.
        return new BannersCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
