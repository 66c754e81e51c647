/*
 * Holds the deprecated my spending phone number reply and makes a cache entry from its validity,
 * the current time in milliseconds, its service data and allowed actions, like the other cacheable
 * replies.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.MySpendingPhoneNumberResponseServiceData;

import cache.Cache;
import cache.MySpendingPhoneNumberCacheEntry;

@Deprecated
public class MySpendingPhoneNumberResponseData extends APIResponseData<MySpendingPhoneNumberResponseServiceData> implements Cacheable<MySpendingPhoneNumberResponseServiceData> {

    @Override
    public Cache.Entry<MySpendingPhoneNumberResponseServiceData> createCacheEntry() {
        return new MySpendingPhoneNumberCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
