package authentication

/**
 * The name the use case definitions build the sign-in redirect case (challenge and redirect
 * address for the login page) under; it is [logout.RedirectUrlMapper].
 */
typealias RedirectLoginCase = logout.RedirectUrlMapper
