/*
 * Carries only the allowed actions: its value is typed Void, so it is always null, and staleness
 * alone decides when the actions are reloaded.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached quick links (no data, only the allowed actions).
 */
public class QuickLinksCacheEntry extends Cache.Entry<Void> {
    public QuickLinksCacheEntry(Long validity, long created, Void value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
