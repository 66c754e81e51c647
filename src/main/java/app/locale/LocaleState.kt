/*
 * Mutable state whose locale list and store start as null.
 */
package app.locale

import android.os.LocaleList
import app.common.LazyKt

internal class LocaleState {
    val holder = LazyKt()
    var locales: LocaleList? = null
    var store: ByteEscaper? = null
}
