/*
 * Holds the recharge and win status reply and wraps the status with its validity, the current
 * millisecond time and allowed actions in a RechargeAndWinStatusCacheEntry.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.RechargeAndWinStatus;

import cache.Cache;
import cache.RechargeAndWinStatusCacheEntry;

public class RechargeAndWinStatusResponseData extends APIResponseData<RechargeAndWinStatus> implements Cacheable<RechargeAndWinStatus> {

	@Override
	public Cache.Entry<RechargeAndWinStatus> createCacheEntry() {
		return new RechargeAndWinStatusCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
	}
}
