/*
 * Builds one shared Gson with two additions: a factory that wraps every enum adapter with a
 * fallback constant, and a ZonedDateTime adapter. Reading an enum first takes the value as a
 * JsonElement, so JSON null stays null. Gson's own enum adapter then maps the value, and the
 * DefaultValue constant is used when that gives null.
 */
package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The one Gson the older API layer reads and writes its JSON with. Enum constants take their
 * JSON text from `@SerializedName` (or their name); a text that matches no constant reads as the
 * constant marked [DefaultValue], so a value the server adds later does not fail the whole
 * response. Dates are ISO-8601 date-times; one sent without an offset is taken in the device's
 * time zone.
 */
object JsonHelper {

    /**
     * Marks the enum constant that stands for every value the app does not know.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FIELD)
    annotation class DefaultValue

    /**
     * JvmField lets Java callers read JsonHelper.instance directly. nullSafe passes null dates
     * through both ways without reaching DateTimeAdapter.
     */
    @JvmField
    val instance: Gson = GsonBuilder()
        .registerTypeAdapterFactory(EnumDefaultValueFactory)
        .registerTypeAdapter(ZonedDateTime::class.java, DateTimeAdapter.nullSafe())
        .create()

    private object DateTimeAdapter : TypeAdapter<ZonedDateTime>() {
        // withZone gives the device zone to a text that carries none.
        private val parser = DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneId.systemDefault())

        override fun write(out: JsonWriter, value: ZonedDateTime) {
            // Written with its offset, so a value read without one goes out with the device zone's
            // offset.
            out.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
        }

        // A string that is not a valid date-time makes parse throw, which fails the whole read.
        override fun read(reader: JsonReader): ZonedDateTime = ZonedDateTime.parse(reader.nextString(), parser)
    }

    private object EnumDefaultValueFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val rawType = type.rawType
            // Returning null for a non-enum type lets Gson move on to its other adapters.
            if (!rawType.isEnum) return null
            // getDelegateAdapter skips this factory, giving Gson's own enum adapter instead of
            // recursing into this one.
            val delegate = gson.getDelegateAdapter(this, type)
            val elementAdapter = gson.getAdapter(JsonElement::class.java)
            // The constant whose field carries DefaultValue; without one, unknown text stays null.
            @Suppress("UNCHECKED_CAST")
            val fallback = rawType.fields
                .firstOrNull { it.isEnumConstant && it.isAnnotationPresent(DefaultValue::class.java) }
                ?.get(null) as T?
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

                override fun read(reader: JsonReader): T? {
                    val element = elementAdapter.read(reader)
                    // A JSON null reads as null, never as the fallback.
                    if (element == null || element.isJsonNull) return null
                    // The delegate gives null for a text that matches no constant, and that case
                    // becomes the fallback.
                    return delegate.fromJsonTree(element) ?: fallback
                }
            }
        }
    }
}
