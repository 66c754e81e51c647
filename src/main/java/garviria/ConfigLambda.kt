/*
 * Packs three bodies chosen by instanceId: id 0 sets up a POST of the captured
 * GeneralConfigRequestDto to configuration/general, id 1 hands the captured consent to
 * toggleConsent, and any other id writes the captured StringBuilder's text into the captured
 * sd.d_2.
 */
package garviria

import app.consent.UserConsent
import app.kaktus.mobil.network.rest.dto.request.GeneralConfigRequestDto
import consents.ConsentsActions
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * Several lambda bodies sharing one class; [instanceId] selects the body that runs.
 */
class ConfigLambda(
  val instanceId: Int,
  val firstCapture: Any?,
  val secondCapture: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(argument: Any?): Any? =
    when (instanceId) {
      0 -> {
        val dto = firstCapture as GeneralConfigRequestDto
        val client = secondCapture as RestApiClient
        argument as HttpRequestBuilder
        argument.method = HttpMethod.parse("POST")
        argument.url { takeFrom(client.ktorfit.baseUrl + "configuration/general") }
        argument.setBody(dto)
        Unit
      }
      1 -> {
        // The Boolean is only type-checked; its value is not passed to toggleConsent.
        argument as Boolean
        val actions = firstCapture as ConsentsActions
        val consent = secondCapture as UserConsent
        actions.toggleConsent(consent)
        Unit
      }
      else -> {
        argument as Throwable
        val logger = firstCapture as sd.d_2
        // The builder is read when this runs, so text added to it before the call is included.
        val message = (secondCapture as StringBuilder).toString()
        // Append the trimmed text as one line, then let the logger finish.
        logger.b.append(message.trim()).append('\n')
        logger.a()
        Unit
      }
    }
}
