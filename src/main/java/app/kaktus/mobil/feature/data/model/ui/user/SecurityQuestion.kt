/*
 * Serializable security question holding display text, a code and a selection flag, plus a preset
 * instance with empty code and false flag.
 */
package app.kaktus.mobil.feature.data.model.ui.user

import kotlinx.serialization.Serializable

@Serializable
data class SecurityQuestion(
    val text: String,
    val code: String,
    val selected: Boolean,
) {

    companion object {
        val Selected = SecurityQuestion("Question", "", false)
    }
}
