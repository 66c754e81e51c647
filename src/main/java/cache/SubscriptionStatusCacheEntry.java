/*
 * Keeps the subscription status response as one Cache entry; a failed save leaves it in memory for
 * this process, but the next start reads the older file.
 */
package cache;

import com.evnorix.tmcz.kaktus.api.selfcare.data.SubscriptionStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached subscription status.
 */
public class SubscriptionStatusCacheEntry extends Cache.Entry<SubscriptionStatusResponseServiceData> {
    public SubscriptionStatusCacheEntry(Long validity, long created, SubscriptionStatusResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
