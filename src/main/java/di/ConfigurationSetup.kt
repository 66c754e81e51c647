/*
 * Configures an untyped builder chosen by variant: 0 expects a JsonBuilder, anything else an
 * OkHttpClient.Builder, and a mismatched target throws ClassCastException.
 */
package di

import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient

class ConfigurationSetup(val variant: Int) : (Any?) -> Unit {
  override operator fun invoke(target: Any?) {
    when (variant) {
      0 -> {
        val builder = target as JsonBuilder
        builder.encodeDefaults = true
        builder.isLenient = false
        // Unknown keys in the input are skipped rather than failing decoding.
        builder.ignoreUnknownKeys = true
      }
      else -> {
        val builder = target as OkHttpClient.Builder
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        builder.retryOnConnectionFailure(true)
      }
    }
  }
}
