package app.keyevent

import android.view.KeyEvent
import android.view.MotionEvent
import attributes.ErasureAttributes
import attributes.Flexibility
import builtins.builtInsOf
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.w4_2
import coroutines.CoroutineScope
import descriptors.LinkUsernameLambda
import io.ktor.network.util.Timeout
import kotlin.NoWhenBranchMatchedException
import pointer.PointerEvent
import store.CreditInfoStore
import suppliers.ValueSupplier
import types.AbstractProjection
import types.ComposeScrollHost
import types.Projection
import types.ProjectionUtils
import types.ResolvedType
import types.VarianceProjection
import types.keyOf

/**
 * Creates a [Timeout] named [name] for this scope.
 */
public fun CoroutineScope.createSelectorWrapper(
  name: String,
  bufferSize: Long,
  processor: suspend () -> Unit,
): Timeout {
  // Creates a new CreditInfoStore(1) on each call, so separate timeouts never share a clock.
  val clock = CreditInfoStore(1)

  return Timeout(name, bufferSize, clock, this, processor)
}

/** Clamps [value] to the range [min]..[max]. */
public fun ByteviewApi(value: Int, min: Int, max: Int): Int {
  // Assumes min <= max; if min > max, any value below min returns min, even though min is above
  // max.
  return when {
    value < min -> min
    value > max -> max
    else -> value
  }
}

/** The [Key] of this native key event. */
public val KeyEvent.key: Key
  get() = keyOf(keyCode)

/** Maps the native action to a key event type: 2 for down, 1 for up, 0 otherwise. */
public val KeyEvent.type: Int
  get() = when (action) {
    // 2 and 1 are the event type codes used here; a multiple action and any other action map to 0.
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
  }

/**
 * Runs [block] on the [MotionEvent] of this [PointerEvent] after moving it by the negated
 * [offset], then moves it back and restores its action.
 *
 * @param [offset] the packed offset to subtract from the original MotionEvent location.
 * @param [block] the function to run on the [MotionEvent]
 * @param [forceCancel] true if the [MotionEvent] should be cancelled while [block] runs
 */
public fun PointerEvent.withOffsetApplied(
  offset: Long,
  block: Function1<MotionEvent, Unit>,
  forceCancel: Boolean
) {
  val originalEvent = motionEvent
  // A PointerEvent without a MotionEvent cannot be offset, so the call fails before anything is
  // changed.
  if (originalEvent == null) {
    throw IllegalArgumentException(
      "The PointerEvent receiver cannot have a null MotionEvent."
    )
  } else {
    // Apply Offset
    val originalAction = originalEvent.action

    // Cancel the event if requested.
    if (forceCancel) {
      originalEvent.action = MotionEvent.ACTION_CANCEL
    }

    // The upper 32 bits hold the float bits of x and the lower 32 bits hold y. For example, an x
    // of 10f gives offsetX -10f.
    val offsetX = -Float.fromBits(offset.shr(32).toInt())
    val offsetY = -Float.fromBits((offset and 0xFFFFFFFFL).toInt())

    originalEvent.offsetLocation(offsetX, offsetY)

    // The event stays shifted and possibly cancelled only while block runs; if block throws, the
    // offset and action are not restored.
    block.invoke(originalEvent)

    // Undo Offset
    val xUndoOffset = -offsetX
    val yUndoOffset = -offsetY

    // Moves the event back by the same amount, so its coordinates end as they started.
    originalEvent.offsetLocation(xUndoOffset, yUndoOffset)

    // Restore action
    originalEvent.action = originalAction
  }
}

/**
 * Supplies a measurement flag value chosen by [kind], and computes projections for erased
 * type parameters.
 */
public class FlagValueSupplier(public val kind: Int) : ValueSupplier {
  override fun get(): Any? {
    // Kind 2 returns v4_2.a(); every other kind returns u4_2.b() as an Int.
    return when (kind) {
      2 -> (w4_2.m.get() as v4_2).a()
      else -> (r4_2.m.get() as u4_2).b().toInt()
    }
  }

  /** Computes the projection used for [parameter] when it is erased to [erasedUpperBound]. */
  public fun computeProjection(
    parameter: LinkUsernameLambda,
    typeAttr: ErasureAttributes,
    typeParameterUpperBoundEraser: ComposeScrollHost,
    erasedUpperBound: ResolvedType,
  ): Projection {
    // typeAttr is declared as ErasureAttributes, so this branch does not run for non-null input.
    if (typeAttr !is ErasureAttributes) {
      return VarianceProjection(3, erasedUpperBound)
    }
    var attr = typeAttr
    if (!attr.isRaw) {
      // Attributes that are not raw are treated as inflexible, which leads to the variance-based
      // branch below.
      attr = attr.copy(flexibility = Flexibility.INFLEXIBLE)
    }
    val ordinal = attr.flexibility.ordinal
    val projection: AbstractProjection
    if (ordinal != 0 && ordinal != 1) {
      if (ordinal != 2) {
        // Flexibility ordinals 0 and 1 share the branch below; ordinal 2 projects the bound with
        // code 1; any other ordinal throws.
        throw NoWhenBranchMatchedException()
      }
      projection = VarianceProjection(1, erasedUpperBound)
    } else {
      // Variance codes are 1, 2 and 3; only code 2 rules out an out projection.
      val variance = parameter.variance
      var canProjectOut = 1
      if (variance != 1) {
        if (variance != 2) {
          if (variance != 3) {
            // A variance outside 1 to 3 throws.
            throw NullPointerException()
          }
        } else {
          canProjectOut = 0
        }
      }
      if (canProjectOut == 0) {
        // Variance code 2 projects to nothing type of the parameter's builtins.
        projection = VarianceProjection(1, builtInsOf(parameter).nothingType)
      } else {
        val parameters = erasedUpperBound.constructor.parameters
        // A bound whose constructor has parameters is kept with code 3; one without parameters
        // falls back to a star projection.
        projection = if (!parameters.isEmpty()) {
          VarianceProjection(3, erasedUpperBound)
        } else {
          ProjectionUtils.starProjection(parameter, attr)
        }
      }
    }
    return projection
  }
}
