package authstore

import storage.Cipher2

class DeviceIdStoreImpl(
    private val storage: Cipher2,
) : DeviceIdStore {

    private var deviceId: String? = null

    override suspend fun getDeviceId(): String {
        // The in-memory copy avoids repeated storage reads after the first call.
        deviceId?.let { return it }

        val newDeviceId = if (storage.get(KEY_DEVICE_ID) != null) {
            storage.get(KEY_DEVICE_ID)
        } else {
            // A new id is saved before it is returned, so the next start reads the same value.
            storage.generateId().let { id ->
                storage.save(KEY_DEVICE_ID, id)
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
