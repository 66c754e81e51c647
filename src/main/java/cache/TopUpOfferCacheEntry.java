/*
 * Keeps the top-up offer response with its allowed actions; a null validity makes it stale at
 * once, and a positive one keeps it fresh for that many seconds.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.TopUpOfferResponseServiceData;

import java.util.List;

/**
 * The cached top-up offer.
 */
public class TopUpOfferCacheEntry extends Cache.Entry<TopUpOfferResponseServiceData> {
    public TopUpOfferCacheEntry(Long validity, long created, TopUpOfferResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
