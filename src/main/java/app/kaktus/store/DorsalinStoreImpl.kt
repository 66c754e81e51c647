/*
 * Fetches a key and an encrypted configuration from the account API, decrypts the configuration,
 * parses it and writes it to the config store. getSource reads that same store back as a flow of
 * single configurations.
 */
package app.kaktus.store

import garviria.AccountApi
import app.kaktus.mobil.network.rest.dto.response.DorsalinConfigurationDto
import platform.Cipher2
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.Flow
import fallback.defaults.DorsalinConfigProvider
import inmemorycache.toCacheable as toResource
import network.result.converter.ApiResult
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Keeps the decrypted Dorsalin configuration in the config store and exposes it as a flow.
 */
class DorsalinStoreImpl(
    private val api: AccountApi,
    private val cipher: Cipher2,
    private val configStore: DorsalinConfigProvider,
    private val json: Json,
) : SyncSource<DorsalinConfigurationDto> {
    override fun getSource(): Flow<DorsalinConfigurationDto> =
        DorsalinConfigurationFlow(
            DorsalinConfigFlow(configStore.getUnwrapped()),
        )

    // Konfiguracija stiže šifrirana; ključ za dešifriranje dohvaća se posebnim pozivom.
    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun sync() {
        // A failed key request throws its error, so nothing is written to the store.
        val key = when (val keyResult = api.getEncryptionKey(AccountApi.selectMap(true))) {
            is ApiResult.Success ->
                Base64.Default.decode(
                    keyResult.data.key,
                )
            is ApiResult.Failure -> throw keyResult.error
        }
        // Requested only after the key has arrived; its c13 field carries the Base64 ciphertext.
        val encrypted = when (val configResult = api.getDorsalinConfiguration(emptyMap())) {
            is ApiResult.Success ->
                Base64.Default.decode(
                    configResult.data.c13,
                )
            is ApiResult.Failure -> throw configResult.error
        }
        // The decrypted bytes are read as UTF-8 text that holds JSON.
        val payload = cipher.decryptAes(key, encrypted).decodeToString()
        val config = json.decodeFromString(DorsalinConfigurationDto.serializer(), payload)
        // Wrapped in a one-element list, which DorsalinConfigurationFlow unwraps again with
        // first().
        configStore.emit(listOf(config).toResource())
    }
}
