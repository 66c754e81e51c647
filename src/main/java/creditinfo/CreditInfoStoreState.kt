package creditinfo

/**
 * The state holding the charge log's pages, under the name the shared callbacks read it by.
 */
typealias CreditInfoStoreState = obbetra.ObbeTraViewState
