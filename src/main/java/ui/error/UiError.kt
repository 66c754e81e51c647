/*
 * Error shown in the UI, with a title, an optional message and an ErrorType.
 */
package ui.error

import text.TitleText

data class UiError(
    val title: TitleText,
    val message: TitleText?,
    val type: ErrorType,
)
