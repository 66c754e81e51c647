package pager

/** A page of a pager as it is laid out: its index. */
typealias PageItem = androidx.compose.foundation.pager.PageInfo
