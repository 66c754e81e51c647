/*
 * Keeps the roaming data limit status response; with validity 60 and created 1,000,000 ms,
 * Cache.isStale reports it fresh until 1,060,000 ms and stale from then on.
 */
package cache;

import com.evnorix.tmcz.kaktus.api.selfcare.data.RoamingDataLimitStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached roaming data limit status.
 */
public class RoamingDataLimitStatusCacheEntry extends Cache.Entry<RoamingDataLimitStatusResponseServiceData> {
    public RoamingDataLimitStatusCacheEntry(Long validity, long created, RoamingDataLimitStatusResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
