/*
 * Holds the roaming data limit status reply and, as a Cacheable, builds a
 * RoamingDataLimitStatusCacheEntry from its validity, service data and allowed actions.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cache.RoamingDataLimitStatusCacheEntry;

import com.evnorix.tmcz.kaktus.api.selfcare.data.RoamingDataLimitStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.request.APIResponseData;

import cache.Cache;

public class RoamingDataLimitStatusResponseData extends APIResponseData<RoamingDataLimitStatusResponseServiceData> implements
 Cacheable<RoamingDataLimitStatusResponseServiceData> {

    @Override
    public Cache.Entry<RoamingDataLimitStatusResponseServiceData> createCacheEntry() {
        // The creation time is read at this call, not when the response arrived.
        return new RoamingDataLimitStatusCacheEntry(this.getValidity(), System.currentTimeMillis(), this.getServiceData(),
         this.getAllowedActions());
    }
}
