/*
 * Exposes value, which has no backing field and calls SdkVersions.extensionVersion() on every
 * read.
 */
package app.sdk

object AppDefaults {
    val value: Int
        get() = SdkVersions.extensionVersion()
}
