/*
 * Supplies fixed version and package values, while the app name comes from string resources and
 * the OS release and device model from Build, each read once at construction.
 */
package app.integration

import android.os.Build
import app.kaktus.mobil.android.App
import app.kaktus.mobil.android.R
import app.platform.AppInfoSource

class AppInfo(app: App) : AppInfoSource {

    override val appName: String = app.getString(R.string.app_name)

    override val appVersion = "4.0.4"

    override val versionCode = "240"

    override val packageName = "com.example.mobile"

    override val osVersion: String = "Android ${Build.VERSION.RELEASE}"

    override val deviceModel: String = Build.MODEL
}
