/*
 * Stores the usage response of the second data type under its own class name, beside any
 * UsageCacheEntry held in the same cache.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.UsageResponseServiceData2;

import java.util.List;

/**
 * The cached usage.
 */
public class UsageCacheEntry2 extends Cache.Entry<UsageResponseServiceData2> {
    public UsageCacheEntry2(Long validity, long created, UsageResponseServiceData2 value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
