/*
 * Holds one message in English and Czech for LocalizedTextResolver to choose between.
 */
package localization

data class LocalizedMessageWrapper(
    val en: String,
    val cs: String,
)
