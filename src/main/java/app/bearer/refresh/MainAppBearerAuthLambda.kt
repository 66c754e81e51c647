package app.bearer.refresh

import app.session.SessionState
import io.ktor.client.plugins.auth.providers.BearerTokens

// Token se načte jen pro dostupnou session, jinak null.
val MainAppBearerAuthPlugin.MainLoadBearerTokens: suspend () -> BearerTokens?
    get() = {
        val session = authRepository.getAuthData()
        (session as? SessionState.Available)?.let { BearerTokens(it.accessTokenKey, it.refreshTokenKey) }
    }
