/*
 * Short property and function names over the token response, the consent DTOs, the logger and the
 * consents store; each one only forwards.
 */
package app.domain.lock

import app.kaktus.mobil.network.rest.dto.common.ConsentItemDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import app.kaktus.store.ConsentsStore
import co.touchlab.kermit.Logger
import consent.ConsentType

// Names the unlock use case uses for the token exchange and the stores.

internal fun Logger.info(message: () -> String) = i { message() }

/**
 * expires passes expiresIn through unchanged.
 */
internal val AuthTokenResponseDto.expires: Long get() = expiresIn

/**
 * consent, key and isChecked together let a caller pair each consent item's type with its
 * approval.
 */
internal val ConsentResponseDto.consent: List<ConsentItemDto> get() = consentList

internal val ConsentItemDto.key: ConsentType get() = consentType

internal val ConsentItemDto.isChecked: Boolean get() = approval

/**
 * The consents are read without forcing a refresh when the session is only unlocked.
 */
internal suspend fun ConsentsStore.refreshConsents(isSignlIn: Boolean) = refreshConsents(forceRefresh = isSignlIn)
