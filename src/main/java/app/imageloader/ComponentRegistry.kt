/*
 * Holds the image loader's components as ordered lists of interceptors, mappers, fetchers and
 * decoders, where each mapper and fetcher is paired with the Class it is registered for. The
 * nested Builder collects these lists, either starting empty or from a copy of an existing
 * registry.
 */
package app.imageloader

import decode.Decoder
import fetch.Fetcher
import intercept.Interceptor
import mapping.Mapper

class ComponentRegistry(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val fetchers: List<Pair<Fetcher<*>, Class<*>>>,
    val decoders: List<Decoder>,
) {
    class Builder {
        val interceptors: ArrayList<Interceptor>
        val mappers: ArrayList<Pair<Mapper<*, *>, Class<*>>>
        val fetchers: ArrayList<Pair<Fetcher<*>, Class<*>>>
        val decoders: ArrayList<Decoder>

        constructor() {
            this.interceptors = ArrayList()
            this.mappers = ArrayList()
            this.fetchers = ArrayList()
            this.decoders = ArrayList()
        }

        /**
         * Each list is copied into a new ArrayList, so adding to this builder leaves the source
         * registry's lists unchanged.
         */
        constructor(registry: ComponentRegistry) {
            this.interceptors = ArrayList(registry.interceptors)
            this.mappers = ArrayList(registry.mappers)
            this.fetchers = ArrayList(registry.fetchers)
            this.decoders = ArrayList(registry.decoders)
        }

        /**
         * Appends to the end of the list without checking for duplicates, so registration order is
         * kept and the same pair can appear twice.
         */
        fun addFetcher(fetcher: Fetcher<*>, type: Class<*>) {
            this.fetchers.add(Pair(fetcher, type))
        }

        fun addMapper(mapper: Mapper<*, *>, type: Class<*>) {
            this.mappers.add(Pair(mapper, type))
        }

    }
}
