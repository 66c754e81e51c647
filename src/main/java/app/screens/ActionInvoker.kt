/*
 * Dispatches by kind: 0 calls ObvoFenView's security question selection, and any other value reads
 * a RequestContent.Readable and returns what it read.
 */
package app.screens

import app.http.RequestContent
import obvofen.ObvoFenView

class ActionInvoker(
    val kind: Int,
    val payload: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (payload as ObvoFenView).onSecurityQuestionSelectionClicked()
            else -> (payload as RequestContent.Readable).read()
        }
    }
}
