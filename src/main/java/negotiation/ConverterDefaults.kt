/*
 * Holds the content-type matchers that converter registrations use.
 */
package negotiation

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

/** Matchers used when registering converters. */
object ConverterDefaults {
    /** Accepts application/json and any type with a +json suffix. */
    val jsonMatcher: ContentTypeMatcher = object : ContentTypeMatcher {
        override fun contains(contentType: ContentType): Boolean {
            // An unparameterised pattern still matches application/json that carries parameters
            // such as a charset.
            if (contentType.match(ContentType.Application.Json)) return true
            // Parameters are dropped first, so application/problem+json; charset=utf-8 still ends
            // in +json.
            return contentType.withoutParameters().toString().endsWith("+json")
        }
    }
}
