/*
 * Delegates c to u0.f_2.d and offers static helpers: a hash salted with a boolean, and TypeData
 * built from a class resolved through ReflectionFactory.
 */
package garviria

import de.jensklingenberg.ktorfit.converter.TypeData
import java.lang.reflect.Type
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KType

class ConverterFactory : u0.j_2 {
  override fun c(x: Double): Double = u0.f_2.d(u0.f_2.d, x)

  companion object {
    // Example: value 5, multiplier 31, flag true gives (1231 + 5) * 31 = 38316; overflow wraps.
    @JvmStatic
    fun combineHash(value: Int, multiplier: Int, flag: Boolean): Int =
      (flag.hashCode() + value) * multiplier

    @JvmStatic
    fun typeDataOf(
      reflectionFactory: ReflectionFactory,
      kClass: Class<*>,
      type: Type,
      kType: KType,
      typeArgs: String,
    ): TypeData =
      TypeData.createTypeData(typeArgs, B.h_2.h(reflectionFactory.getOrCreateKotlinClass(kClass), kType, type))
  }
}
