/*
 * Holds the customer profile reply from APIResponseData and, being Cacheable, copies its validity,
 * service data and allowed actions into a CustomerProfileCacheEntry.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cacheentry.CustomerProfileCacheEntry;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CustomerProfileResponseServiceData;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.request.APIResponseData;

import cache.Cache;

public class CustomerProfileResponseData extends APIResponseData<CustomerProfileResponseServiceData> implements Cacheable<CustomerProfileResponseServiceData> {

    @Override
    public Cache.Entry<CustomerProfileResponseServiceData> createCacheEntry() {
        // The timestamp is taken now, at entry creation, not when the response was received.
        return new CustomerProfileCacheEntry(this.getValidity(), System.currentTimeMillis(), this.getServiceData(), this.getAllowedActions());
    }
}
