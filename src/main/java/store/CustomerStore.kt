package store

/** The name the top-up definitions ask for the account store under; it is [app.kaktus.store.AccountStore]. */
typealias CustomerStore = app.kaktus.store.AccountStore
