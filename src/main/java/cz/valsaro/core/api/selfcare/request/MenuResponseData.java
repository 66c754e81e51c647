/*
 * Holds the menu reply, whose service data is a list of MenuItem, and wraps that list with
 * validity, creation time and allowed actions in a MenuCacheEntry.
 */
package cz.valsaro.core.api.selfcare.request;

import cz.valsaro.core.api.selfcare.Cacheable;
import cz.valsaro.core.api.selfcare.data.MenuItem;

import java.util.List;

import cache.Cache;
import cache.MenuCacheEntry;

public class MenuResponseData extends APIResponseData<List<MenuItem>> implements Cacheable<List<MenuItem>> {
    @Override
    public Cache.Entry<List<MenuItem>> createCacheEntry() {
        return new MenuCacheEntry(getValidity(), System.currentTimeMillis(), getServiceData(), getAllowedActions());
    }
}
