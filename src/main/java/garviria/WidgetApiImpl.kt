/*
 * Implements SessionApi on Ktorfit: each suspend method builds a request lambda and a TypeData for
 * ApiResult of its response DTO, then hands both to one shared KtorfitConverterHelper, which
 * applies the lambda, sends the request and converts the reply. The token refresh posts its DTO as
 * the body. Two lookups are GETs built by contactRequest with the session id as a header, and two
 * take their builder from separate request classes given this instance.
 */
package garviria

import network.result.converter.ApiResult
import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.MsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Widget API implementation; every call builds its request and lets the converter helper run it.
 */
@Suppress("UNCHECKED_CAST")
class WidgetApiImpl(
  val config: Ktorfit,
) : SessionApi {
  /**
   * Built once from config, so every call uses the same Ktorfit setup.
   */
  val executor = KtorfitConverterHelper(config)

  /**
   * Each call builds its request through a lambda that sets method, URL and body, then lets the
   * helper send it and convert the response into the typed ApiResult.
   */
  override suspend fun refreshSession(request: RefreshTokenRequestDto): ApiResult<AuthTokenResponseDto> {
    // Only defined here; the helper runs it while building the request and reads baseUrl at that
    // moment.
    val requestBuilder: HttpRequestBuilder.() -> Unit = {
      method = HttpMethod.Post
      url { takeFrom("${config.baseUrl}auth/token") }
      setBody(request, typeInfo<RefreshTokenRequestDto>())
    }
    // typeInfo keeps the full generic type, so the converter knows the reply is ApiResult of
    // AuthTokenResponseDto, not a bare ApiResult.
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<AuthTokenResponseDto>>())
    // !! turns a null from the helper into a NullPointerException instead of returning null; the
    // other calls do the same.
    return executor.suspendRequest<ApiResult<AuthTokenResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  override suspend fun getSessionStatus(sessionId: String): ApiResult<LinkedMsisdnResponseDto> {
    // sessionId is sent as the x-contact-id header, so the URL carries no id.
    val requestBuilder = contactRequest("accountManagement/getLinkedMsisdn", sessionId)
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<LinkedMsisdnResponseDto>>())
    return executor.suspendRequest<ApiResult<LinkedMsisdnResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  override suspend fun getMainMsisdn(sessionId: String): ApiResult<MsisdnResponseDto> {
    val requestBuilder = contactRequest("accountManagement/msisdn", sessionId)
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<MsisdnResponseDto>>())
    return executor.suspendRequest<ApiResult<MsisdnResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  override suspend fun validateSession(sessionId: String): ApiResult<CreditResponseDto> {
    // The cast checks only that the object is a one-argument function; its receiver type is
    // unchecked, so a mismatch fails when the helper invokes it.
    val requestBuilder = CreditInfoRequest(this, sessionId) as HttpRequestBuilder.() -> Unit
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<CreditResponseDto>>())
    return executor.suspendRequest<ApiResult<CreditResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  override suspend fun getUsage(sessionId: String): ApiResult<UsageItemResponseDto> {
    val requestBuilder = AssetUsageItemRequest(this, sessionId) as HttpRequestBuilder.() -> Unit
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<UsageItemResponseDto>>())
    return executor.suspendRequest<ApiResult<UsageItemResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  // GET of a path for one contact; the contact id goes in a header, not in the URL, and no-cache
  // asks for fresh data.
  private fun contactRequest(path: String, contactId: String): HttpRequestBuilder.() -> Unit = {
    method = HttpMethod.Get
    url { takeFrom("${config.baseUrl}$path") }
    headers.append("x-contact-id", contactId)
    headers.append(HttpHeaders.CacheControl, "no-cache")
  }
}
