/*
 * Renames for the menu's reads of the app configuration. flow wraps the configuration, as read
 * when the getter is called, in flowOf, so it emits that one value and completes; later changes
 * are not seen.
 */
package y6

import app.platform.AppConfig
import app.platform.BaseConfigSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// The menu reads the app configuration under the names below.

/** The configuration as it stands now, read the way the dashboard reads it. */
internal val BaseConfigSource.flow: Flow<AppConfig> get() = flowOf(appConfig)

internal val AppConfig.bannerImageUrl: String get() = bannerImgUrl

internal val AppConfig.bannerDeeplink: String get() = bannerLink
