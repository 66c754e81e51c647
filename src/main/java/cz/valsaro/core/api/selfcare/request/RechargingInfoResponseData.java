/*
 * Holds the recharging info reply; createCacheEntry stores its validity, the current time in
 * milliseconds, service data and allowed actions in a new RechargingInfoCacheEntry.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.RechargingInfoResponseServiceData;

import cache.Cache;
import cache.RechargingInfoCacheEntry;

public class RechargingInfoResponseData extends APIResponseData<RechargingInfoResponseServiceData>
		implements Cacheable<RechargingInfoResponseServiceData> {

	@Override
	public Cache.Entry<RechargingInfoResponseServiceData> createCacheEntry() {
		return new RechargingInfoCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
	}
}
