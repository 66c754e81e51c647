package uidata

import zenlavo.SoldeNorUiData

/** The tariff list data the tariff screen's state holds, or null before the first load. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias UiDataHolder<T> = SoldeNorUiData?
