/*
 * Keeps the prepaid credit response in a Cache; each put of it rewrites the whole cache file with
 * all entries, not just this one.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.PrepaidCreditResponseServiceData;

import java.util.List;

/**
 * The cached prepaid credit.
 */
public class PrepaidCreditCacheEntry extends Cache.Entry<PrepaidCreditResponseServiceData> {
    public PrepaidCreditCacheEntry(Long validity, long created, PrepaidCreditResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
