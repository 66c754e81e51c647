/*
 * Holds banner service data as one Cache entry keyed by this class's name, so a cache keeps at
 * most one banner result at a time.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.BannerResponseServiceData;

import java.util.List;

/**
 * The cached banners.
 */
public class BannersCacheEntry extends Cache.Entry<BannerResponseServiceData> {
    public BannersCacheEntry(Long validity, long created, BannerResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
