package garviria

import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.request.AuthTokenRequest
import app.kaktus.mobil.network.rest.dto.request.ObbeTraRequestDto
import app.kaktus.mobil.network.rest.dto.request.CreditAddRequestDto
import app.kaktus.mobil.network.rest.dto.request.CreditTransferRequestDto
import app.kaktus.mobil.network.rest.dto.request.DeactivateProductRequestDto
import app.kaktus.mobil.network.rest.dto.request.GeneralConfigRequestDto
import app.kaktus.mobil.network.rest.dto.request.LinkMsisdnConfirmationRequest
import app.kaktus.mobil.network.rest.dto.request.LinkMsisdnRequest
import app.kaktus.mobil.network.rest.dto.request.LinkUserNameRequestDto
import app.kaktus.mobil.network.rest.dto.request.PasswordChangeRequestDto
import app.kaktus.mobil.network.rest.dto.request.ProductByCategoryRequestDto
import app.kaktus.mobil.network.rest.dto.request.RefreshTokenRequestDto
import app.kaktus.mobil.network.rest.dto.request.RegisterDeviceRequestDto
import app.kaktus.mobil.network.rest.dto.request.TelmeTecRequestDto
import app.kaktus.mobil.network.rest.dto.request.SecurityQuestionRequestDto
import app.kaktus.mobil.network.rest.dto.request.UnregisterDeviceRequestDto
import app.kaktus.mobil.network.rest.dto.request.UpdateBillingEmailRequestDto
import app.kaktus.mobil.network.rest.dto.request.UpdateConsentRequestDto
import app.kaktus.mobil.network.rest.dto.request.UpdateContactEmailRequestDto
import app.kaktus.mobil.network.rest.dto.request.UpdateContactPhoneRequestDto
import app.kaktus.mobil.network.rest.dto.request.UsernameRequestDto
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import app.kaktus.mobil.network.rest.dto.response.ActivateProductResponseDto
import app.kaktus.mobil.network.rest.dto.response.AuthTokenResponseDto
import app.kaktus.mobil.network.rest.dto.response.ObbeTraResponseDto
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import app.kaktus.mobil.network.rest.dto.response.CreditAddResponseDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.EncryptionKeyDto
import app.kaktus.mobil.network.rest.dto.response.DorsalinConfigurationResponse
import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.ListOfSecurityQuestionsResponseDto
import app.kaktus.mobil.network.rest.dto.response.MasterMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.OrderResponseDto
import app.kaktus.mobil.network.rest.dto.response.ProductByCategoryResponseDto
import app.kaktus.mobil.network.rest.dto.response.PushNotificationsResponseDto
import app.kaktus.mobil.network.rest.dto.response.RegisterDeviceResponseDto
import app.kaktus.mobil.network.rest.dto.response.TelmeTecResponseDto
import app.kaktus.mobil.network.rest.dto.response.SetTelmeTecResponseDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import network.result.converter.ApiResult

/**
 * Each override follows one pattern, the one Ktorfit generates: it hands the executor a type token
 * plus a request builder (method, path under the base URL, headers or body) and returns whatever
 * the executor yields. Adding a call means repeating that pattern with a token that matches the
 * new return type.
 */
class RestApiClient(
    val service: Ktorfit
) : AccountApi {

    /**
     * The executor is built from the same Ktorfit that holds the base URL and the client. Every
     * request in this class therefore goes through one executor instance, created once per client.
     */
    private val executor = KtorfitConverterHelper(service)

    /**
     * The type token must name exactly the declared return type, wrapper included; the
     * ApiResult converter reads the body type from its argument.
     */
    private suspend fun <T> execute(type: TypeInfo, builder: HttpRequestBuilder.() -> Unit): T =
        executor.suspendRequest<T>(TypeData.createTypeData("", type), builder)!!

    // GET of a path with the caller's header map (e.g. Cache-Control on a forced sync).
    private fun get(path: String, headers: Map<String, String>): HttpRequestBuilder.() -> Unit = {
        method = HttpMethod.Get
        url { takeFrom(service.baseUrl + path) }
        headers.forEach { (name, value) -> this.headers.append(name, value) }
    }

    private inline fun <reified B> post(path: String, body: B): HttpRequestBuilder.() -> Unit = {
        method = HttpMethod.Post
        url { takeFrom(service.baseUrl + path) }
        setBody(body, typeInfo<B>())
    }

    private fun send(method: HttpMethod, path: String): HttpRequestBuilder.() -> Unit = {
        this.method = method
        url { takeFrom(service.baseUrl + path) }
    }

    override suspend fun updateContactEmail(request: UpdateContactEmailRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("accountManagement/contactEmail", request))

    /**
     * The response type token names RegisterDeviceResponseDto, the same body type used by
     * registerDevice.
     */
    override suspend fun unregisterDevice(request: UnregisterDeviceRequestDto): ApiResult<RegisterDeviceResponseDto> =
        execute(typeInfo<ApiResult<RegisterDeviceResponseDto>>(), post("pushNotification/unregister", request))

    override suspend fun getDorsalinConfiguration(params: Map<String, String>): ApiResult<DorsalinConfigurationResponse> =
        execute(typeInfo<ApiResult<DorsalinConfigurationResponse>>(), get("configuration/c13", params))

    override suspend fun changePassword(request: PasswordChangeRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("accountManagement/changePassword", request))

    /**
     * The request object is passed through as given. Building it and checking its fields is left
     * to the caller.
     */
    override suspend fun getAuthToken(request: AuthTokenRequest): ApiResult<AuthTokenResponseDto> =
        execute(typeInfo<ApiResult<AuthTokenResponseDto>>(), post("auth/token", request))

    override suspend fun getCustomerInfo(params: Map<String, String>): ApiResult<MasterMsisdnResponseDto> =
        execute(typeInfo<ApiResult<MasterMsisdnResponseDto>>(), get("accountManagement/masterMsisdn", params))

    override suspend fun linkUserName(request: LinkUserNameRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("accountManagement/linkUsername", request))

    override suspend fun updateConsent(request: UpdateConsentRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("user/consent", request))

    /**
     * The token and return type must change together. The body type here is TelmeTecResponseDto,
     * and the executor is told to produce that.
     */
    override suspend fun getBalance(params: Map<String, String>): ApiResult<TelmeTecResponseDto> =
        execute(typeInfo<ApiResult<TelmeTecResponseDto>>(), get("data/telmeTec", params))

    override suspend fun getPromotions(params: Map<String, String>): ApiResult<PushNotificationsResponseDto> =
        execute(typeInfo<ApiResult<PushNotificationsResponseDto>>(), get("pushNotification/list", params))

    override suspend fun addCredit(request: CreditAddRequestDto): ApiResult<CreditAddResponseDto> =
        execute(typeInfo<ApiResult<CreditAddResponseDto>>(), post("credit/add", request))

    /**
     * The token refresh goes through the same executor as every other call. Whatever the client
     * does around a request applies to it too.
     */
    override suspend fun refreshToken(request: RefreshTokenRequestDto): ApiResult<AuthTokenResponseDto> =
        execute(typeInfo<ApiResult<AuthTokenResponseDto>>(), post("auth/token", request))

    override suspend fun confirmLinkMsisdn(request: LinkMsisdnConfirmationRequest): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("accountManagement/confirmLinkMsisdn", request))

    override suspend fun updateContactPhone(request: UpdateContactPhoneRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("accountManagement/contactPhone", request))

    override suspend fun registerDevice(request: RegisterDeviceRequestDto): ApiResult<RegisterDeviceResponseDto> =
        execute(typeInfo<ApiResult<RegisterDeviceResponseDto>>(), post("pushNotification/register", request))

    override suspend fun updateBillingEmail(request: UpdateBillingEmailRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("accountManagement/billingEmail", request))

    override suspend fun requestUsername(request: UsernameRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("accountManagement/username", request))

    // Takes no arguments at all; the request is built from the base URL and a fixed path.
    override suspend fun deactivateOcp(): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), send(HttpMethod.Post, "asset/ocp/deactivate"))

    override suspend fun getCreditInfo(params: Map<String, String>): ApiResult<CreditResponseDto> =
        execute(typeInfo<ApiResult<CreditResponseDto>>(), get("credit/info", params))

    override suspend fun getGeneralConfiguration(request: GeneralConfigRequestDto): ApiResult<GeneralConfigResponseDto> =
        execute(typeInfo<ApiResult<GeneralConfigResponseDto>>(), post("configuration/general", request))

    /**
     * Setting the limit reads a different body type, SetTelmeTecResponseDto, from the one used by
     * getBalance. The two tokens are not interchangeable.
     */
    override suspend fun setTelmeTec(request: TelmeTecRequestDto): ApiResult<SetTelmeTecResponseDto> =
        execute(typeInfo<ApiResult<SetTelmeTecResponseDto>>(), post("data/setTelmeTec", request))

    // One-click payment (saved card) status of the line.
    override suspend fun getBellaNo(params: Map<String, String>): ApiResult<OcpStatusAllResponse> =
        execute(typeInfo<ApiResult<OcpStatusAllResponse>>(), get("asset/ocp/status", params))

    override suspend fun getLinkedMsisdn(params: Map<String, String>): ApiResult<LinkedMsisdnResponseDto> =
        execute(typeInfo<ApiResult<LinkedMsisdnResponseDto>>(), get("accountManagement/getLinkedMsisdn", params))

    override suspend fun getObbeTra(request: ObbeTraRequestDto): ApiResult<ObbeTraResponseDto> =
        execute(typeInfo<ApiResult<ObbeTraResponseDto>>(), post("callviewerint/chargeItems", request))

    /**
     * The key arrives like any other body. This client does not inspect or store it.
     */
    override suspend fun getEncryptionKey(params: Map<String, String>): ApiResult<EncryptionKeyDto> =
        execute(typeInfo<ApiResult<EncryptionKeyDto>>(), get("configuration/c12", params))

    override suspend fun linkMsisdn(request: LinkMsisdnRequest): ApiResult<LinkMsisdnResponseDto> =
        execute(typeInfo<ApiResult<LinkMsisdnResponseDto>>(), post("accountManagement/linkMsisdn", request))

    override suspend fun activateProduct(request: ActivateProductRequest): ApiResult<ActivateProductResponseDto> =
        execute(typeInfo<ApiResult<ActivateProductResponseDto>>(), post("order/activateProduct", request))

    override suspend fun getAccountValues(params: Map<String, String>): ApiResult<AccountValuesResponseDto> =
        execute(typeInfo<ApiResult<AccountValuesResponseDto>>(), get("accountManagement/accountValues", params))

    override suspend fun getListOfSecurityQuestions(params: Map<String, String>): ApiResult<ListOfSecurityQuestionsResponseDto> =
        execute(typeInfo<ApiResult<ListOfSecurityQuestionsResponseDto>>(), get("accountManagement/listOfSecurityQuestions", params))

    /**
     * The msisdn string is put into the path with no trimming or format check here. An empty or
     * malformed value reaches the service as is.
     */
    override suspend fun deleteMasterMsisdn(msisdn: String): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), send(HttpMethod.Delete, "accountManagement/masterMsisdn/$msisdn"))

    override suspend fun setSecurityQuestion(request: SecurityQuestionRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("accountManagement/securityQuestion", request))

    /**
     * This behaves the same as deleteMasterMsisdn. Only the path differs.
     */
    override suspend fun deleteLinkedMsisdn(msisdn: String): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), send(HttpMethod.Delete, "accountManagement/linkedMsisdn/$msisdn"))

    override suspend fun deactivateProduct(request: DeactivateProductRequestDto): ApiResult<OrderResponseDto> =
        execute(typeInfo<ApiResult<OrderResponseDto>>(), post("order/deactivateProduct", request))

    override suspend fun getProductByCategory(request: ProductByCategoryRequestDto): ApiResult<ProductByCategoryResponseDto> =
        execute(typeInfo<ApiResult<ProductByCategoryResponseDto>>(), post("asset/productByCategory", request))

    override suspend fun getSubscriptionDetails(params: Map<String, String>): ApiResult<UsageItemResponseDto> =
        execute(typeInfo<ApiResult<UsageItemResponseDto>>(), get("asset/usageItem", params))

    /**
     * Despite the name this reads the user's consents (GET user/consent).
     */
    override suspend fun getProductList(params: Map<String, String>): ApiResult<ConsentResponseDto> =
        execute(typeInfo<ApiResult<ConsentResponseDto>>(), get("user/consent", params))

    /**
     * The result type is ApiResult<Unit>, so callers get only success or failure and no body
     * fields.
     */
    override suspend fun transferCredit(request: CreditTransferRequestDto): ApiResult<Unit> =
        execute(typeInfo<ApiResult<Unit>>(), post("credit/transfer", request))
}
