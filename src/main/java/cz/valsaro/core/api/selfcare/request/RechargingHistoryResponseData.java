/*
 * Holds the recharging history reply and turns it into a RechargingHistoryCacheEntry made of its
 * validity, a creation time from System.currentTimeMillis, the service data and allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.RechargingHistoryResponseServiceData;

import cache.Cache;
import cache.RechargingHistoryCacheEntry;

public class RechargingHistoryResponseData extends APIResponseData<RechargingHistoryResponseServiceData>
        implements Cacheable<RechargingHistoryResponseServiceData> {
    @Override
    public Cache.Entry<RechargingHistoryResponseServiceData> createCacheEntry() {
        return new RechargingHistoryCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
