/*
 * Read-only facts about the installed build and the device, each given as a string.
 */
package app.platform

/**
 * Facts about the installed app and the device, for the user agent and support screens.
 */
interface AppInfoSource {
    val appName: String
    val appVersion: String
    val versionCode: String
    val packageName: String
    val osVersion: String
    val deviceModel: String
}
