/*
 * Holds the parsed invoice history reply and turns it into a cache entry from its validity, the
 * current time in milliseconds as the creation stamp, its service data and its allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.InvoiceHistoryResponseServiceData;

import cache.Cache;
import cache.InvoiceHistoryCacheEntry;

public class InvoiceHistoryResponseData extends ApiWriteResponseData<InvoiceHistoryResponseServiceData> implements Cacheable<InvoiceHistoryResponseServiceData> {
    @Override
    public Cache.Entry<InvoiceHistoryResponseServiceData> createCacheEntry() {
        return new InvoiceHistoryCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
