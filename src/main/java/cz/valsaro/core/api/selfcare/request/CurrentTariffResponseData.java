/*
 * Response carrying tariff data that can turn itself into a cache entry.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.TariffResponseServiceData;

import cache.Cache;
import cache.TariffCacheEntry;

/**
 * Response to {@link CurrentTariffRequest}
 *
 */

public class CurrentTariffResponseData extends APIResponseData<TariffResponseServiceData> implements Cacheable<TariffResponseServiceData> {
    @Override
    public Cache.Entry<TariffResponseServiceData> createCacheEntry() {
        // The entry combines the server's validity, the current time in milliseconds, the tariff
        // data and the allowed actions.
        return new TariffCacheEntry(getValidity(),System.currentTimeMillis(),getServiceData(), getAllowedActions());
    }
}
