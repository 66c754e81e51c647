package storedata

import smspackages.SmsPackagesUseCase

/**
 * The name the tariff module builds the SMS packages use case under (built there from the same
 * three dependencies: products, usage and flavor).
 */
typealias StoreDataCase = SmsPackagesUseCase
