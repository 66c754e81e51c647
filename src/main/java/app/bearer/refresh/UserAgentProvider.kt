package app.bearer.refresh

import device.AppInfoSource

class UserAgentProvider(appInfo: AppInfoSource) : HttpPlugin {
    /**
     * Parts are joined with single spaces, giving "name/version (platform; build:...; os;
     * Model:...) ktor-client/3.0.0-beta-2".
     */
    val userAgent: String = arrayOf(
        "${appInfo.appName}/${appInfo.appVersion}",
        "(${appInfo.platform}; build:${appInfo.buildNumber}; ${appInfo.osVersion}; Model:${appInfo.deviceModel})",
        "ktor-client/3.0.0-beta-2"
    ).filterNotNull().joinToString(" ")
}
