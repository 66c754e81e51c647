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
import headers.HeaderMaps

/**
 * Suspend calls for account endpoints. Methods taking a Map receive header or query pairs built by
 * the caller, while the others send a typed request body. No method declares a return value, so
 * results come back only through whatever the implementation does with the response.
 */
internal interface AccountApi {
    suspend fun activateProduct(request: ActivateProductRequest)
    suspend fun addCredit(request: CreditAddRequestDto)
    suspend fun changePassword(request: PasswordChangeRequestDto)
    suspend fun confirmLinkMsisdn(request: LinkMsisdnConfirmationRequest)
    /**
     * Takes no arguments at all; its request is built entirely from the base URL and a fixed
     * endpoint path.
     */
    suspend fun deactivateOcp()
    suspend fun deactivateProduct(request: DeactivateProductRequestDto)
    /**
     * Both delete calls identify the number only by the msisdn string; callers must pass the exact
     * form the service expects.
     */
    suspend fun deleteLinkedMsisdn(msisdn: String)
    suspend fun deleteMasterMsisdn(msisdn: String)
    suspend fun getAccountValues(params: Map<String, String>)
    suspend fun getAuthToken(request: AuthTokenRequest)
    suspend fun getBalance(params: Map<String, String>)
    suspend fun getObbeTra(request: ObbeTraRequestDto)
    suspend fun getCreditInfo(params: Map<String, String>)
    suspend fun getCustomerInfo(params: Map<String, String>)
    suspend fun getEncryptionKey(params: Map<String, String>)
    /**
     * Unlike the other Map-based getters, this one takes an fe.x_2 value rather than a header map.
     */
    suspend fun getDorsalinConfiguration(params: fe.x_2)
    suspend fun getGeneralConfiguration(request: GeneralConfigRequestDto)
    suspend fun getLinkedMsisdn(params: Map<String, String>)
    suspend fun getListOfSecurityQuestions(params: Map<String, String>)
    suspend fun getProductByCategory(request: ProductByCategoryRequestDto)
    suspend fun getProductList(params: Map<String, String>)
    suspend fun getPromotions(params: Map<String, String>)
    suspend fun getBellaNo(params: Map<String, String>)
    suspend fun getSubscriptionDetails(params: Map<String, String>)
    suspend fun linkMsisdn(request: LinkMsisdnRequest)
    suspend fun linkUserName(request: LinkUserNameRequestDto)
    /**
     * This body type is also used by SessionApi.refreshSession, so a change to it affects both
     * interfaces.
     */
    suspend fun refreshToken(request: RefreshTokenRequestDto)
    suspend fun registerDevice(request: RegisterDeviceRequestDto)
    suspend fun requestUsername(request: UsernameRequestDto)
    suspend fun setTelmeTec(request: TelmeTecRequestDto)
    suspend fun setSecurityQuestion(request: SecurityQuestionRequestDto)
    suspend fun transferCredit(request: CreditTransferRequestDto)
    suspend fun unregisterDevice(request: UnregisterDeviceRequestDto)
    suspend fun updateBillingEmail(request: UpdateBillingEmailRequestDto)
    suspend fun updateConsent(request: UpdateConsentRequestDto)
    suspend fun updateContactEmail(request: UpdateContactEmailRequestDto)
    suspend fun updateContactPhone(request: UpdateContactPhoneRequestDto)

    internal companion object {
        // Returns one of two shared header maps. Callers get the same map instance on every call,
        // so writing to it would change headers for every later request. shouldRetry picks the
        // retry set.
        public fun selectMap(shouldRetry: Boolean): Map<String, String> {
            return if (shouldRetry) HeaderMaps.retryHeaders else HeaderMaps.defaultHeaders
        }
    }
}
