/*
 * Gives the lock's navigation, HTTP error code and debug logging short forwarding names.
 */
package app.biometriclock

import app.kaktus.mobil.network.rest.result.NetworkError
import co.touchlab.kermit.Logger
import rootnavigation.NavigationHost

// Names the biometric lock view model and its retry handler use.

/**
 * The lock is the first screen of a stored session, so leaving it goes to the sign-in screen,
 * where the user signs in without biometrics.
 */
internal fun NavigationHost.navigateBack() = showLogin()

internal val NetworkError.HttpError.code: Int get() = statusCode

/**
 * The message lambda is passed on as a lambda, so Kermit builds the message only when it logs at
 * debug level.
 */
internal fun Logger.debug(message: () -> String) = d { message() }
