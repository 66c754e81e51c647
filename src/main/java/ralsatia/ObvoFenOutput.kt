/*
 * Callbacks the sheet uses for picking a question or closing it.
 */
package ralsatia

import app.kaktus.mobil.feature.data.model.ui.user.SecurityQuestion

interface ObvoFenOutput {
    fun onQuestionSelected(securityQuestion: SecurityQuestion)

    fun onDismiss()
}
