/*
 * Configures a request builder to POST the captured ActivateProductRequest to
 * order/activateProduct under the client's base URL. The body is attached together with its
 * runtime type so it can be serialized.
 */
package garviria

import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import java.lang.reflect.Type

internal class ActivateProductRequestInit(val `$body`: ActivateProductRequest, val `$this_executeJsonRequest`: RestApiClient) : Function1<wd.c_2, Unit> {
    public override operator fun invoke(`$this$initialize`: wd.c_2) {
        `$this$initialize`.b = Ad.x_2.a_2.a("POST")
        var `$this$configUrl$iv`: Ad.H_2 = `$this$initialize`.a
        var baseUrl: String? = `$this_executeJsonRequest`.service.baseUrl
        var endpointUrl: String? = "order/activateProduct"
        var sb: StringBuilder = StringBuilder()
        // Joins baseUrl and the relative path into the builder's URL; baseUrl is read from the
        // client's service each time invoke runs.
        UrlSetup.applyEndpoint(sb, baseUrl, endpointUrl, `$this$configUrl$iv`)
        `$this$initialize`.d = `$body`
        // type information for serializing the request body
        var kType: Be.p_2 = kotlin.jvm.internal.H_2.b(ActivateProductRequest::class.java)
        var type: Type = Be.w_2.d(kType)
        BodyTypeSetup.applyBodyType(kotlin.jvm.internal.H_2.a, ActivateProductRequest::class.java, type, kType, `$this$initialize`)
    }
}
