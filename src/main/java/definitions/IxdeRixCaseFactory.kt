package definitions

import app.ixderix.GetIxdeRixDataCase
import app.ixderix.IxdeRixDataFlowCase
import app.kaktus.store.CreditStore
import session.SelectedUserProvider
import store.CustomerStore
import store.OcpStatusStore
import store.PaymentStore
import store.TopUpStore

/**
 * The top-up data case in the argument order its Koin definition resolves the stores in (credit,
 * top-up, customer, OCP status, payment, selected user).
 */
internal fun GetIxdeRixDataCase(
    creditStore: CreditStore,
    topUpStore: TopUpStore,
    customerStore: CustomerStore,
    ocpStatusStore: OcpStatusStore,
    paymentStore: PaymentStore,
    selectedUserProvider: SelectedUserProvider,
): GetIxdeRixDataCase = GetIxdeRixDataCase(
    accountValues = customerStore,
    credit = creditStore,
    linkedMsisdns = topUpStore,
    ocpStatus = ocpStatusStore,
    subscriptions = paymentStore,
    msisdnMapper = selectedUserProvider,
)

/**
 * The top-up data flow from the same six stores its Koin definition resolves; the flow itself reads
 * only credit, OCP status and the reward subscriptions.
 */
internal fun IxdeRixDataFlowCase(
    creditStore: CreditStore,
    topUpStore: TopUpStore,
    customerStore: CustomerStore,
    ocpStatusStore: OcpStatusStore,
    paymentStore: PaymentStore,
    selectedUserProvider: SelectedUserProvider,
): IxdeRixDataFlowCase = IxdeRixDataFlowCase(creditStore, ocpStatusStore, paymentStore)
