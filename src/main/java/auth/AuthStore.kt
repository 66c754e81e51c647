package auth

/** The store of the signed-in session's tokens, under the name the factories resolve it by. */
typealias AuthStore = authstore.AuthenticationStore
