/*
 * Two constants; currentPlatform is a top-level val fixed to ANDROID.
 */
package platform

/**
 * The platform the app runs on; the order summary picks the phone wallet from it.
 */
enum class Platform {
    ANDROID,
    IOS,
}

/** This build runs on Android. */
val currentPlatform: Platform = Platform.ANDROID
