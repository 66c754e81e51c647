/*
 * Fixes the current platform to Android for internal use.
 */
package platform

internal object PlatformDefaults {
    val current: Platform = Platform.ANDROID
}
