/*
 * Lets Ktorfit suspend functions return ApiResult, so every HTTP outcome comes back as a value
 * instead of an exception. The factory claims only ApiResult return types. Its converter turns
 * transport failures, non-2xx statuses and body decoding errors into ApiResult.Failure. A
 * successful body is decoded as the first type argument and wrapped in Success.
 */
package network.result.converter

import app.kaktus.mobil.network.rest.result.NetworkError
import app.kaktus.mobil.network.rest.result.toNetworkError
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.Converter
import de.jensklingenberg.ktorfit.converter.KtorfitResult
import de.jensklingenberg.ktorfit.converter.TypeData
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

class NetworkResultConverterFactory : Converter.Factory {
    override fun suspendResponseConverter(
        typeData: TypeData,
        ktorfit: Ktorfit
    ): Converter.SuspendResponseConverter<HttpResponse, *>? {
        // Returning null leaves every other return type to other converter factories.
        if (typeData.typeInfo.type != ApiResult::class) return null
        return object : Converter.SuspendResponseConverter<HttpResponse, ApiResult<*>> {
            override suspend fun convert(result: KtorfitResult): ApiResult<*> {
                // This is the T of ApiResult<T>; the body is decoded at runtime with this TypeInfo
                // rather than a reified type.
                val dataTypeInfo = typeData.typeArgs.first().typeInfo
                val response = when (result) {
                    is KtorfitResult.Success -> result.response
                    is KtorfitResult.Failure -> return ApiResult.Failure(
                        toNetworkError(result.throwable)
                    )
                }
                // isSuccess covers 2xx only, so a 404 becomes HttpError(description, 404) and the
                // body is never read.
                if (!response.status.isSuccess()) {
                    val code = response.status
                    return ApiResult.Failure(
                        NetworkError.HttpError(code.description, code.value)
                    )
                }
                // Decoding errors turn into Failure and are not thrown.
                return runCatching {
                    ApiResult.Success(response.body<Any?>(dataTypeInfo))
                }.getOrElse { error ->
                    ApiResult.Failure(toNetworkError(error))
                }
            }
        }
    }
}
