/*
 * Keeps the recharging orders response; when the stored JSON no longer fits this class, Cache.open
 * drops and logs just this entry and keeps the others.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.RechargingOrdersResponseServiceData;

import java.util.List;

/**
 * The cached list of recharging orders.
 */
public class RechargingOrdersCacheEntry extends Cache.Entry<RechargingOrdersResponseServiceData> {
    public RechargingOrdersCacheEntry(Long validity, long created, RechargingOrdersResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
