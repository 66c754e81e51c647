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
import config.ApiConfig
import http.RequestExecutor
import model.ApiResponse

/**
 * Each override follows one pattern. It hands the executor a type token plus a suspending lambda
 * that makes a single call on the service, and returns whatever the executor yields. Adding a call
 * means repeating that pattern with a token that matches the new return type.
 */
class RestApiClient(
    private val service: ApiConfig
) : AccountApi {

    /**
     * The executor is built from the same ApiConfig that the lambdas call. Every request in this
     * class therefore goes through one executor instance, created once per client.
     */
    private val executor = RequestExecutor(service)

    override suspend fun updateContactEmail(dto: UpdateContactEmailRequestDto): ApiResponse<Unit> {
        // The type token must name exactly the declared return type, wrapper included. The type
        // argument of ApiResponse is erased at runtime, so this token is the only place the
        // executor can learn which body type to produce.
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            // The lambda is passed to the executor rather than run here, so the request starts
            // only when and as often as the executor invokes it.
            service.updateContactEmail(dto)
        }
    }

    /**
     * The response type token names RegisterDeviceResponseDto, the same body type used by
     * registerDevice.
     */
    override suspend fun unregisterDevice(dto: UnregisterDeviceRequestDto): ApiResponse<RegisterDeviceResponseDto> =
        executor.execute(typeInfo<ApiResponse<RegisterDeviceResponseDto>>()) {
            service.unregisterDevice(dto)
        }

    /**
     * The map is forwarded untouched, keys and null values included. Any defaults or filtering of
     * entries has to happen in the caller or the service, not here.
     */
    override suspend fun getDorsalinConfiguration(map: Map<String, Any?>): ApiResponse<DorsalinConfigurationResponse> =
        executor.execute(typeInfo<ApiResponse<DorsalinConfigurationResponse>>()) {
            service.getDorsalinConfiguration(map)
        }

    override suspend fun changePassword(dto: PasswordChangeRequestDto): ApiResponse<Unit> {
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.changePassword(dto)
        }
    }

    /**
     * The request object is passed through as given. Building it and checking its fields is left
     * to the caller.
     */
    override suspend fun getAuthToken(request: AuthTokenRequest): ApiResponse<AuthTokenResponseDto> =
        executor.execute(typeInfo<ApiResponse<AuthTokenResponseDto>>()) {
            service.getAuthToken(request)
        }

    override suspend fun getCustomerInfo(map: Map<String, Any?>): ApiResponse<MasterMsisdnResponseDto> =
        executor.execute(typeInfo<ApiResponse<MasterMsisdnResponseDto>>()) {
            service.getCustomerInfo(map)
        }

    override suspend fun linkUserName(dto: LinkUserNameRequestDto): ApiResponse<Unit> {
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.linkUserName(dto)
        }
    }

    override suspend fun updateConsent(dto: UpdateConsentRequestDto): ApiResponse<Unit> {
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.updateConsent(dto)
        }
    }

    /**
     * The token and return type must change together. The body type here is
     * TelmeTecResponseDto, and the executor is told to produce that.
     */
    override suspend fun getBalance(map: Map<String, Any?>): ApiResponse<TelmeTecResponseDto> =
        executor.execute(typeInfo<ApiResponse<TelmeTecResponseDto>>()) {
            service.getBalance(map)
        }

    override suspend fun getPromotions(map: Map<String, Any?>): ApiResponse<PushNotificationsResponseDto> =
        executor.execute(typeInfo<ApiResponse<PushNotificationsResponseDto>>()) {
            service.getPromotions(map)
        }

    override suspend fun addCredit(dto: CreditAddRequestDto): ApiResponse<CreditAddResponseDto> =
        executor.execute(typeInfo<ApiResponse<CreditAddResponseDto>>()) {
            service.addCredit(dto)
        }

    /**
     * The token refresh goes through the same executor as every other call. Whatever the executor
     * does around a request applies to it too.
     */
    override suspend fun refreshToken(dto: RefreshTokenRequestDto): ApiResponse<AuthTokenResponseDto> =
        executor.execute(typeInfo<ApiResponse<AuthTokenResponseDto>>()) { service.refreshToken(dto) }

    override suspend fun confirmLinkMsisdn(request: LinkMsisdnConfirmationRequest): ApiResponse<Unit> {
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.confirmLinkMsisdn(request)
        }
    }

    override suspend fun updateContactPhone(dto: UpdateContactPhoneRequestDto): ApiResponse<Unit> {
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.updateContactPhone(dto)
        }
    }

    override suspend fun registerDevice(dto: RegisterDeviceRequestDto): ApiResponse<RegisterDeviceResponseDto> =
        executor.execute(typeInfo<ApiResponse<RegisterDeviceResponseDto>>()) {
            service.registerDevice(dto)
        }

    override suspend fun updateBillingEmail(dto: UpdateBillingEmailRequestDto): ApiResponse<Unit> {
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.updateBillingEmail(dto)
        }
    }

    override suspend fun requestUsername(dto: UsernameRequestDto): ApiResponse<Unit> {
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.requestUsername(dto)
        }
    }

    // Unlike the other calls, the result is read as plain Unit, without the response wrapper
    override suspend fun deactivateOcp(): Unit {
        // The token here must stay in step with the Unit return type. Wrapping it in ApiResponse
        // without changing the signature would make the token and the declared result disagree.
        return executor.execute(typeInfo<Unit>()) {
            service.deactivateOcp()
        }
    }

    override suspend fun getCreditInfo(map: Map<String, Any?>): ApiResponse<CreditResponseDto> =
        executor.execute(typeInfo<ApiResponse<CreditResponseDto>>()) {
            service.getCreditInfo(map)
        }

    override suspend fun getGeneralConfiguration(dto: GeneralConfigRequestDto): ApiResponse<GeneralConfigResponseDto> =
        executor.execute(typeInfo<ApiResponse<GeneralConfigResponseDto>>()) {
            service.getGeneralConfiguration(dto)
        }

    /**
     * Setting the limit reads a different body type, SetTelmeTecResponseDto, from the one used
     * by getBalance. The two tokens are not interchangeable.
     */
    override suspend fun setTelmeTec(dto: TelmeTecRequestDto): ApiResponse<SetTelmeTecResponseDto> =
        executor.execute(typeInfo<ApiResponse<SetTelmeTecResponseDto>>()) {
            service.setTelmeTec(dto)
        }

    override suspend fun getBellaNo(map: Map<String, Any?>): ApiResponse<OcpStatusAllResponse> =
        executor.execute(typeInfo<ApiResponse<OcpStatusAllResponse>>()) {
            service.getBellaNo(map)
        }

    override suspend fun getLinkedMsisdn(map: Map<String, Any?>): ApiResponse<LinkedMsisdnResponseDto> =
        executor.execute(typeInfo<ApiResponse<LinkedMsisdnResponseDto>>()) {
            service.getLinkedMsisdn(map)
        }

    override suspend fun getObbeTra(dto: ObbeTraRequestDto): ApiResponse<ObbeTraResponseDto> =
        executor.execute(typeInfo<ApiResponse<ObbeTraResponseDto>>()) {
            service.getObbeTra(dto)
        }

    /**
     * The key arrives inside the ApiResponse wrapper like any other body. This client does not
     * inspect or store it.
     */
    override suspend fun getEncryptionKey(map: Map<String, Any?>): ApiResponse<EncryptionKeyDto> =
        executor.execute(typeInfo<ApiResponse<EncryptionKeyDto>>()) {
            service.getEncryptionKey(map)
        }

    override suspend fun linkMsisdn(request: LinkMsisdnRequest): ApiResponse<LinkMsisdnResponseDto> =
        executor.execute(typeInfo<ApiResponse<LinkMsisdnResponseDto>>()) {
            service.linkMsisdn(request)
        }

    override suspend fun activateProduct(request: ActivateProductRequest): ApiResponse<ActivateProductResponseDto> =
        executor.execute(typeInfo<ApiResponse<ActivateProductResponseDto>>()) {
            service.activateProduct(request)
        }

    override suspend fun getAccountValues(map: Map<String, Any?>): ApiResponse<AccountValuesResponseDto> =
        executor.execute(typeInfo<ApiResponse<AccountValuesResponseDto>>()) {
            service.getAccountValues(map)
        }

    override suspend fun getListOfSecurityQuestions(map: Map<String, Any?>): ApiResponse<ListOfSecurityQuestionsResponseDto> =
        executor.execute(typeInfo<ApiResponse<ListOfSecurityQuestionsResponseDto>>()) { service.getListOfSecurityQuestions(map) }

    /**
     * The msisdn string is passed straight to the service with no trimming or format check here.
     * An empty or malformed value reaches the service as is.
     */
    override suspend fun deleteMasterMsisdn(msisdn: String): ApiResponse<Unit> =
        executor.execute(typeInfo<ApiResponse<Unit>>()) { service.deleteMasterMsisdn(msisdn) }

    override suspend fun setSecurityQuestion(dto: SecurityQuestionRequestDto): ApiResponse<Unit> =
        executor.execute(typeInfo<ApiResponse<Unit>>()) { service.setSecurityQuestion(dto) }

    /**
     * This behaves the same as deleteMasterMsisdn, forwarding the raw msisdn. Only the service
     * method it calls differs.
     */
    override suspend fun deleteLinkedMsisdn(msisdn: String): ApiResponse<Unit> =
        executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.deleteLinkedMsisdn(
                msisdn
            )
        }

    override suspend fun deactivateProduct(dto: DeactivateProductRequestDto): ApiResponse<OrderResponseDto> =
        executor.execute(typeInfo<ApiResponse<OrderResponseDto>>()) { service.deactivateProduct(dto) }

    override suspend fun getProductByCategory(dto: ProductByCategoryRequestDto): ApiResponse<ProductByCategoryResponseDto> =
        executor.execute(typeInfo<ApiResponse<ProductByCategoryResponseDto>>()) {
            service.getProductByCategory(dto)
        }

    override suspend fun getSubscriptionDetails(map: Map<String, Any?>): ApiResponse<UsageItemResponseDto> =
        executor.execute(typeInfo<ApiResponse<UsageItemResponseDto>>()) { service.getSubscriptionDetails(map) }

    /**
     * The token is split over lines but still has to name the same ApiResponse<ConsentResponseDto>
     * as the signature.
     */
    override suspend fun getProductList(map: Map<String, Any?>): ApiResponse<ConsentResponseDto> =
        executor.execute(
            typeInfo<ApiResponse<ConsentResponseDto>>()
        ) {
            service.getProductList(map)
        }

    /**
     * The result type is ApiResponse<Unit>, so callers get only the wrapper and no body fields.
     * Success or failure has to be read from the wrapper itself.
     */
    override suspend fun transferCredit(dto: CreditTransferRequestDto): ApiResponse<Unit> {
        return executor.execute(typeInfo<ApiResponse<Unit>>()) {
            service.transferCredit(dto)
        }
    }
}
