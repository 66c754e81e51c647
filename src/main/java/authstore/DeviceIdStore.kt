/*
 * Supplies a device id, which may suspend while it is read or created.
 */
package authstore

interface DeviceIdStore {

    suspend fun getDeviceId(): String
}
