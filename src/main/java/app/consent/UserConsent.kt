/*
 * Pairs one consent kind with the user's approval flag and a display value, and resolves at
 * construction the texts a screen shows for it. Title and description come from `when` blocks with
 * no else branch, so a new ConsentType constant will not compile until both get a branch.
 * mobileProfile falls back to null through else instead. Equality and copy use only the three
 * constructor values, and copy recomputes the derived texts from the new consentType.
 */
package app.consent

import app.kaktus.mobil.android.R
import consent.ConsentType
import resources.StringResources
import text.TextBuilder
import text.TextResource
import text.TitleText

data class UserConsent(
    val consentType: ConsentType,
    val approval: Boolean,
    val displayValue: String?,
) {
    /**
     * The enum constant's name, fixed once at construction.
     */
    val typeName: String = consentType.name

    /**
     * The consent kind under the name the use cases and screens read it by.
     */
    val type: ConsentType get() = consentType
    /**
     * Only PROF_TMOB, MKT_3PTY and PROF_3PTY_TMOB share the generic profile text, and APP gets its
     * own. Every other kind gives null, so callers must handle it: PROF_3PTY yields null while
     * PROF_3PTY_TMOB yields the text.
     */
    val mobileProfile: TextResource? = when (consentType) {
        ConsentType.PROF_TMOB, ConsentType.MKT_3PTY, ConsentType.PROF_3PTY_TMOB -> {
            TextBuilder.fromResource(StringResources.consent_mobile_profile)
        }
        ConsentType.APP -> TextBuilder.fromResource(StringResources.consent_mobile_profile_app)
        else -> null
    }
    val title: TitleText = when (consentType) {
        ConsentType.PROF_TMOB -> TextBuilder.fromResource(StringResources.consent_prof_tmob_title)
        ConsentType.PROF_3PTY -> TextBuilder.fromResource(StringResources.consent_prof_3pty_title)
        ConsentType.PROF_3PTY_TMOB -> TextBuilder.fromResource(StringResources.consent_prof_3pty_tmob_title)
        ConsentType.MKT -> TextBuilder.fromResource(StringResources.consent_mkt_title)
        ConsentType.MKT_3PTY -> TextBuilder.fromResource(StringResources.consent_mkt_3pty_title)
        ConsentType.MKT_3PTY_TMOB -> TextBuilder.fromResource(StringResources.consent_mkt_3pty_tmob_title)
        ConsentType.LOCATION -> TextBuilder.fromResource(StringResources.consent_location)
        ConsentType.APP -> TextBuilder.fromResource(StringResources.consent_mobile_profile_app_title)
        // Unlike the other kinds, this text comes straight from the app's R.string rather than
        // StringResources.
        ConsentType.APP_ANALYSIS -> TextBuilder.fromResource(R.string.consent_app_analysis_title)
        // UNKNOWN has no resource, so it shows empty text instead of failing.
        ConsentType.UNKNOWN -> TextBuilder.fromString("")
    }
    /**
     * Uses the same kinds-to-texts mapping as title, with the same compile-time check that every
     * constant is covered.
     */
    val description: TitleText = when (consentType) {
        ConsentType.PROF_TMOB -> TextBuilder.fromResource(StringResources.consent_prof_tmob_desc)
        ConsentType.PROF_3PTY -> TextBuilder.fromResource(StringResources.consent_prof_3pty_desc)
        ConsentType.PROF_3PTY_TMOB -> TextBuilder.fromResource(StringResources.consent_prof_3pty_tmob_desc)
        ConsentType.MKT -> TextBuilder.fromResource(StringResources.consent_mkt_desc)
        ConsentType.MKT_3PTY -> TextBuilder.fromResource(StringResources.consent_mkt_3pty_desc)
        ConsentType.MKT_3PTY_TMOB -> TextBuilder.fromResource(StringResources.consent_mkt_3pty_tmob_desc)
        ConsentType.LOCATION -> TextBuilder.fromResource(StringResources.consent_location_desc)
        ConsentType.APP -> TextBuilder.fromResource(StringResources.consent_mobile_profile_app_desc)
        ConsentType.APP_ANALYSIS -> TextBuilder.fromResource(R.string.consent_app_analysis_desc)
        ConsentType.UNKNOWN -> TextBuilder.fromString("")
    }

    /**
     * An empty companion, so extension functions can be declared on UserConsent.Companion.
     */
    companion object
}
