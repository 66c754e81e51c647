package garviria

import apiresult.ApiResult
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class TypeTokenFactory : X9.j_2, u0.j_2 {
  // Failures are ignored.
  override fun a(error: Exception) {}

  /**
   * Delegates the Double mapping to u0.f_2.c.
   */
  override fun c(x: Double): Double = u0.f_2.c(u0.f_2.d, x)

  companion object {
    /** Returns the type `ApiResult<T>` for the given class `T`. */
    @JvmStatic
    fun typeTokenOf(type: Class<*>): KType =
      Reflection.typeOf(ApiResult::class.java, KTypeProjection.invariant(Reflection.typeOf(type)))
  }
}
