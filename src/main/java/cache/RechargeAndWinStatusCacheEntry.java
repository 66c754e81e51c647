/*
 * Stores the recharge-and-win status under this class's name; Cache.remove drops it when given
 * that name as a string, cache.RechargeAndWinStatusCacheEntry.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.RechargeAndWinStatus;

import java.util.List;

/**
 * The cached recharge-and-win status.
 */
public class RechargeAndWinStatusCacheEntry extends Cache.Entry<RechargeAndWinStatus> {
    public RechargeAndWinStatusCacheEntry(Long validity, long created, RechargeAndWinStatus value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
