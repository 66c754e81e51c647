/*
 * Static wrappers around Bundle.putSize and putSizeF, called by bundleOf for Size and SizeF
 * values.
 */
package app.compat

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object SizeBundles {

    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size)
    {
        bundle.putSize(key, value)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF)
    {
        bundle.putSizeF(key, value)
    }
}
