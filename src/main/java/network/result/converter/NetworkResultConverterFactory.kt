package network.result.converter

import app.kaktus.mobil.network.rest.result.NetworkError
import app.kaktus.mobil.network.rest.result.NetworkErrorMapper
import kotlin.reflect.cast

class NetworkResultConverterFactory(
    private val resultHandler: NetworkErrorMapper
) : Nc.a_2 {
    override fun a(
        typeData: Nc.d_2,
        ktorfit: Mc.a_2
    ): Nc.b_2<xd.c_2, *>? {
        // Returning null declines every return type other than ApiResult.
        if (typeData.c.a != ApiResult::class) return null
        return object : Nc.b_2<xd.c_2, ApiResult<*>> {
            override suspend fun a(result: Nc.c_2): ApiResult<*> {
                // The first type argument is the T of ApiResult<T>, and the body is decoded into
                // it.
                val dataTypeInfo = typeData.b.first().c
                // A failed call becomes Failure before any status code is looked at.
                val response = when (result) {
                    is Nc.c_2.b_2 -> result.a
                    is Nc.c_2.a_2 -> return ApiResult.Failure(
                        resultHandler.toNetworkError(result.a)
                    )
                }
                // A non-success status becomes HttpError without the body being read.
                if (!Ad.A_2.g(response.f())) {
                    val code = response.f()
                    check(!Ad.A_2.g(code)) {
                        "The provided code: $code is successful and cannot be parsed as error"
                    }
                    return ApiResult.Failure(
                        NetworkError.HttpError(code.m, code.l)
                    )
                }
                // Decoding and cast errors turn into Failure and are not thrown.
                return runCatching {
                    val value = response.b().b(dataTypeInfo)
                    // throws ClassCastException when the body is not of the expected type
                    ApiResult.Success(dataTypeInfo.a.cast(value))
                }.getOrElse { error ->
                    ApiResult.Failure(resultHandler.toNetworkError(error))
                }
            }
        }
    }
}
