/*
 * Holds the master contact disagree reply and can turn it into a cache entry, stamped with the
 * time of the createCacheEntry call, keeping the validity, service data and allowed actions.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.MasterContactDisagreeResponseServiceData;

import cache.Cache;
import cache.MasterContactDisagreeCacheEntry;

public class MasterContactDisagreeResponseData extends APIResponseData<MasterContactDisagreeResponseServiceData> implements Cacheable<MasterContactDisagreeResponseServiceData>  {

    @Override
    public Cache.Entry<MasterContactDisagreeResponseServiceData> createCacheEntry() {
        return new MasterContactDisagreeCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }

}
