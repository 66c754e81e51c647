package garviria

import apiresult.ApiResult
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
import io.ktor.util.reflect.typeInfo

/**
 * Widget API implementation; every call builds its request and lets the converter helper run it.
 */
@Suppress("UNCHECKED_CAST")
class WidgetApiImpl(
  val config: Ktorfit,
) : SessionApi {
  /**
   * One helper per Ktorfit instance; every call below shares it.
   */
  val executor = KtorfitConverterHelper(config)

  /**
   * Each call builds its request through a lambda class that sets method, URL and body, then lets
   * the helper send it and convert the response into the typed ApiResult.
   */
  override suspend fun postRefreshToken(requestDto: RefreshTokenRequestDto): ApiResult<AuthTokenResponseDto> {
    // The lambda is cast to a builder receiver type; the capture order must match what instance 0
    // of RefreshTokenLambda expects.
    val requestBuilder = RefreshTokenLambda(0, requestDto, this) as HttpRequestBuilder.() -> Unit
    // The empty string means no type arguments text; the ApiResult wrapper type comes from
    // typeInfo.
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<AuthTokenResponseDto>>())
    // The !! turns a null result from the helper into a NullPointerException instead of returning
    // null.
    return executor.suspendRequest<ApiResult<AuthTokenResponseDto>, ApiResult<AuthTokenResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  override suspend fun getSessionStatus(sessionId: String): ApiResult<LinkedMsisdnResponseDto> {
    // Capture order here is client first, then sessionId, unlike the refresh call.
    val requestBuilder = LinkedMsisdnLambda(0, this, sessionId) as HttpRequestBuilder.() -> Unit
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<LinkedMsisdnResponseDto>>())
    return executor.suspendRequest<ApiResult<LinkedMsisdnResponseDto>, ApiResult<LinkedMsisdnResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  override suspend fun getMainMsisdn(sessionId: String): ApiResult<MsisdnResponseDto> {
    val requestBuilder = MainMsisdnLambda(0, this, sessionId) as HttpRequestBuilder.() -> Unit
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<MsisdnResponseDto>>())
    return executor.suspendRequest<ApiResult<MsisdnResponseDto>, ApiResult<MsisdnResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  override suspend fun validateSession(sessionId: String): ApiResult<CreditResponseDto> {
    // These lambda classes take no instanceId, so each has a single body.
    val requestBuilder = CreditLambda(this, sessionId) as HttpRequestBuilder.() -> Unit
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<CreditResponseDto>>())
    return executor.suspendRequest<ApiResult<CreditResponseDto>, ApiResult<CreditResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }

  override suspend fun getUsage(sessionId: String): ApiResult<UsageItemResponseDto> {
    val requestBuilder = UsageLambda(this, sessionId) as HttpRequestBuilder.() -> Unit
    val typeData = TypeData.createTypeData("", typeInfo<ApiResult<UsageItemResponseDto>>())
    return executor.suspendRequest<ApiResult<UsageItemResponseDto>, ApiResult<UsageItemResponseDto>>(
      typeData,
      requestBuilder,
    )!!
  }
}
