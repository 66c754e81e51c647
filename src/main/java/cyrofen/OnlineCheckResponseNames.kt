package cyrofen

import ui.payment.OnlinePaymentUiData

/** The billing email, under the name the load callback reads it by. */
internal val OnlinePaymentUiData.email: String? get() = tariffEmailAddress

/** Whether one-click payment is on, under the name the load callback reads it by. */
internal val OnlinePaymentUiData.isOneClickPaymentActive: Boolean get() = isOcpActive
