/*
 * Stores the last bill response; a null validity passed here makes Cache.isStale report the entry
 * stale on every check.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.LastBillResponseServiceData;

import java.util.List;

/**
 * The cached last bill.
 */
public class LastBillCacheEntry extends Cache.Entry<LastBillResponseServiceData> {
    public LastBillCacheEntry(Long validity, long created, LastBillResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
