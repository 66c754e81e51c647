/*
 * Wraps a single contact ID string in a kotlinx-serializable data class.
 */
package app.kaktus.mobil.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class IdTokenData(val contactId: String)
