/*
 * Chooses by kind which value getValue reads from the k4_2 holder, and passes d through to the
 * analytics connector registrar's component lambda. The companion builds a density context from
 * resources, resolves locales by tag and tests spans for a class. It formats %s templates
 * leniently, builds an annotation resolver and maps small ints one step upward.
 */
package app.eventprocessing

import android.content.Context
import android.text.Spanned
import app.annotations.AnnotationContext
import app.annotations.AnnotationResolver
import app.fontscale.FontScaleCache
import app.i18n.Locale2
import app.i18n.LocaleSupport
import app.locale.DensityContext
import app.locale.FontScaleFallback
import app.structure.AnnotationsOwner
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.util.logging.Level
import java.util.logging.Logger

open class TextHelper(@JvmField val kind: Int) : ImageTranscoderFactory, Mb.e_2 {
    /**
     * With kind 0 this returns U(). Any other kind returns V() converted to Int.
     */
    override fun getValue(): Any? {
        return when(kind) {
            0 -> (k4_2.m.get() as o4_2).U()
            else -> (k4_2.m.get() as o4_2).V().toInt()
        }
    }

    override fun d(container: Mb.w_2?): Any? =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    companion object {
        @JvmStatic
        fun createDensity(context: Context): DensityContext {
            // The font scale is read once and serves both as the stored value and as the
            // FontScaleCache key. FontScaleFallback is used when the cache yields null.
            val fontScale = context.resources.configuration.fontScale

            return DensityContext(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleCache.forScale(fontScale) ?: FontScaleFallback(fontScale)
            )
        }

        @JvmStatic
        fun forName(tag: String): Locale2 =
            LocaleSupport.getProvider().getFactory().get(tag)

        @JvmStatic
        fun hasSpan(spanned: Spanned, kind: Class<*>): Boolean =
            spanned.nextSpanTransition(-1, spanned.length, kind) != spanned.length

        @JvmStatic
        fun formatTemplate(template: String, vararg args: Any?): String {
            // The vararg array is overwritten in place with each argument's string form.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>

            for (index in values.indices) {
                val arg = values[index]
                values[index] =
                    if (arg == null) "null"
                    else try {
                        arg.toString()
                    } catch (e: Exception) {
                        // a failing toString() is logged and replaced by a description of the failure
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
            }

            // The capacity guesses 16 characters per argument.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // Each %s takes the next value. For example, "a%sb" with args 1 and 2 gives "a1b
                // [2]".
                val placeholderStart: Int = template.indexOf("%s", templateStart)

                if (placeholderStart == -1) break

                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i++])
                templateStart = placeholderStart + 2
            }
            // Unused placeholders remain as literal text, so "%s %s" with the single arg x gives
            // "x %s".
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun createLazyAnnotations(context: AnnotationContext, annotationOwner: AnnotationsOwner) =
            AnnotationResolver(
                context,
                annotationOwner,
                false
            )

        @JvmStatic
        fun decodeEnumValue(value: Int): Int = when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6

                else -> 1
            }
    }
}
