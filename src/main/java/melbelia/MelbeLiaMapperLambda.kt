package melbelia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import text.TextBuilder

// Several single-argument lambdas share this class; kind selects which body runs.
class MelbeLiaMapperLambda(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val it = p1 as ProductOfferingDto
        return TextBuilder.fromString(it.name)
      }
      // Kind 1 belonged to library code that shared this class and is not created in the app.
      else -> {
        // The cast only checks the argument's type; both transitions run 500 ms together, so old
        // and new content cross-fade.
        p1 as AnimatedContentTransitionScope<*>
        return fadeIn(tween(durationMillis = 500)) togetherWith fadeOut(tween(durationMillis = 500))
      }
    }
  }
}
