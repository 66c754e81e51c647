/*
 * Configures a GET to credit/info under the client's base URL, with no body. Every entry of the
 * captured header map is copied onto the request.
 */
package garviria

internal class CreditInfoRequestInit(val `$this_executeEmptyParamsRequest`: RestApiClient, val `$headerMap`: Map<String, String>) : Function1<wd.c_2, Unit> {
    public override operator fun invoke(`$this$initialize`: wd.c_2) {
        `$this$initialize`.b = Ad.x_2.a_2.a("GET")
        var `$this$configUrl$iv`: Ad.H_2 = `$this$initialize`.a
        var baseUrl: String? = `$this_executeEmptyParamsRequest`.service.baseUrl
        var endpointUrl: String? = "credit/info"
        var sb: StringBuilder = StringBuilder()
        UrlSetup.applyEndpoint(sb, baseUrl, endpointUrl, `$this$configUrl$iv`)
        var `$this$apply$iv`: Qd.w_2 = `$this$initialize`.a()
        // An empty map leaves the request with no extra headers.
        for (`element$iv` in `$headerMap`.entries) {
            `$this$apply$iv`.d(`element$iv`.key, `element$iv`.value)
        }
    }
}
