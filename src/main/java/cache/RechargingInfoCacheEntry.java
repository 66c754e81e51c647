/*
 * Stores the recharging info response with its allowed actions; getValue keeps returning it after
 * a reset, until a new entry of this class is put.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.RechargingInfoResponseServiceData;

import java.util.List;

/**
 * The cached recharging info.
 */
public class RechargingInfoCacheEntry extends Cache.Entry<RechargingInfoResponseServiceData> {
    public RechargingInfoCacheEntry(Long validity, long created, RechargingInfoResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
