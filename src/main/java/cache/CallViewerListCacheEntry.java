/*
 * Keeps the call list response in a Cache; its validity counts seconds from created in
 * milliseconds, and a put of a newer one replaces it.
 */
package cache;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CallViewerListResponseServiceData;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached call list.
 */
public class CallViewerListCacheEntry extends Cache.Entry<CallViewerListResponseServiceData> {
    public CallViewerListCacheEntry(Long validity, long created, CallViewerListResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
