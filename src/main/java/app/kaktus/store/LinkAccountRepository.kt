/*
 * Manages the list of lines linked to the account: reading it from an in-memory provider and
 * changing it through the account API. Every read and every change goes through syncData, which
 * fetches only when fetchIfNeeded decides to, or when forced. Each change returns only after a
 * forced sync has refetched the list. Linking a number takes two calls in order: requestMsisdnLink
 * returns a nonce, and confirmMsisdnLink sends that nonce with the received code. Linking a
 * username first fetches an encryption key and sends the credentials encrypted with it. API
 * failures are thrown as their error, which skips the sync.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.request.LinkMsisdnConfirmationRequest
import app.kaktus.mobil.network.rest.dto.request.LinkMsisdnRequest
import app.kaktus.mobil.network.rest.dto.request.LinkUserNameRequestDto
import app.kaktus.mobil.network.rest.dto.response.LinkMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import fallback.defaults.LinkedMsisdnProvider
import garviria.AccountApi
import inmemorycache.CacheFetcher
import inmemorycache.toCacheable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.result.converter.ApiResult
import platform.Cipher2
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * The lines linked to the signed-in account (GET accountManagement/getLinkedMsisdn), cached in
 * memory, and the calls that link or remove a line; each change forces a sync of the list.
 */
class LinkAccountRepository(
    private val api: AccountApi,
    private val cipher: Cipher2,
    private val json: Json,
    private val linkedMsisdnSource: LinkedMsisdnProvider,
) : CacheFetcher() {

    suspend fun syncLinkedState(forceRefresh: Boolean): LinkedMsisdnResponseDto {
        // Awaited before the read, so a fetched list is what is returned. When no fetch is needed,
        // the read returns the cached list.
        syncData(forceRefresh)
        return linkedMsisdnSource.getUnwrapped().first()
    }

    /**
     * Runs inside coroutineScope, so collection only completes after the background sync finishes; a
     * sync failure cancels the emission.
     */
    fun linkedMsisdnFlow(): Flow<LinkedMsisdnResponseDto> = flow {
        coroutineScope {
            // sync in the background while the stored values are emitted
            launch { syncData(false) }

            emitAll(linkedMsisdnSource.getUnwrapped())
        }
    }

    /**
     * A failed request throws its error instead of emitting, so the cached linked numbers stay
     * unchanged.
     */
    suspend fun syncData(forceRefresh: Boolean) =
        fetchIfNeeded(linkedMsisdnSource.getFlow.first(), forceRefresh) {
            // The forceRefresh flag also selects the header map sent with the request.
            when (val result = api.getLinkedMsisdn(AccountApi.selectMap(forceRefresh))) {
                is ApiResult.Success -> linkedMsisdnSource.emit(result.data.toCacheable())
                is ApiResult.Failure -> throw result.error
            }
        }

    /**
     * Asks for a code to be sent to the number; the returned nonce goes with that code into
     * [confirmMsisdnLink].
     */
    suspend fun requestMsisdnLink(msisdn: String): LinkMsisdnResponseDto =
        when (val result = api.linkMsisdn(LinkMsisdnRequest(msisdn))) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> throw result.error
        }

    /**
     * Forces a sync after confirmation; coroutineScope waits for it, so the new line is cached
     * when this returns.
     */
    suspend fun confirmMsisdnLink(nonce: String, otp: String) {
        // A failure throws here, before any sync, so the cached list is not touched.
        when (val result = api.confirmLinkMsisdn(LinkMsisdnConfirmationRequest(nonce, otp))) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> throw result.error
        }
        // Wrapping launch in coroutineScope makes this behave like a direct call: the scope
        // returns only after the sync finishes, and a sync error is thrown to the caller.
        coroutineScope { launch { syncData(true) } }
    }

    /**
     * The credentials travel only encrypted: the JSON of user name and password is encrypted with
     * the key from configuration/c12 and sent Base64 encoded as the message. Forces a sync after
     * linking a username.
     */
    @OptIn(ExperimentalEncodingApi::class)
    suspend fun linkUsername(userName: String, password: String) {
        // A key is fetched on every call, using the forced header map. Its text is Base64 decoded
        // into raw key bytes, and invalid Base64 makes decode throw.
        val key = when (val keyResult = api.getEncryptionKey(AccountApi.selectMap(true))) {
            is ApiResult.Success -> Base64.Default.decode(keyResult.data.key)
            is ApiResult.Failure -> throw keyResult.error
        }
        // Holds exactly two string fields, username and password, serialised below through the
        // injected Json instance.
        val credentials = buildJsonObject {
            put("username", userName)
            put("password", password)
        }
        // The cipher returns raw bytes, so they are Base64 encoded before they go into the request
        // DTO.
        val encrypted = cipher.encryptAes(key, json.encodeToString(JsonObject.serializer(), credentials).encodeToByteArray())
        // The Base64 text of the encrypted JSON is the only payload. The plain password is never
        // sent directly by this method.
        when (val result = api.linkUserName(LinkUserNameRequestDto(Base64.Default.encode(encrypted)))) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> throw result.error
        }
        // Reached only when linking succeeded. The forced sync finishes before the method returns.
        coroutineScope { launch { syncData(true) } }
    }

    /**
     * Removes a linked line (DELETE accountManagement/linkedMsisdn/{id}); an error is rethrown and
     * the list is not synced.
     */
    suspend fun updateMsisdn(msisdn: String) {
        // The given msisdn is passed straight to the delete call as the line to remove.
        when (val result = api.deleteLinkedMsisdn(msisdn)) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> throw result.error
        }
        // Forced, so fetchIfNeeded runs the fetch even when the cached list would otherwise count
        // as current.
        coroutineScope { launch { syncData(true) } }
    }
}
