/*
 * Keeps the invoice history response as one Cache entry; Cache.open restores it by this class's
 * name, so moving or renaming the class drops the stored history.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.InvoiceHistoryResponseServiceData;

import java.util.List;

/**
 * The cached invoice history.
 */
public class InvoiceHistoryCacheEntry extends Cache.Entry<InvoiceHistoryResponseServiceData> {
    public InvoiceHistoryCacheEntry(Long validity, long created, InvoiceHistoryResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
