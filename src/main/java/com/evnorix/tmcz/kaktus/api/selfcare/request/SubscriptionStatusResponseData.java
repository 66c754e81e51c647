/*
 * Typed reply of the subscription status call, made cacheable the same way as the status reply.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

import cache.SubscriptionStatusCacheEntry;

import com.evnorix.tmcz.kaktus.api.selfcare.data.SubscriptionStatusResponseServiceData;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.request.APIResponseData;

import cache.Cache;

public class SubscriptionStatusResponseData extends APIResponseData<SubscriptionStatusResponseServiceData> implements Cacheable<SubscriptionStatusResponseServiceData> {

    @Override
    public Cache.Entry<SubscriptionStatusResponseServiceData> createCacheEntry() {
        // The entry is stamped with System.currentTimeMillis() at creation, together with the
        // validity, service data and allowed actions.
        return new SubscriptionStatusCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }

}
