package tariff

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.sms.SmsUiDataFlow
import dashboard.di.ScreenTracker
import formatting.ProductTextFormatter
import rallatec.RallaTecCase
import sms.SmsViewModel
import smspackages.SmsPackagesUseCase

/** The sms screen's view model, built with the names the tariff module passes its parts by. */
internal fun SmsViewModel(
    loadPackages: SmsPackagesUseCase,
    smsUiDataFlow: SmsUiDataFlow,
    navigator: SignedInNavigator,
    screenTracker: ScreenTracker,
    priceTextFactory: ProductTextFormatter,
    rallaTec: RallaTecCase,
): SmsViewModel = SmsViewModel(loadPackages, smsUiDataFlow, navigator, screenTracker, priceTextFactory, rallaTec)
