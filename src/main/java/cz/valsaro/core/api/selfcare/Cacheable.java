/*
 * Implemented by types that can build a Cache.Entry for their ServiceData.
 */
package cz.valsaro.core.api.selfcare;

import cache.Cache;

public interface Cacheable<ServiceData> {
    Cache.Entry<ServiceData> createCacheEntry();
}
