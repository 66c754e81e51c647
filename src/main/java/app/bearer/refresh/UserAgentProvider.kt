package app.bearer.refresh

import app.platform.AppInfoSource

class UserAgentProvider(appInfo: AppInfoSource) : HttpPlugin {
    /**
     * Parts are joined with single spaces, giving "name/version (Android; build:...; os;
     * Model:...) ktor-client/3.0.3".
     */
    val userAgent: String = arrayOf(
        "${appInfo.appName}/${appInfo.appVersion}",
        "(Android; build:${appInfo.versionCode}; ${appInfo.osVersion}; Model:${appInfo.deviceModel})",
        "ktor-client/3.0.3"
    ).filterNotNull().joinToString(" ")
}
