/*
 * Stores the credit status response with its allowed actions as one Cache entry; Cache.isStale on
 * it decides whether the status is fetched again.
 */
package cache;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CreditStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached credit status.
 */
public class CreditStatusCacheEntry extends Cache.Entry<CreditStatusResponseServiceData> {
    public CreditStatusCacheEntry(Long validity, long created, CreditStatusResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
