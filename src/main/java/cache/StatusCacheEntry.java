/*
 * Keeps the global status response, whose type comes from the request package, as one Cache entry
 * that every later put of this class replaces.
 */
package cache;

import com.evnorix.tmcz.kaktus.api.selfcare.request.StatusResponseServiceData;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached global status.
 */
public class StatusCacheEntry extends Cache.Entry<StatusResponseServiceData> {
    public StatusCacheEntry(Long validity, long created, StatusResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
