/*
 * Stores a usage response of the first data type, keyed apart from UsageCacheEntry2, so a cache
 * can hold both usage forms at once.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.UsageResponseServiceData;

import java.util.List;

/**
 * The cached usage (first version).
 */
public class UsageCacheEntry extends Cache.Entry<UsageResponseServiceData> {
    public UsageCacheEntry(Long validity, long created, UsageResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
