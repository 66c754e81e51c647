package garviria

import io.ktor.client.request.HttpRequestBuilder
import java.lang.reflect.Type
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KType

object RequestHelper {
  /**
   * Creates a [Zg.a_2] for [definition] and registers it with [module].
   */
  @JvmStatic
  fun <T> createWithConfig(definition: Yg.a_2<T>, module: bh.a_2): Zg.a_2<T> {
    // The same factory instance is both registered and returned, so callers hold the registered
    // object.
    val factory = Zg.a_2(definition)
    // Registration happens before return; if module.a throws, nothing is returned.
    module.a(factory)
    return factory
  }

  /**
   * Plain concatenation; no separator is inserted.
   */
  @JvmStatic
  fun concat(prefix: String, suffix: String): String = prefix + suffix

  /**
   * Sets the body type of [builder] from the given class and types.
   */
  @JvmStatic
  fun writeBody(reflectionFactory: ReflectionFactory, kClass: Class<*>, type: Type, kType: KType, builder: HttpRequestBuilder) {
    // Overwrites any body type already set on the builder.
    builder.bodyType = B.h_2.h(reflectionFactory.getOrCreateKotlinClass(kClass), kType, type)
  }
}
