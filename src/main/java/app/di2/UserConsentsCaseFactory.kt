package app.di2

import app.kaktus.store.ConsentsStore
import consents2.GetUserConsentsCase

/**
 * The parameter name the helpers module passes the consents store under.
 */
internal fun GetUserConsentsCase(repository: ConsentsStore) = GetUserConsentsCase(consentRepository = repository)
