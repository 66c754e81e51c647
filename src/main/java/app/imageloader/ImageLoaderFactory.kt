/*
 * Declares a factory that turns a Request into a RequestHandle, along with a builder that holds
 * the loader's settings. The builder sets the cache policy, a bitmap pool, the hardware and RGB565
 * flags, and a memory cache fraction.
 */
package app.imageloader

import android.app.ActivityManager
import android.content.Context
import compat.ContextServices
import request.Request
import request.RequestDefaults
import request.RequestHandle
import util.BitmapPool

interface ImageLoaderFactory {
    fun create(request: Request): RequestHandle

    class ImageLoaderBuilder(context: Context) {
        /**
         * Keeps the application context instead of the one passed in, so a short-lived context is
         * not retained.
         */
        val context: Context = context.applicationContext
        var cachePolicy = RequestDefaults.DEFAULT
        var componentRegistry: ComponentRegistry? = null
        val bitmapPool = BitmapPool(0)
        /**
         * Uses 0.15 on low-RAM devices and 0.2 otherwise. It also uses 0.2 when the lookup throws,
         * including the IllegalStateException from checkNotNull when the service is missing.
         */
        val memoryCachePercent = try {
            val activityManager = checkNotNull(ContextServices.Lookup.getSystemService(this.context, ActivityManager::class.java)) {
                "System service of type ${ActivityManager::class.java} was not found."
            } as ActivityManager
            if (activityManager.isLowRamDevice) 0.15 else 0.2
        } catch (e: Exception) {
            0.2
        }
        val allowHardware = true
        val allowRgb565 = true
    }
}
