/*
 * Holds the credit status reply, whose fields come from APIResponseData, and as a Cacheable turns
 * itself into a CreditStatusCacheEntry.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cache.CreditStatusCacheEntry;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CreditStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.request.APIResponseData;

import cache.Cache;

public class CreditStatusResponseData extends APIResponseData<CreditStatusResponseServiceData> implements Cacheable<CreditStatusResponseServiceData> {

    @Override
    public Cache.Entry<CreditStatusResponseServiceData> createCacheEntry() {
        // System.currentTimeMillis() is read at this call, so the entry's timestamp marks when the
        // entry is built rather than when the reply arrived.
        return new CreditStatusCacheEntry(this.getValidity(), System.currentTimeMillis(), this.getServiceData(), this.getAllowedActions());
    }
}
