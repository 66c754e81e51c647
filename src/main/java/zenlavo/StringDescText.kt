/*
 * Wraps a moko StringDesc so it fits wherever a TitleText is expected. resolve hands the given
 * Context to the desc, and asTitleText is the shorthand for this wrapping.
 */
package zenlavo

import android.content.Context
import dev.icerock.moko.resources.desc.StringDesc
import text.TitleText

/**
 * A resource text built with the moko formatters, kept where the tariff models take a
 * [TitleText]; like every TitleText it is resolved in the language current when it is shown.
 */
data class StringDescText(val desc: StringDesc) : TitleText {
    override fun resolve(context: Context): String = desc.toString(context)
}

fun StringDesc.asTitleText(): TitleText = StringDescText(this)
