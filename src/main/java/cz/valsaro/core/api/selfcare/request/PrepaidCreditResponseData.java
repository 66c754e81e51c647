/*
 * Holds the prepaid credit reply and turns it into a PrepaidCreditCacheEntry with its validity,
 * the current millisecond time as creation stamp, its service data and allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.PrepaidCreditResponseServiceData;

import cache.Cache;
import cache.PrepaidCreditCacheEntry;

public class PrepaidCreditResponseData extends APIResponseData<PrepaidCreditResponseServiceData> implements Cacheable<PrepaidCreditResponseServiceData> {

    @Override
    public Cache.Entry<PrepaidCreditResponseServiceData> createCacheEntry() {
        return new PrepaidCreditCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
