package store

/** The name the top-up definitions ask for the reward subscriptions under; it is [app.kaktus.store.RewardsProductsStore]. */
typealias PaymentStore = app.kaktus.store.RewardsProductsStore
