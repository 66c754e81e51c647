/*
 * Returns the same device id on every call: first from the in-memory cache, then from encrypted
 * storage, and otherwise generated and stored.
 */
package authstore

import platform.Cipher2

class DeviceIdStoreImpl(
    private val storage: Cipher2,
) : DeviceIdStore {

    private var deviceId: String? = null

    override suspend fun getDeviceId(): String {
        deviceId?.let { return it }

        val newDeviceId = if (storage.decryptValue(KEY_DEVICE_ID) != null) {
            storage.decryptValue(KEY_DEVICE_ID)
        } else {
            // On first run, the generated id is stored and cached before it is returned.
            storage.generateUuid().let { id ->
                storage.storeEncryptedValue(KEY_DEVICE_ID, id)
                deviceId = id
                return id
            }
        }

        deviceId = newDeviceId
        return deviceId!!
    }

    companion object {
        private const val KEY_DEVICE_ID = "DEVICE_ID"
    }
}
