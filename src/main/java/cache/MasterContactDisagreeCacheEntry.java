/*
 * Keeps the master contact disagreement response with the allowed actions that came with it; get
 * with this class returns it, or null when none was put or restored.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.MasterContactDisagreeResponseServiceData;

import java.util.List;

/**
 * The cached master contact disagreements.
 */
public class MasterContactDisagreeCacheEntry extends Cache.Entry<MasterContactDisagreeResponseServiceData> {
    public MasterContactDisagreeCacheEntry(Long validity, long created, MasterContactDisagreeResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
