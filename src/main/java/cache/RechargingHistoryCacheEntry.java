/*
 * Keeps the recharging history response; created is the receive time in milliseconds, so with
 * validity 300 it stays fresh for five minutes after that.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.RechargingHistoryResponseServiceData;

import java.util.List;

/**
 * The cached recharging history.
 */
public class RechargingHistoryCacheEntry extends Cache.Entry<RechargingHistoryResponseServiceData> {
    public RechargingHistoryCacheEntry(Long validity, long created, RechargingHistoryResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
