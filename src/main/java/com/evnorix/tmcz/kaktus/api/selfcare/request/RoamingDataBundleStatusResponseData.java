/*
 * Holds the roaming data bundle status reply and, being Cacheable, copies its validity, service
 * data and allowed actions into a RoamingDataBundleStatusCacheEntry.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cache.RoamingDataBundleStatusCacheEntry;

import com.evnorix.tmcz.kaktus.api.selfcare.data.RoamingDataBundleStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.request.APIResponseData;

import cache.Cache;

public class RoamingDataBundleStatusResponseData extends APIResponseData<RoamingDataBundleStatusResponseServiceData> implements
 Cacheable<RoamingDataBundleStatusResponseServiceData> {

    @Override
    public Cache.Entry<RoamingDataBundleStatusResponseServiceData> createCacheEntry() {
        // The timestamp comes from System.currentTimeMillis() at entry creation.
        return new RoamingDataBundleStatusCacheEntry(this.getValidity(), System.currentTimeMillis(), this.getServiceData(),
         this.getAllowedActions());
    }
}
