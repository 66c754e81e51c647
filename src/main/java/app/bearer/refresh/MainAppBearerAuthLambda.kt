package app.bearer.refresh

import app.session.SessionState

// Token se načte jen pro dostupnou session, jinak null.
val MainAppBearerAuthPlugin.MainLoadBearerTokens: suspend () -> pd.j_2?
    get() = {
        val session = authRepository.getSession()
        (session as? SessionState.Available)?.let { pd.j_2(it.accessTokenKey) }
    }
