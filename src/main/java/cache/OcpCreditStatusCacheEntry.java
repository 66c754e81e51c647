/*
 * Stores an OCP response as the credit status; only this class's name separates it from the bundle
 * status entry of the same data type.
 */
package cache;

import com.evnorix.tmcz.kaktus.api.selfcare.data.OcpResponseServiceData;

import cz.valsaro.core.api.selfcare.data.AllowedAction;

import java.util.List;

/**
 * The cached OCP credit status.
 */
public class OcpCreditStatusCacheEntry extends Cache.Entry<OcpResponseServiceData> {
    public OcpCreditStatusCacheEntry(Long validity, long created, OcpResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
