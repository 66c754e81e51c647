/*
 * Holds the service overview reply and makes a ServiceOverviewCacheEntry from its validity, the
 * time of the call in milliseconds, its service data and allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.ServiceOverviewResponseServiceData;

import cache.Cache;
import cache.ServiceOverviewCacheEntry;

public class ServiceOverviewResponseData extends APIResponseData<ServiceOverviewResponseServiceData> implements Cacheable<ServiceOverviewResponseServiceData> {
    @Override
    public Cache.Entry<ServiceOverviewResponseServiceData> createCacheEntry() {
        return new ServiceOverviewCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
