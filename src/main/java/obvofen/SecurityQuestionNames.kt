package obvofen

import app.kaktus.mobil.feature.data.model.ui.user.SecurityQuestion

/** A [SecurityQuestion] with its selection named [isSelected]. */
internal fun SecurityQuestion(code: String, text: String, isSelected: Boolean): SecurityQuestion =
    SecurityQuestion(text = text, code = code, selected = isSelected)
