package store

/**
 * The name the top-up definitions ask for the linked lines (the numbers a top-up can go to) under;
 * it is [app.kaktus.store.LinkAccountRepository].
 */
typealias TopUpStore = app.kaktus.store.LinkAccountRepository
