/*
 * Call-viewer list response that can be cached. createCacheEntry packs the response's validity,
 * the current time in milliseconds, the service data and the allowed actions into a
 * CallViewerListCacheEntry.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import com.evnorix.tmcz.kaktus.api.selfcare.data.CallViewerListResponseServiceData;

import cache.CallViewerListCacheEntry;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.request.APIResponseData;

import cache.Cache;

public class CallViewerListResponseData extends APIResponseData<CallViewerListResponseServiceData> implements Cacheable<CallViewerListResponseServiceData> {

    @Override
    public Cache.Entry<CallViewerListResponseServiceData> createCacheEntry() {
        // The timestamp is taken when the entry is built, not when the response arrived.
        return new CallViewerListCacheEntry(getValidity(), System.currentTimeMillis(), this.getServiceData(), this.getAllowedActions());
    }

}
