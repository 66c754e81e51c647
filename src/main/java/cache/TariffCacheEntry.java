/*
 * Stores the current tariff response; get returns null until one is put or restored, and
 * Cache.isStale treats that null as stale.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.TariffResponseServiceData;

import java.util.List;

/**
 * The cached current tariff.
 */
public class TariffCacheEntry extends Cache.Entry<TariffResponseServiceData> {
    public TariffCacheEntry(Long validity, long created, TariffResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
