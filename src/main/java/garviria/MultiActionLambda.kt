/*
 * Bundles seven unrelated one-argument callbacks in one class. The integer given at construction
 * picks which body runs, and the second constructor value supplies the object that body captures,
 * cast to the type it needs. The bodies build a bodyless POST, hand over a handshake record, fold
 * an error into the password screen state, wire use-case callbacks and set a graphics-layer value.
 * A mismatched selector and argument fail with ClassCastException at the cast.
 */
package garviria

import app.filter.ui.ErrorLoggingReference
import app.kaktus.mobil.feature.navigation.signedin.BundleNavigator
import app.kaktus.mobil.network.rest.result.NetworkError
import errors.UiErrorStringResolver
import handlers.ResourceHandlers
import handlers.ScreenHandlers
import dornevik.DorneVikHandlers
import dornevik.DorneVikViewModel
import dornevik.PasswordScreenState
import navigation.SignedInHandlers
import resource.Resource
import screen.ScreenViewModel
import strings.StringRes
import text.ResolvableString
import text.ResolvableStrings
import usecase.ActionUseCase
import usecase.ResultUseCase

/* synthetic */ class MultiActionLambda(private val `$fetchLabel`: Int, private val `$headerMap`: Any?) : Function1<Any?, Unit> {
    open override operator fun invoke(`arg`: Any?) {
        // Selectors 0 through 5 map to explicit branches; any other value, including a negative
        // one, falls through to configureScreenCallbacks.
        when (`$fetchLabel`) {
        0 -> invoke(`arg` as wd.c_2)
        1 -> writeRecord(`arg` as kg.i_2)
        2 -> handleError(`arg` as Throwable)
        3 -> configureResourceCallbacks(`arg` as ResultUseCase.Callbacks)
        4 -> configureNavigatorCallbacks(`arg` as ActionUseCase.Callbacks)
        5 -> applyLayer(`arg` as t0.A_2)
        else -> configureScreenCallbacks(`arg` as ResultUseCase.Callbacks)
        }
    }

    /**
     * Builds a POST to asset/ocp/deactivate with no body attached; the captured value must be a
     * RestApiClient.
     */
    public operator fun invoke(`$this$initialize`: wd.c_2) {
        var client: RestApiClient = `$headerMap` as RestApiClient
        `$this$initialize`.b = Ad.x_2.a_2.a("POST")
        var `$this$configUrl$iv`: Ad.H_2 = `$this$initialize`.a
        var baseUrl: String? = client.service.baseUrl
        var endpointUrl: String? = "asset/ocp/deactivate"
        var sb: StringBuilder = StringBuilder()
        UrlSetup.applyEndpoint(sb, baseUrl, endpointUrl, `$this$configUrl$iv`)
    }

    public fun writeRecord(`$this$sendHandshakeRecord`: kg.i_2) {
        var record: kg.a_2 = `$headerMap` as kg.a_2
        `$this$sendHandshakeRecord`.Y0(record)
    }

    public fun handleError(`it`: Throwable) {
        var `$this$update`: DorneVikViewModel = `$headerMap` as DorneVikViewModel
        var mutableStateFlow = `$this$update`.stateFlow
        // Only an HTTP 404 marks the msisdn field as erroneous with the not-found text. Other
        // errors skip this step and keep the earlier field state.
        if (`it` is NetworkError.HttpError && `it`.code == 404) {
            var notFoundState: PasswordScreenState = mutableStateFlow.value as PasswordScreenState
            var msisdnError: ResolvableString = ResolvableStrings.fromResource(StringRes.msisdnNotFound)
            mutableStateFlow.value = notFoundState.copy(
                msisdn = PasswordScreenState.MsisdnModel.withError(notFoundState.msisdn, true),
                msisdnError = msisdnError
            )
        }
        // Each step reads stateFlow.value again before copying it, so the 404 field changes
        // survive the isLoading reset and the errorMessage write that follow.
        var `$this$update$iv`: PasswordScreenState = mutableStateFlow.value as PasswordScreenState
        mutableStateFlow.value = `$this$update$iv`.copy(isLoading = false)
        `$this$update`.logError(`it`)
        var errorState: PasswordScreenState = mutableStateFlow.value as PasswordScreenState
        // After this update a 404 leaves msisdnError and errorMessage both set and isLoading
        // false; any other error sets only errorMessage and isLoading.
        var jobTitle = UiErrorStringResolver.resolve(`it`)
        mutableStateFlow.value = errorState.copy(errorMessage = jobTitle)
    }

    /**
     * Success goes to ResourceHandlers with selector 1 and errors go to ErrorLoggingReference,
     * both bound to the same captured Resource.
     */
    public fun configureResourceCallbacks(`$this$execute`: ResultUseCase.Callbacks) {
        var item: Resource = `$headerMap` as Resource
        `$this$execute`.onSuccess = ResourceHandlers(1, item)
        `$this$execute`.onError = ErrorLoggingReference(item)
    }

    /**
     * Only onComplete is set; the other fields of ActionUseCase.Callbacks are left as they are.
     */
    public fun configureNavigatorCallbacks(`$this$execute`: ActionUseCase.Callbacks) {
        var `item$iv`: BundleNavigator = `$headerMap` as BundleNavigator
        `$this$execute`.onComplete = SignedInHandlers(1, `item$iv`)
    }

    public fun applyLayer(`$this$graphicsLayer`: t0.A_2) {
        var state: i5.x_2 = `$headerMap` as reorderable.M_2
        // The upper 32 bits of the Long from state.e() are reinterpreted as a Float bit pattern
        // and passed to X0. For example, an upper half of 0x3F800000 yields 1.0f.
        `$this$graphicsLayer`.X0(Float.fromBits((state.e() shr 32).toInt()))
    }

    /**
     * The success and error handlers are both bound to the captured ScreenViewModel, each with
     * selector 6.
     */
    public fun configureScreenCallbacks(`$this$execute`: ResultUseCase.Callbacks) {
        var `item$iv`: ScreenViewModel = `$headerMap` as ScreenViewModel
        `$this$execute`.onSuccess = ScreenHandlers(6, `item$iv`)
        `$this$execute`.onError = DorneVikHandlers(6, `item$iv`)
    }
}
