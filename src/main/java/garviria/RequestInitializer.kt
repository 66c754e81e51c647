/*
 * Packs two callbacks behind one Function1, chosen by the integer given at construction. Selector
 * 0 configures a POST of a ProductByCategoryRequestDto to asset/productByCategory; any other value
 * sends the password flow to OTP verification. The two captured values mean different things in
 * each branch: a body and a client in the first, a view model and a screen state in the second.
 * They are cast on every call.
 */
package garviria

import app.kaktus.mobil.feature.ui.linknewuserotpverification.SolneRaVerificationArgs
import app.kaktus.mobil.network.rest.dto.request.ProductByCategoryRequestDto
import dornevik.DorneVikViewModel
import dornevik.PasswordScreenState
import java.lang.reflect.Type

/* synthetic */ class RequestInitializer(private val `$fetchLabel`: Int, private val `$headerMap`: Any?, private val `$this`: Any?) : Function1<Any?, Unit> {
    open override operator fun invoke(`arg`: Any?) {
        when (`$fetchLabel`) {
        0 -> invoke(`arg` as wd.c_2)
        else -> navigateToOtpVerification(`arg` as String)
        }
    }

    public operator fun invoke(`$this$initialize`: wd.c_2) {
        var body: ProductByCategoryRequestDto = `$headerMap` as ProductByCategoryRequestDto
        var client: RestApiClient = `$this` as RestApiClient
        `$this$initialize`.b = Ad.x_2.a_2.a("POST")
        var `$this$configUrl$iv`: Ad.H_2 = `$this$initialize`.a
        var baseUrl: String? = client.service.baseUrl
        var endpointUrl: String? = "asset/productByCategory"
        var sb: StringBuilder = StringBuilder()
        UrlSetup.applyEndpoint(sb, baseUrl, endpointUrl, `$this$configUrl$iv`)
        // The body is paired with its runtime type below, as in the other POST builders, so that
        // it can be serialized.
        `$this$initialize`.d = body
        // type information for serializing the request body
        var kType: Be.p_2 = kotlin.jvm.internal.H_2.b(ProductByCategoryRequestDto::class.java)
        var type: Type = Be.w_2.d(kType)
        BodyTypeSetup.applyBodyType(kotlin.jvm.internal.H_2.a, ProductByCategoryRequestDto::class.java, type, kType, `$this$initialize`)
    }

    /**
     * Uses the msisdn number from the captured state snapshot, not the current flow value,
     * together with the received string. After navigating, it clears isLoading on the latest
     * state.
     */
    public fun navigateToOtpVerification(`it`: String) {
        var `$this$initialize`: DorneVikViewModel = `$headerMap` as DorneVikViewModel
        var state: PasswordScreenState = `$this` as PasswordScreenState
        var msisdn = state.msisdn
        var `$this$navigate$iv`: SolneRaVerificationArgs = SolneRaVerificationArgs(msisdn.number, `it`)
        `$this$initialize`.navigator.navigate(`$this$navigate$iv`)
        var defaultState: PasswordScreenState = `$this$initialize`.stateFlow.value as PasswordScreenState
        `$this$initialize`.stateFlow.value = defaultState.copy(isLoading = false)
    }
}
