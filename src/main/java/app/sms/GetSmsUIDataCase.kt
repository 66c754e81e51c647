package app.sms

import smspackages.SmsPackagesUseCase

/** The sms screen data case under the name the sms flow case uses (see [SmsPackagesUseCase.Params]). */
typealias GetSmsUIDataCase = SmsPackagesUseCase
