package serialization

import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json

/** The JSON converter of content negotiation. */
typealias JsonSerializerAdapter = KotlinxSerializationConverter

/** The converter reading and writing bodies with [jsonSerializer]. */
fun JsonSerializerAdapter(jsonSerializer: Json): JsonSerializerAdapter = KotlinxSerializationConverter(jsonSerializer)
