/*
 * Zero-argument thunk that, by `kind`, builds Koin parameters from BrasaLor args, triggers one UI
 * callback, returns the payload as a list, or returns the app cache directory after making sure it
 * exists. Kind 0 feeds LazyDependency when ScreenComponent creates the BrasaLor view model.
 */
package zenrelio

import org.koin.core.parameter.parametersOf
import obbetra.ObbeTraCallbacks
import android.content.Context
import android.graphics.Bitmap
import app.kaktus.mobil.feature.ui.brasalor.BrasaLorArgs
import garrarex.OrderSummaryCallbacks
import java.io.File
import app.voice.VoiceActions

// Merged zero-argument callback: `kind` selects the behaviour, `payload` is the captured value.
class TaggedThunk(
    val kind: Int,
    val payload: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val ea: BrasaLorArgs =
                    (payload as BrasaLorArgs)
                val args: Array<Any?> = arrayOf(ea)
                // The args are spread into parametersOf, so the view model receives them as its
                // single injected parameter.
                parametersOf(*args)
            }
            1 -> {
                (payload as VoiceActions).setActive(true)
                Unit
            }
            2 -> {
                (payload as ObbeTraCallbacks).focusDateFrom()
                Unit
            }
            3 -> {
                payload as List<*>
            }
            4 -> {
                val bitmapConfig: Bitmap.Config = BitmapDefaults.DEFAULT_CONFIG
                val context: Context = payload as Context
                val file: File? = context.getCacheDir()
                // A null cache directory throws IllegalStateException; the result of mkdirs is not
                // checked, so an already existing directory is returned unchanged.
                file ?: throw IllegalStateException("cacheDir == null")
                file.mkdirs()
                file
            }
            else -> {
                (payload as OrderSummaryCallbacks).onConfirm()
                Unit
            }
        }
    }
}
