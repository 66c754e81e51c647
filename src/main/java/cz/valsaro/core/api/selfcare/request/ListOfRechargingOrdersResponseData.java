/*
 * Holds the parsed recharging orders reply; each createCacheEntry call wraps its validity, the
 * current millisecond time, the service data and the allowed actions in a new
 * RechargingOrdersCacheEntry.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.RechargingOrdersResponseServiceData;

import cache.Cache;
import cache.RechargingOrdersCacheEntry;

public class ListOfRechargingOrdersResponseData extends APIResponseData<RechargingOrdersResponseServiceData>
		implements Cacheable<RechargingOrdersResponseServiceData> {

	@Override
	public Cache.Entry<RechargingOrdersResponseServiceData> createCacheEntry() {
		return new RechargingOrdersCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
	}
}
