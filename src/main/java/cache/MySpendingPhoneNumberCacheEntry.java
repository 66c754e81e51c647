/*
 * Keeps the spending response of a phone number; since Cache keys by class, a cache holds only one
 * such result, and putting another replaces it.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.MySpendingPhoneNumberResponseServiceData;

import java.util.List;

/**
 * The cached spending of a phone number.
 */
public class MySpendingPhoneNumberCacheEntry extends Cache.Entry<MySpendingPhoneNumberResponseServiceData> {
    public MySpendingPhoneNumberCacheEntry(Long validity, long created, MySpendingPhoneNumberResponseServiceData value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
