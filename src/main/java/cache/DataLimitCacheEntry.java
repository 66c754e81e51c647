/*
 * Stores the data limit response in a Cache; reset sets created to zero, so isStale reports it
 * stale while getValue still returns the data.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.DataLimitResponseServiceData;

import java.util.List;

/**
 * The cached data limit.
 */
public class DataLimitCacheEntry extends Cache.Entry<DataLimitResponseServiceData> {
    public DataLimitCacheEntry(Long validity, long created, DataLimitResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
