/*
 * Stores the user's subscriber list; since there is one entry per class, a cache holds a single
 * list, replaced whole by each put.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.SubscriberList;

import java.util.List;

/**
 * The cached user's subscriber list.
 */
public class SubscriberListCacheEntry extends Cache.Entry<SubscriberList> {
    public SubscriberListCacheEntry(Long validity, long created, SubscriberList value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
