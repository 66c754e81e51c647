/*
 * Holds the OCP credit status reply and, as a Cacheable, builds an OcpCreditStatusCacheEntry from
 * it.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cache.OcpCreditStatusCacheEntry;

import com.evnorix.tmcz.kaktus.api.selfcare.data.OcpResponseServiceData;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.request.ApiSimpleWriteResponseData;

import cache.Cache;

public class OcpCreditStatusResponseData extends ApiSimpleWriteResponseData<OcpResponseServiceData> implements Cacheable<OcpResponseServiceData> {

    @Override
    public Cache.Entry<OcpResponseServiceData> createCacheEntry() {
        // The creation time is taken at this call, not when the reply arrived.
        return new OcpCreditStatusCacheEntry(this.getValidity(), System.currentTimeMillis(), this.getServiceData(), this.getAllowedActions());
    }
}
