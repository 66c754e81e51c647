/*
 * Declares the consent kinds as serializable constants; with no serial names given, kotlinx
 * serialization matches them by constant name, so each name must equal the server's string
 * exactly.
 */
package consent

import kotlinx.serialization.Serializable

/**
 * Consent kinds as the server names them; UNKNOWN stands for a kind this app does not know.
 */
@Serializable
enum class ConsentType {
    PROF_TMOB,
    PROF_3PTY,
    PROF_3PTY_TMOB,
    MKT,
    MKT_3PTY,
    MKT_3PTY_TMOB,
    LOCATION,
    APP,
    APP_ANALYSIS,
    UNKNOWN,
}
