/*
 * Two serializable language values; the saved back stack stores them by their names.
 */
package faq

import kotlinx.serialization.Serializable

/**
 * Which language's FAQ the screen shows; the menu picks CS for Czech and Slovak, EN otherwise.
 * Part of a saved menu back stack, so it is serializable.
 */
@Serializable
enum class FaqParams {
    CS,
    EN,
}
