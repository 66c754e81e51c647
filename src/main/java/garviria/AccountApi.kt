/*
 * Declares the account network contract as suspend functions plus a stateless header helper in the
 * companion. Header maps go from selectMap through the caller into the map-taking calls. Only
 * calls whose names start with get take such a map. Four get calls (getAuthToken, getObbeTra,
 * getGeneralConfiguration, getProductByCategory) send a typed body instead. Thirteen calls are
 * typed ApiResult<Unit>, so their callers learn only success or error and never any response data.
 */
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
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import app.kaktus.mobil.network.rest.dto.response.CreditAddResponseDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.DorsalinConfigurationResponse
import app.kaktus.mobil.network.rest.dto.response.EncryptionKeyDto
import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.ListOfSecurityQuestionsResponseDto
import app.kaktus.mobil.network.rest.dto.response.MasterMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.ObbeTraResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import app.kaktus.mobil.network.rest.dto.response.OrderResponseDto
import app.kaktus.mobil.network.rest.dto.response.ProductByCategoryResponseDto
import app.kaktus.mobil.network.rest.dto.response.PushNotificationsResponseDto
import app.kaktus.mobil.network.rest.dto.response.RegisterDeviceResponseDto
import app.kaktus.mobil.network.rest.dto.response.SetTelmeTecResponseDto
import app.kaktus.mobil.network.rest.dto.response.TelmeTecResponseDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import network.result.converter.ApiResult
import tools.HttpHeaderConstants

/**
 * Suspend calls for account endpoints. Methods taking a Map receive header pairs built by the
 * caller (see [selectMap]), while the others send a typed request body. Every call returns an
 * [ApiResult]: the decoded body, or the error, never a thrown network exception.
 */
interface AccountApi {
    /**
     * activateProduct yields an ActivateProductResponseDto, while deactivateProduct yields an
     * OrderResponseDto, so code handling both results must treat them as different types.
     */
    suspend fun activateProduct(request: ActivateProductRequest): ApiResult<ActivateProductResponseDto>
    suspend fun addCredit(request: CreditAddRequestDto): ApiResult<CreditAddResponseDto>
    /**
     * Like every ApiResult<Unit> call here, a success carries no payload; callers can only branch
     * on whether the result is an error.
     */
    suspend fun changePassword(request: PasswordChangeRequestDto): ApiResult<Unit>
    suspend fun confirmLinkMsisdn(request: LinkMsisdnConfirmationRequest): ApiResult<Unit>
    /**
     * Takes neither a body nor a header map, so nothing passed by the caller can change the
     * request.
     */
    suspend fun deactivateOcp(): ApiResult<Unit>
    suspend fun deactivateProduct(request: DeactivateProductRequestDto): ApiResult<OrderResponseDto>
    /**
     * deleteLinkedMsisdn and deleteMasterMsisdn take the number as a plain String rather than a
     * request DTO, so the caller decides how the number is formatted.
     */
    suspend fun deleteLinkedMsisdn(msisdn: String): ApiResult<Unit>
    suspend fun deleteMasterMsisdn(msisdn: String): ApiResult<Unit>
    /**
     * Passing selectMap(true) here, or to any other map-taking call, asks for the no-cache header
     * set; selectMap(false) adds no headers.
     */
    suspend fun getAccountValues(params: Map<String, String>): ApiResult<AccountValuesResponseDto>
    /**
     * getAuthToken and refreshToken both yield AuthTokenResponseDto, so one handler can store
     * tokens from either path.
     */
    suspend fun getAuthToken(request: AuthTokenRequest): ApiResult<AuthTokenResponseDto>
    /**
     * getBalance reads with a header map and returns TelmeTecResponseDto. setTelmeTec writes with
     * a TelmeTecRequestDto and returns the separate SetTelmeTecResponseDto.
     */
    suspend fun getBalance(params: Map<String, String>): ApiResult<TelmeTecResponseDto>
    suspend fun getObbeTra(request: ObbeTraRequestDto): ApiResult<ObbeTraResponseDto>
    suspend fun getCreditInfo(params: Map<String, String>): ApiResult<CreditResponseDto>
    suspend fun getCustomerInfo(params: Map<String, String>): ApiResult<MasterMsisdnResponseDto>
    suspend fun getEncryptionKey(params: Map<String, String>): ApiResult<EncryptionKeyDto>
    suspend fun getDorsalinConfiguration(params: Map<String, String>): ApiResult<DorsalinConfigurationResponse>
    suspend fun getGeneralConfiguration(request: GeneralConfigRequestDto): ApiResult<GeneralConfigResponseDto>
    suspend fun getLinkedMsisdn(params: Map<String, String>): ApiResult<LinkedMsisdnResponseDto>
    suspend fun getListOfSecurityQuestions(params: Map<String, String>): ApiResult<ListOfSecurityQuestionsResponseDto>
    suspend fun getProductByCategory(request: ProductByCategoryRequestDto): ApiResult<ProductByCategoryResponseDto>
    /**
     * The declared result type is ConsentResponseDto, not a product DTO, so code reading this
     * result must use the consent response shape.
     */
    suspend fun getProductList(params: Map<String, String>): ApiResult<ConsentResponseDto>
    suspend fun getPromotions(params: Map<String, String>): ApiResult<PushNotificationsResponseDto>
    suspend fun getBellaNo(params: Map<String, String>): ApiResult<OcpStatusAllResponse>
    suspend fun getSubscriptionDetails(params: Map<String, String>): ApiResult<UsageItemResponseDto>
    suspend fun linkMsisdn(request: LinkMsisdnRequest): ApiResult<LinkMsisdnResponseDto>
    suspend fun linkUserName(request: LinkUserNameRequestDto): ApiResult<Unit>
    suspend fun refreshToken(request: RefreshTokenRequestDto): ApiResult<AuthTokenResponseDto>
    /**
     * registerDevice and unregisterDevice share RegisterDeviceResponseDto as their response type,
     * so one parser serves both.
     */
    suspend fun registerDevice(request: RegisterDeviceRequestDto): ApiResult<RegisterDeviceResponseDto>
    suspend fun requestUsername(request: UsernameRequestDto): ApiResult<Unit>
    suspend fun setTelmeTec(request: TelmeTecRequestDto): ApiResult<SetTelmeTecResponseDto>
    suspend fun setSecurityQuestion(request: SecurityQuestionRequestDto): ApiResult<Unit>
    suspend fun transferCredit(request: CreditTransferRequestDto): ApiResult<Unit>
    suspend fun unregisterDevice(request: UnregisterDeviceRequestDto): ApiResult<RegisterDeviceResponseDto>
    suspend fun updateBillingEmail(request: UpdateBillingEmailRequestDto): ApiResult<Unit>
    suspend fun updateConsent(request: UpdateConsentRequestDto): ApiResult<Unit>
    suspend fun updateContactEmail(request: UpdateContactEmailRequestDto): ApiResult<Unit>
    suspend fun updateContactPhone(request: UpdateContactPhoneRequestDto): ApiResult<Unit>

    /**
     * The companion holds no state, so selectMap can be called as AccountApi.selectMap(...)
     * without any instance.
     */
    companion object {
        // Returns one of two shared header maps. Callers get the same map instance on every call,
        // so writing to it would change headers for every later request. shouldRetry (a forced
        // sync) picks the no-cache set.
        public fun selectMap(shouldRetry: Boolean): Map<String, String> {
            // Passing true returns HttpHeaderConstants.NO_CACHE_HEADERS itself. Passing false
            // returns emptyMap(), which is read-only, so a caller that needs extra headers must
            // build its own map.
            return if (shouldRetry) HttpHeaderConstants.NO_CACHE_HEADERS else emptyMap()
        }
    }
}
