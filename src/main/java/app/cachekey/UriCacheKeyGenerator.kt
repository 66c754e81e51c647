package app.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/**
 * A [CacheKeyGenerator] that returns the [Uri.toString] for standard uris and
 * includes the configuration's night mode for android.resource uris.
 */
class UriCacheKeyGenerator : CacheKeyGenerator<Uri> {
    override fun key(
        data: Uri,
        options: Options,
    ): String?  =
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
}
