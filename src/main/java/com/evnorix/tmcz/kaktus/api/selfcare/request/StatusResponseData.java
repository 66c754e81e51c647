/*
 * Wraps the status reply and makes it cacheable: createCacheEntry packs the validity, the current
 * time in milliseconds, the parsed service data and the allowed actions into a StatusCacheEntry.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cache.StatusCacheEntry;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.request.APIResponseData;

import cache.Cache;

public class StatusResponseData extends APIResponseData<StatusResponseServiceData> implements Cacheable<StatusResponseServiceData> {

    @Override
    public Cache.Entry<StatusResponseServiceData> createCacheEntry() {
        return new StatusCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }

}
