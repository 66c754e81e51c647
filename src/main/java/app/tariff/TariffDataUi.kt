package app.tariff

/** One tariff of the tariff list. */
typealias TariffDataUi = zenlavo.TariffUiDataItem
