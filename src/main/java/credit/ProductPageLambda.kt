/*
 * One function object whose behaviour depends on switchingId. An id of 0 builds text from an
 * offering's title, 1 sets up HTTP request retries and returns Unit, and 2 returns a grid span
 * covering the full line. Any other id casts the value to Unit and returns Unit.
 */
package credit

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import app.bearer.refresh.RetryOn5xxCondition
import app.bearer.refresh.ServiceFactories

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto

import io.ktor.client.plugins.HttpRequestRetryConfig

import text.TextBuilder

class ProductPageLambda(private val switchingId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (switchingId) {
            0 -> {
                return TextBuilder.build((value as ProductOfferingDto).title)
            }
            1 -> {
                val config = value as HttpRequestRetryConfig
                val condition = RetryOn5xxCondition()
                // Allows at most 3 retries, and only when RetryOn5xxCondition holds.
                config.retryIf(3, condition)
                // A Retry-After header of the response may lengthen the delay.
                val delay = ServiceFactories(0)
                // Each retry waits for whatever ServiceFactories(0) returns for the lambda
                // receiver and the retry count, and that result must be a Long for the cast to
                // succeed.
                config.delayMillis(true) { retry -> delay(this, retry) as Long }
                return Unit
            }
            2 -> {
                // Span the item over the whole grid line.
                return GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            }
            else -> {
                value as Unit
                return Unit
            }
        }
    }
}
